/*
 * Shows saved parking search history as a list of rows followed by one footer row, backed by
 * DbMapPark records. getItemCount and getItemViewType agree that the footer sits at index
 * dataList.size, so convert reads dataList only for rows below it. Each history row shows the park
 * carried by the record's content2, offers route planning to it, and reports row taps through
 * listener1. The footer either replaces the list with every record SearchDataDao returns or, after
 * confirmation, deletes all records from the DAO and from the list. Deleting drops the count to
 * zero, which removes the footer too.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.amap.api.maps.AMapUtils
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ItemFooterHistoryBinding
import com.renmevik.parking.databinding.ItemHeaderHistoryBinding
import com.renmevik.parking.databinding.ItemSearchHistoryBinding
import com.renmevik.parking.databinding.LayoutNullBinding
import com.renmevik.parking.db.DbMapPark
import com.renmevik.parking.db.dao.SearchDataDao
import com.renmevik.parking.utils.amap.AMapConfigUtils

import javax.inject.Inject

class ParkingHistoryAdapter @Inject constructor(context: Context) :
    BaseBindAdapter<DbMapPark>() {

    companion object {

        /**
         * Layout ids double as view-type values: getItemViewType returns footerView for the last
         * row and 0 for history rows, and onCreateViewHolder picks a binding by matching those
         * values.
         */
        const val footerView = R.layout.item_footer_history

        const val headerView = R.layout.item_header_history

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // Any view type other than the three matched values inflates the empty layout.
        return when (viewType) {
            0 -> {
                val binding = ItemSearchHistoryBinding.inflate(inflater, parent, false)
                binding
            }
            headerView -> {
                val binding = ItemHeaderHistoryBinding.inflate(inflater, parent, false)
                binding
            }
            footerView -> {
                val binding = ItemFooterHistoryBinding.inflate(inflater, parent, false)
                binding
            }
            else -> {
                val binding = LayoutNullBinding.inflate(inflater, parent, false)
                binding
            }
        }
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        when (val binding = holder.viewBinding) {
            is ItemSearchHistoryBinding -> {
                // Rows with no content_2 show empty texts and no navigation but still respond to taps on the row.
                val park = (dataList[pos] as DbMapPark).getContent2()
                if (park != null) {
                    with(binding) {
                        parkName.text = park.parkname
                        address.text = park.address ?: context.resources.getString(R.string.parking_default_address)
                        val distance = if (!TextUtils.isEmpty(park.dist)) {
                            park.dist!!.toDouble()
                        } else {
                            if (RenmeVikApp.instance.currentLat != null) {
                                AMapUtils.calculateLineDistance(
                                    RenmeVikApp.instance.currentLat,
                                    AMapConfigUtils.getParkingLatLng(park.lat, park.lng)
                                )
                            } else {
                                0f
                            }
                        }

                        ivNavigation.onClick {
                            val toLatLng =
                                AMapConfigUtils.getParkingLatLng(park.lat, park.lng)
                            // Coordinates that getParkingLatLng cannot turn into a point end the
                            // tap without starting navigation.
                            if (toLatLng == null) {
                                return@onClick
                            }
                            val naviLatLng =
                                NaviLatLng(toLatLng.latitude, toLatLng.longitude)
                            // The context must be a BaseVBActivity at tap time; any other context
                            // throws ClassCastException here.
                            AMapConfigUtils.routePlainToNavi(context as BaseVBActivity<*>, null, naviLatLng)
                        }
                    }
                } else {
                    binding.parkName.text = ""
                    binding.address.text = ""
                    // Clearing the listener stops a recycled row from keeping the previous park's
                    // navigation tap.
                    binding.ivNavigation.setOnClickListener(null)
                }
                // The index captured at bind time is looked up in dataList only when tapped, so
                // the callback receives whatever item sits at that index then.
                binding.root.onClick {
                    listener1?.onItemClick(dataList[pos], pos)
                }

            }
            is ItemHeaderHistoryBinding -> {
                with(binding) {
                    tvTitle.text = context.getStringExt(R.string.search_history_title)
                    ivIcon.setImageResource(R.drawable.home_search_history)
                }
            }
            is ItemFooterHistoryBinding -> {
                with(binding) {
                    searchMore.onClick {
                        // findAll delivers its result through a callback, where the more button is
                        // hidden and the whole returned list replaces the current one.
                        SearchDataDao.getInstance().findAll { list ->
                            searchMore.visibility = View.GONE
                            setData(list.toMutableList())
                        }
                    }
                    clearMore.onClick {
                        DialogUtils.instance.showActionDialog(context,
                            context.getStringExt(R.string.delete_history_all_parking),
                            null,
                            context.getStringExt(R.string.cancel),
                            context.getStringExt(R.string.right),
                            DialogInterface.OnClickListener { dialog, which ->
                                SearchDataDao.getInstance().deleteAll()
                                // Clearing the in-memory list after the DAO delete makes
                                // getItemCount return 0, so the footer row disappears along with
                                // the history.
                                dataList.clear()
                                notifyDataSetChanged()
                            },
                            null)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With three records, positions 0 to 2 are history rows and position 3 is the footer.
        return if (position == dataList.size) {
            footerView
        } else 0
    }

    // One extra row for the footer when there is any history
    override fun getItemCount(): Int {
        return if (dataList.size > 0) {
            (dataList.size + 1)
        } else {
            0
        }

    }
}
