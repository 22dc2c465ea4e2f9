/*
 * Shows AMap POI search results under a single header row. getItemCount adds one slot for the
 * header when there are results and returns 0 when the list is empty, so the header disappears
 * along with the results. getItemViewType gives position 0 the header's layout id and every other
 * position 0. convert then shifts each result row back by one to index dataList and passes taps to
 * listener1.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ItemFooterHistoryBinding
import com.renmevik.parking.databinding.ItemHeaderHistoryBinding
import com.renmevik.parking.databinding.ItemSearchPoiBinding
import com.renmevik.parking.databinding.LayoutNullBinding
import javax.inject.Inject

class PoiSearchAdapter @Inject constructor(context: Context) :
    BaseBindAdapter<PoiItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ViewBinding {
        when (viewType) {
            0 -> {
                return ItemSearchPoiBinding.inflate(inflater, parent, false)
            }
            headerView -> {
                return ItemHeaderHistoryBinding.inflate(inflater, parent, false)
            }
            footerView -> {
                return ItemFooterHistoryBinding.inflate(inflater, parent, false)
            }
            else -> {
                return LayoutNullBinding.inflate(inflater, parent, false)
            }
        }
    }


    override fun convert(holder: ViewBindingHolder, position: Int) {
        holder.viewBinding?.apply {
            when (this) {
                is ItemSearchPoiBinding -> {
                    // holder.adapterPosition is used both to look up the item and as the index
                    // reported to the listener, so onItemClick receives a number one higher than
                    // the item's dataList index; the first result reports 1.
                    val index = holder.adapterPosition

                    // The header occupies adapter position 0
                    val poiItem = dataList[index - 1]
                    // TextUtils.isEmpty treats null as empty, so a missing snippet hides the
                    // address line instead of leaving stale text from a reused holder.
                    if (!TextUtils.isEmpty(poiItem.snippet)) {
                        this.address.text = poiItem.snippet
                        this.address.visibility = View.VISIBLE
                    } else this.address.visibility = View.GONE
                    addressName.text = poiItem.title
                    this.root.onClick {
                        // The safe call does nothing when no listener1 is set.
                        listener1?.onItemClick(poiItem, index)
                    }

                }
                is ItemHeaderHistoryBinding -> {
                    // Only the header gets a fixed title and icon; the footer binding is left as
                    // it was inflated.
                    tvTitle.text = context.getStringExt(R.string.search_poi_result_title)
                    (this.ivIcon.setImageResource(R.drawable.home_search_result))


                }
                is ItemFooterHistoryBinding -> {

                }

            }

        }
    }

    override fun getItemCount(): Int {
        return if (dataList.size > 0) dataList.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        var viewType: Int = 0
        when (position) {
            0 -> viewType = headerView
        }
        return viewType
    }


    companion object {
        /**
         * Layout resource ids serve as view type values, and because resource ids are nonzero they
         * stay distinct from the 0 used for result rows.
         */
        const val footerView: Int = R.layout.item_footer_history
        const val headerView: Int = R.layout.item_header_history

    }
}
