/*
 * Lists InvoiceTitle entries with one layout for every position, showing each entry's title and
 * address. Tapping a row's edit icon opens AddInvoiceTitleActivity with the extras "type" set to 1
 * and "invoiceTitle" set to the entry being shown.
 */
package com.renmevik.invoice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.databinding.LayoutInvoiceTitleItem1Binding
import com.renmevik.invoice.ui.activity.AddInvoiceTitleActivity

import org.jetbrains.anko.startActivity

class InvoiceTitleListAdapter(context: Context) :
    BaseBindAdapter<InvoiceTitle>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return LayoutInvoiceTitleItem1Binding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val invoiceTitle = dataList[pos]
        val binding = holder.viewBinding as LayoutInvoiceTitleItem1Binding
        binding.titleName.text = invoiceTitle.title
        binding.titleAddress.text = invoiceTitle.address


        // The listener is set again on every bind, so a recycled row opens the entry at its
        // current position and not the one it first showed.
        binding.ivEdit.onClick {
            // The spread operator passes the pairs as vararg extras, and the whole InvoiceTitle
            // object goes into the intent.
            context.startActivity<AddInvoiceTitleActivity>(*arrayOf(
                "type" to 1,
                "invoiceTitle" to invoiceTitle
            ))
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
