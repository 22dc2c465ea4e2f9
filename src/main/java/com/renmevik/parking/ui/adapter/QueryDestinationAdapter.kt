/*
 * Shows a route history list with a title header row first, one row per stored route, and a footer
 * row with "more" and "clear" actions last. getItemViewType maps positions to view types: header
 * and footer use their layout resource ids, and routes use 0. onCreateViewHolder turns each type
 * into the matching holder. Because of the header, onBindViewHolder shifts adapter positions down
 * by one to reach dataList. The footer hands a callback to the listener, and any list passed back
 * through it replaces the data.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.parking.R
import com.renmevik.parking.db.DBRouteDividerBean

class QueryDestinationAdapter(context: Context) : BaseRecyclerViewAdapter<DBRouteDividerBean, RecyclerView.ViewHolder>(context) {
    companion object{
        const val headerView = R.layout.item_header_history
        const val footerView = R.layout.item_footer_history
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
            footerView -> {
                val inflate = inflater.inflate(R.layout.item_footer_history, parent, false)
                FooterViewHolder(inflate)
            }
            0 -> {
                val inflate = inflater.inflate(R.layout.query_destination_item, parent, false)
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
          // The header occupies adapter position 0, so a route at adapter position 3 reads
          // dataList[2].
          val routeModel = dataList[currentPosition - 1]
          // Each endpoint shows its place name, or its address when the place name is null or
          // empty.
          val placeName = if(TextUtils.isEmpty(routeModel.currentAddress.placeName)){
              routeModel.currentAddress.address
          }else{
              routeModel.currentAddress.placeName
          }
          val targetPlaceName = if(TextUtils.isEmpty(routeModel.targetAddress.placeName)){
              routeModel.targetAddress.address
          }else{
              routeModel.targetAddress.placeName
          }
          holder.itemView.findViewById<TextView>(R.id.placeName).text = placeName
          holder.itemView.findViewById<TextView>(R.id.address).text = targetPlaceName
          holder.itemView.onClick {
              // The click reports the adapter position, which is the data index plus one.
              listener1?.onItemClick(routeModel, currentPosition)
          }
      } else if (holder is HeaderViewHolder) {
          holder.itemView.findViewById<TextView>(R.id.tvTitle).text =  mContext.getStringExt(R.string.query_destination_history_title)
      } else if (holder is FooterViewHolder) {
          holder.itemView.findViewById<TextView>(R.id.searchMore).onClick{
              // the full history replaces the list and the "more" entry is hidden
              listener?.onFooterItemClick { list ->
                  holder.itemView.findViewById<TextView>(R.id.searchMore).visibility = View.GONE
                  setData(list)
              }
          }
          holder.itemView.findViewById<TextView>(R.id.clearMore).onClick{
              listener?.onClearItemClick()
          }
      }
    }

    override fun getItemViewType(position: Int): Int {

        return when {
            // With three routes, the header is at 0, the routes are at 1 to 3 and the footer is at
            // 4, which equals dataList.size + 1.
            position == 0 -> headerView
            position == dataList.size + 1 -> footerView
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row, the header at position 0, so the history title shows
        // without a footer.
        return if (dataList.size > 0) {
            dataList.size + 2
        } else {
            1
        }
    }

    /**
     * 底部 "更多" / "清空" 的回调; 未设置时两者都不响应
     */
    var listener: OnFooterClickListener? = null

    interface OnFooterClickListener {
        /**
         * The listener decides when to call the given function; whatever list it passes becomes
         * the adapter's data and hides the "more" link.
         */
        fun onFooterItemClick(method: (List<DBRouteDividerBean>) -> Unit)
        fun onClearItemClick()
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NullViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
