/*
 * Inflates the views drawn as map markers: one for a single park showing its free spaces and
 * price, and one for a cluster showing how many parks it holds. Both are reached through a lazily
 * created singleton.
 */
package com.renmevik.parking.utils.amap

import android.content.Context
import android.view.View
import android.widget.TextView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.utils.TextViewUtils
import com.renmevik.parking.R
import com.renmevik.parking.model.MapPark
import java.lang.ref.WeakReference

class AMapLayoutUtils private constructor(){

    companion object {
        val instance:AMapLayoutUtils by lazy {
            AMapLayoutUtils()
        }
        @JvmName("instance") fun getInstance() = instance
    }

    fun getView(context: Context,park: MapPark,isShow:Boolean):View?{
        val ref = WeakReference<Context>(context)
        ref.get()?.apply {
            val view = View.inflate(this,R.layout.share_item_park_v3,null)
            val tvUsable = view.findViewById<TextView>(R.id.tvUsable)
            // A null price is shown as 0.
            tvUsable.text = context.getStringExt(R.string.parking_marker_usable_lab,park.unuse,park.price ?: 0)
            TextViewUtils.instance.spannableTextSmallToBig(context,tvUsable,2,9,12)
            return view
        }
        return null
    }

    fun getPolymerView(context: Context, cluster: Cluster):View{
        val view = View.inflate(context,R.layout.polymer_item, null)
        val textView = view.findViewById<TextView>(R.id.polymer_num)
        val count = cluster.getClusterItems().size
        // Counts above 99 are capped, so 150 items shows "99+" while 99 shows "99".
        if (count >99){
            textView.text = "99+"
        } else {
            textView.text = "$count"
        }
        return view
    }
}
