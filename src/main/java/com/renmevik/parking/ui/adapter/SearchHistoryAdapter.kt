/*
 * Shows saved address search entries in a list framed by a title header and an action footer.
 * getItemCount adds two rows around dataList, getItemViewType places the header at 0 and the
 * footer after the last entry, and onCreateViewHolder inflates a layout for each type.
 * onBindViewHolder fills content rows from dataList shifted by one, passes row taps to listener1
 * and attaches the footer's search-more and clear handlers.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.parking.R
import com.renmevik.parking.db.DBQueryAddressBean
import kotlinx.android.synthetic.main.item_footer_history.view.*
import kotlinx.android.synthetic.main.item_header_history.view.*
import kotlinx.android.synthetic.main.search_destination_item.view.*

class SearchHistoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<DBQueryAddressBean, RecyclerView.ViewHolder>(context) {

    // Layout resource IDs double as view types, so the type that getItemViewType returns is the
    // layout that onCreateViewHolder inflates, and content rows use 0.
    companion object {
        const val footerView = R.layout.item_footer_history
        const val headerView = R.layout.item_header_history
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType != 0) {
            when (viewType) {
                footerView -> {
                    val view = inflater.inflate(footerView, parent, false)
                    return FooterViewHolder(view)
                }
                headerView -> {
                    val view = inflater.inflate(headerView, parent, false)
                    return HeaderViewHolder(view)
                }
                else -> {
                    // Any other nonzero type gets an empty placeholder row.
                    val view = inflater.inflate(R.layout.layout_null, parent, false)
                    return NullViewHolder(view)
                }
            }
        }
        val view = inflater.inflate(R.layout.search_destination_item, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val pos = holder.adapterPosition
        if (holder is ContentViewHolder) {
            // The header takes position 0, so entries are shifted by one
            val bean = dataList[pos - 1]
            // Null or empty text hides the field, and visibility is set both ways because a
            // recycled row may still carry the previous entry's state.
            if (!TextUtils.isEmpty(bean.placeName)) {
                holder.itemView.placeName.text = bean.placeName
                holder.itemView.placeName.visibility = View.VISIBLE
            } else {
                holder.itemView.placeName.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(bean.address)) {
                holder.itemView.address.text = bean.address
                holder.itemView.address.visibility = View.VISIBLE
            } else {
                holder.itemView.address.visibility = View.GONE
            }
            holder.itemView.onClick {
                // The reported index is into dataList, so the row at adapter position 3 reports
                // entry 2.
                listener1?.onItemClick(bean, pos - 1)
            }
        } else if (holder is HeaderViewHolder) {
            holder.itemView.tvTitle.text = mContext.getStringExt(R.string.history_result)
        } else if (holder is FooterViewHolder) {
            // New handler objects are attached on every bind, and the search-more handler also
            // gets the footer holder.
            holder.itemView.searchMore.onClick(SearchMoreClick(this, holder))
            holder.itemView.clearMore.onClick(ClearMoreClick(this))
        }
    }

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NullViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Header first, footer right after the last entry
    override fun getItemViewType(position: Int): Int {
        /**
         * With 3 entries, position 0 is the header, 1 to 3 are content and 4 is the footer.
         */
        return when (position) {
            0 -> headerView
            dataList.size + 1 -> footerView
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even the header or footer.
        if (dataList.size > 0) {
            return dataList.size + 2
        } else {
            return 0
        }
    }
}
