/*
 * Binds park search results (MapPark) into a list, choosing a layout per view type. View type 0 is
 * a result row, and the header and footer layout ids serve as their own view types. Any other type
 * gets an empty layout. Only result rows are filled in convert: the name, the address with a
 * default string, a navigation icon that routes to the park, and a row tap forwarded to listener1.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ItemFooterHistoryBinding
import com.renmevik.parking.databinding.ItemHeaderHistoryBinding
import com.renmevik.parking.databinding.ItemSearchHistoryBinding
import com.renmevik.parking.databinding.LayoutNullBinding
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.utils.amap.AMapConfigUtils
import javax.inject.Inject

class InputSearchAdapter @Inject constructor(context: Context) : BaseBindAdapter<MapPark>() {
    /**
     * The layout resource ids double as view-type codes, so a view type equal to one of these ids
     * inflates that layout.
     */
    companion object {
        const val footerView = R.layout.item_footer_history
        const val headerView = R.layout.item_header_history
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> ItemSearchHistoryBinding.inflate(inflater, parent, false)
           footerView -> ItemFooterHistoryBinding.inflate(inflater, parent, false)
           headerView -> ItemHeaderHistoryBinding.inflate(inflater, parent, false)
            else -> LayoutNullBinding.inflate(inflater, parent, false)
        }
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val viewBinding = holder.viewBinding
        if (viewBinding is ItemSearchHistoryBinding){
            val park = dataList[pos]
            viewBinding.parkName.text = park.parkname
            // A null address shows the default address string instead.
            viewBinding.address.text = park.address?:context.resources.getString(R.string.parking_default_address)
            viewBinding.ivNavigation.onClick {
                // getParkingLatLng may return null; in that case let skips the block and the tap
                // does nothing.
                AMapConfigUtils.getParkingLatLng(park.lat, park.lng)?.let {
                    val naviLatLng = NaviLatLng(it.latitude, it.longitude)
                    // The cast requires the adapter's context to be a BaseVBActivity; any other
                    // context makes this tap throw ClassCastException.
                    AMapConfigUtils.routePlainToNavi(context as BaseVBActivity<*>, eNode = naviLatLng)
                }
            }
            // A tap anywhere on the row reports the park and its position to listener1, if one is
            // set.
            viewBinding.root.onClick { listener1?.onItemClick(park, pos) }
        }
    }

}
