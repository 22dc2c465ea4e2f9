/*
 * Binds OrderBean records to rows inflated from layout_invoice_order_item. Each bind looks up
 * views by id and writes the park name, pay time, plate, formatted amount and a type label. Unlike
 * InvoiceListAdapter, there is no selection state.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.OrderBean
import java.util.Locale
import javax.inject.Inject

class InvoiceOrderListAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewAdapter<OrderBean, InvoiceOrderListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.layout_invoice_order_item, parent, false))

    /**
     * Reads dataList at the given position directly, so the inherited list must already hold that
     * index when RecyclerView asks for the bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.parkName).text = item.parkname
        holder.itemView.findViewById<TextView>(R.id.createTime).text = item.paytime
        holder.itemView.findViewById<TextView>(R.id.plateNumber).text = item.carno
        // The amount goes through toString before formatting, so the yuan_3 format string gets it
        // as text.
        holder.itemView.findViewById<TextView>(R.id.payment).text =
            String.format(Locale.getDefault(), getStringExt(mContext, R.string.yuan_3), item.amount.toString())
        // Only type 1 writes the exchangeType label. For other types, this method clears the
        // view's text.
        if (item.type == 1) {
            holder.itemView.findViewById<TextView>(R.id.exchangeType).text = "普通车"
        } else {
            holder.itemView.findViewById<TextView>(R.id.exchangeType).text = ""
        }

    }

    /**
     * The holder keeps no view references, so every bind calls findViewById again for each field.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
