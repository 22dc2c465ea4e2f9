/*
 * Lists map search results as rows under a single "search result" header with its own icon.
 * Position 0 is the header, typed by its layout resource id. Every later position is a result row
 * typed 0, read from dataList one index back. Each row shows the title and the snippet text and
 * hides either view when its value is empty. A tap passes the result with its data index to the
 * base adapter's listener1. An empty result list produces no rows at all, not even the header.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.parking.R

class QueryResultAdapter(context: Context) : BaseRecyclerViewAdapter<PoiItem, RecyclerView.ViewHolder>(context) {
    companion object{
        const val headerView = R.layout.item_header_history
    }
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            headerView
            -> {
                val inflate = inflater.inflate(R.layout.item_header_history, parent, false)
                HeaderViewHolder(inflate)
            }
            0 -> {
                val inflate = inflater.inflate(R.layout.search_destination_item, parent, false)
                ContentViewHolder(inflate)
            }
            else -> {
                val inflate = inflater.inflate(R.layout.layout_null, parent, false)
                NullViewHolder(inflate)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentPosition = holder.adapterPosition
      if (holder is ContentViewHolder) {
          val routeModel = dataList[currentPosition - 1]
          if(!TextUtils.isEmpty(routeModel.title)){
              holder.itemView.findViewById<TextView>(R.id.placeName).text = routeModel.title
              // Visibility is set in both branches because a recycled holder may still carry the
              // state of an earlier row.
              holder.itemView.findViewById<TextView>(R.id.placeName).visibility = View.VISIBLE
          }else{
              holder.itemView.findViewById<TextView>(R.id.placeName).visibility = View.GONE
          }
          if(!TextUtils.isEmpty(routeModel.snippet)){
              holder.itemView.findViewById<TextView>(R.id.address).text = routeModel.snippet
              holder.itemView.findViewById<TextView>(R.id.address).visibility = View.VISIBLE
          }else{
              holder.itemView.findViewById<TextView>(R.id.address).visibility = View.GONE
          }
          holder.itemView.onClick {
              // Subtracting one turns the adapter position into the data index, so tapping row 1
              // reports index 0.
              listener1?.onItemClick(routeModel, currentPosition - 1)
          }
      } else if (holder is HeaderViewHolder) {
          holder.itemView.findViewById<TextView>(R.id.tvTitle).text =  mContext.getStringExt(R.string.search_result)
          holder.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.home_search_result)
      } else if (holder is FooterViewHolder) {
      }
    }

    override fun getItemCount(): Int {
        return if (dataList.size > 0) {
            // Two results give three rows: the header at 0 and the results at 1 and 2.
            dataList.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {

        return when (position) {
            // This id is the same value as headerView, which onCreateViewHolder matches to inflate
            // the header.
            0 -> R.layout.item_header_history
            else -> 0
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NullViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
