/*
 * Binds each parking evaluation row: text fields, a read-only star rating, a label picked from the
 * rating level, an optional grid of comma-separated pictures, and a delete action. The pictures go
 * to a nested ParkingGridAdapter on a three-column GridLayoutManager. Confirming the delete dialog
 * hands the bean and its position to listener1.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingEvaluateBean
import com.renmevik.parking.weight.RatingBar

class ParkingEvaluateListAdapter(context: Context) :
    BaseRecyclerViewAdapter<ParkingEvaluateBean, ParkingEvaluateListAdapter.ViewHolder>(context) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The row is read by holder.adapterPosition, and the delete callback captures this same
         * value.
         */
        val pos = holder.adapterPosition
        val bean = dataList[pos]
        with(holder.itemView){
            findViewById<TextView>(R.id.parkingName).text=bean.parkname
            findViewById<TextView>(R.id.address).text=bean.address
            val manager = GridLayoutManager(mContext, 3)
            findViewById<RatingBar>(R.id.ratingBar).setRatingEnable(false)
            findViewById<RatingBar>(R.id.ratingBar).setStar(bean.level.toFloat())
            findViewById<TextView>(R.id.note).text=bean.note
            // Levels 2 to 5 each have their own label; any other value, such as 1, 0 or 6, gets
            // the bad label.
            var level  =  when(bean.level){
                2-> mContext.getString(R.string.evaluate_common)
                3-> mContext.getString(R.string.evaluate_not_bad)
                4-> mContext.getString(R.string.evaluate_good)
                5-> mContext.getString(R.string.evaluate_great)
                else-> mContext.getString(R.string.evaluate_bad)
            }
            findViewById<TextView>(R.id.tvScope).text=level
            val pic = bean.pic
            // A null or empty pic hides the picture grid, so a row without images leaves no room
            // for it.
            if(!TextUtils.isEmpty(pic)){
                findViewById<RecyclerView>(R.id.recyclerView).visibility=View.VISIBLE
                // The grid manager is set before the adapter, because ParkingGridAdapter casts the
                // layout manager to GridLayoutManager when it measures image bounds for the
                // preview.
                findViewById<RecyclerView>(R.id.recyclerView).layoutManager=manager
                val adapter = ParkingGridAdapter(mContext,findViewById(R.id.recyclerView))
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                adapter.maxImage = 3
                // enableEditor hides the delete buttons and replaces maxImage with the list size
                // at the moment of the call, which comes before setData, so the 3 above is
                // overwritten.
                adapter.enableEditor()
                // The string is split on commas, so "a.jpg,b.jpg" gives two images.
                adapter.setData(pic!!.split(",") as MutableList<String>)
            }else {
                findViewById<RecyclerView>(R.id.recyclerView).visibility=View.GONE
            }

            onClick(findViewById<TextView>(R.id.tvDelete)){
                // The dialog's listener calls listener1 with this bean and position; when
                // listener1 is unset, nothing is called.
                DialogUtils.instance.showActionDialog(mContext, getStringExt(mContext,R.string.parking_manager_delete_evaluate_title),null,mContext.getString(R.string.cancel),mContext.getString(R.string.right),
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        listener1?.let {
                            it.onItemClick(bean,pos)
                        }
                    },
                    null)
            }

        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_parking_evaluate_list, viewGroup, false)
        return ViewHolder(itemView)
    }



}
