/*
 * Shows invoice titles as a list: each row shows an entry's title and address, and tapping the
 * row's edit icon opens AddInvoiceTitleActivity with that entry.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.InvoiceTitle
import com.renmevik.payment.ui.activity.AddInvoiceTitleActivity

import org.jetbrains.anko.internals.AnkoInternals

class InvoiceTitleListAdapter(context: Context) : BaseRecyclerViewAdapter<com.renmevik.payment.entity.bean.InvoiceTitle, InvoiceTitleListAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.layout_invoice_title_item_1, parent, false))
    }

    /**
     * dataList must already be set when rows are bound, since the !! throws on null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var item = dataList!![position] as com.renmevik.payment.entity.bean.InvoiceTitle
        var iv_edit=holder.itemView.findViewById<TextView>(R.id.titleName)
        iv_edit.text=item.title
        var tv_title_type=holder.itemView.findViewById<TextView>(R.id.titleAddress)
        tv_title_type.text=item.address
        // The lambda captures the item bound at this position, so the activity gets that row's
        // entity under "invoiceTitle", with "type" set to 1.
        holder.itemView.findViewById<ImageView>(R.id.ivEdit).onClick {
            AnkoInternals.internalStartActivity(mContext, AddInvoiceTitleActivity::class.java, arrayOf("type" to 1, "invoiceTitle" to item))
        }
    }

    /**
     * Keeps no view references, so each bind looks its views up by id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
