/*
 * Binds each MapPark in the adapter's list to a parking list row showing its name, address, free
 * and total spaces and price, plus the straight-line distance when the app holds a current
 * location. A tap on a row's navigation icon passes that park to the listener registered through
 * setOnMenuClickListenr. Before one is set, such taps do nothing. clear empties the list and
 * redraws it.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.amap.api.maps.AMapUtils
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ParkingListItemBinding
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapUtil

import java.util.Locale

import javax.inject.Inject

class ParkingListAdapter @Inject constructor(context: Context) : BaseBindAdapter<MapPark>() {

    private var onMenuClickListener: OnMenuClickListener? = null


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return ParkingListItemBinding.inflate(inflater, parent, false)
    }

    fun clear() {
        this.dataList.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        with(holder.viewBinding as ParkingListItemBinding) {
            val park = dataList[pos]
            parkName.text = park.parkname.toString()
            address.text = park.address ?: context.resources.getString(R.string.parking_default_address)
            // The localized string's placeholders are filled with unuse, then totalspace, in that
            // order, using the device locale.
            number.text = String.format(Locale.getDefault(), context.getString(R.string.parking_list_usable), park.unuse, park.totalspace)
            val currentLat = RenmeVikApp.instance.currentLat
            if (null != currentLat) {
                val lineDistance = AMapUtils.calculateLineDistance(currentLat, AMapConfigUtils.getParkingLatLng(park.lat, park.lng))
                // The distance in meters is truncated before formatting, so 1234.9 becomes 1234
                // when passed to getFriendlyLength.
                distance.text = context.getStringExt(R.string.parking_list_distance, AMapUtil.getInstance().getFriendlyLength(lineDistance.toInt()))
                ivNavigation.visibility = View.VISIBLE
            }
            ivNavigation.onClick {
                onMenuClickListener?.onMenuClick(park)
            }
            // A park with no price shows 0 in the price unit string.
            price.text = context.getStringExt(R.string.parking_price_unit, park.price ?: "0")
        }

    }

    interface OnMenuClickListener {
        fun onMenuClick(mapPark: MapPark)
    }

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    fun setOnMenuClickListenr(listener: OnMenuClickListener) {
        this.onMenuClickListener = listener
    }


}
