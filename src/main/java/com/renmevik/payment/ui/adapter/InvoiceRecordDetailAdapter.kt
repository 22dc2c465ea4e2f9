/*
 * Renders an invoice record detail as a mixed list in which each InvoiceRecordDetailBean picks its
 * own row layout through its type field. getItemViewType passes that type to RecyclerView, and
 * onCreateViewHolder maps it to one of five holder classes. onBindViewHolder then dispatches on
 * the holder class to fill in title and value. Types 0 to 3 give head, content, price and state
 * rows, and any other value gives a line row that has no data bound to it.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.widgets.PriceTextView
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.InvoiceRecordDetailBean
import javax.inject.Inject

class InvoiceRecordDetailAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewAdapter<InvoiceRecordDetailBean, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, an item with type 2 creates a PriceViewHolder, while a type of 7 or -1
        // falls through to the else branch and inflates layout_line.
        return when (viewType) {
            0 -> HeadViewHolder(inflater.inflate(R.layout.layout_title_head, parent, false))

            1 -> ContentViewHolder(inflater.inflate(R.layout.layout_content_no_back, parent, false))

            2 -> PriceViewHolder(inflater.inflate(R.layout.layout_invoice_record_detail_price, parent, false))

            3 -> StateViewHolder(inflater.inflate(R.layout.layout_invoice_record_detail_state, parent, false))
            else -> LineViewHolder(inflater.inflate(R.layout.layout_line, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        // Dispatch is by holder class rather than by item.type. The two agree because each holder
        // was created from the same type code. LineViewHolder has no branch, so it stays as
        // inflated.
        when (holder) {
            is HeadViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.parkName).text = item.title
            }

            is ContentViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.label).text = item.title
                holder.itemView.findViewById<TextView>(R.id.content).text = item.value
            }

            is PriceViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.label_1).text = item.title
                // The value string is set directly as the PriceTextView's text, with no formatting
                // done here.
                holder.itemView.findViewById<PriceTextView>(R.id.price).text = item.value
            }

            is StateViewHolder -> {
                // State rows show only the title; the item's value is ignored.
                holder.itemView.findViewById<TextView>(R.id.label_2).text = item.title
            }
        }
    }

    /**
     * This must return the same code that onCreateViewHolder switches on. If the codes disagree, a
     * row gets a holder whose layout does not match its data.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
