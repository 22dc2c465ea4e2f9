/*
 * Binds the single location row of a city list: it claims City entries whose type is
 * VIEW_TYPE_LOCATION, sizes the row's text view to a third of the usable screen width, and picks
 * the text and click behaviour from the current locate state. The state lives in the adapter and
 * is replaced through setLocationState, so each later convert reads the newest value. Clicks go to
 * an optional InnerListener: any state other than SUCCESS asks it to locate again, and SUCCESS
 * hands it the row's position and city.
 */
package com.renmevik.tingche.subjoin.city.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.LocateState
import com.renmevik.tingche.subjoin.city.inter.InnerListener
import com.renmevik.tingche.subjoin.databinding.LayoutFragmentItemLocationBinding

/**
 * locateState starts as the constructor value and is expected to be one of the LocateState
 * constants.
 */
class LocationAdapter(private var locateState: Int) : RViewItem<City> {
    private var innerListener: InnerListener<City>? = null
    /**
     * Only stores the state; rows already bound keep their text until convert runs again.
     */
    fun setLocationState(@LocateState.State locationState: Int) {
        locateState = locationState
    }

    override fun getItemLayout(): Class<*> {
        return LayoutFragmentItemLocationBinding::class.java
    }

    override fun isItemView(entity: City, position: Int): Boolean {
        return entity.type == City.VIEW_TYPE_LOCATION
    }

    override fun convert(holder: RViewHolder, entity: City, position: Int) {
        val context = holder.convertView.context
        val screenWidth: Int = context.resources.displayMetrics.widthPixels
        val containerMargin: Float = AndroidUtils.dip2Px(context, 12f)
        val containerPadding: Int = context.resources.getDimensionPixelSize(R.dimen.dimen_16_dp)
        val containerSpace: Int = context.resources.getDimensionPixelSize(R.dimen.dimen_36_dp)
        // Three items per row across the remaining screen width
        val containerWidth =
            (screenWidth - containerPadding - 2 * containerMargin - containerSpace) / 3
        val tvParams = holder.itemView.findViewById<TextView>(R.id.container)

        val layoutParams: FrameLayout.LayoutParams = tvParams.layoutParams as FrameLayout.LayoutParams
        // Truncates toward zero; e.g. a 1080 px screen at density 3, if the dimensions resolve to
        // 48 and 108 px, gives (1080 - 48 - 72 - 108) / 3 = 284 px.
        layoutParams.width = containerWidth.toInt()
        tvParams.layoutParams = layoutParams
        // A value outside the three constants matches no branch and leaves the text unchanged
        // here.
        when (locateState) {
            LocateState.LOADING -> {
                holder.itemView.findViewById<TextView>(R.id.container).text =
                    getStringExt(context, R.string.loading_location)
            }
            LocateState.FAILURE -> {
                holder.itemView.findViewById<TextView>(R.id.container).text =
                    getStringExt(context, R.string.locate_failed)
            }
            LocateState.SUCCESS -> {
                holder.itemView.findViewById<TextView>(R.id.container).text =
                    entity.city
            }
        }
        // locateState is read when the click happens, not when the row is bound, so a later
        // setLocationState changes what an existing row does; with no listener set, a click does
        // nothing.
        holder.itemView. findViewById<TextView>(R.id.container).onClick{
            if (locateState != com.renmevik.tingche.subjoin.city.bean.LocateState.SUCCESS) {
                if (innerListener != null) {
                    innerListener!!.locate()
                }
            } else {
                if (innerListener != null) {
                    innerListener!!.dimiss(position, entity)
                }
            }
        }
        val container = holder.itemView. findViewById<TextView>(R.id.container)
        container.text = entity.city
    }
    fun setInnerListener(innerListener: InnerListener<City>) {
        this.innerListener = innerListener
    }

    override fun openClick(): Boolean {
        return true
    }
}
