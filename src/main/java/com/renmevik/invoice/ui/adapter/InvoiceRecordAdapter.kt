/*
 * Binds invoice records, one row each, showing the formatted amount, creation time, content and a
 * status text picked from the record's status code.
 */
package com.renmevik.invoice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.renmevik.base.ext.getStringExt
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.databinding.LayoutInvoiceRecordItemBinding

import java.util.Locale

import javax.inject.Inject

class InvoiceRecordAdapter @Inject constructor(context: Context) :
    BaseBindAdapter<InvoiceRecordBean>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return LayoutInvoiceRecordItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val bean = dataList[pos]
        val itemBinding = holder.viewBinding as LayoutInvoiceRecordItemBinding
        // Unlike the order adapters, the amount is passed to the yuan_3 pattern without converting
        // it to a string first, using the default locale.
        itemBinding.tvPrice.text = String.format(Locale.getDefault(), context.getString(R.string.yuan_3), bean.amount)
        itemBinding.tvTime.text = bean.createtime
        itemBinding.invoiceContent.text = bean.content
        // Statuses 1 and 2 show invoice_open_state_1 and 3 shows invoice_open_state_2; any other
        // value matches no branch, so a recycled row keeps its earlier state text.
        when (bean.status) {
            1 -> itemBinding.state.text = context.getStringExt(R.string.invoice_open_state_1)
            2 -> itemBinding.state.text = context.getStringExt(R.string.invoice_open_state_1)
            3 -> itemBinding.state.text = context.getStringExt(R.string.invoice_open_state_2)
        }
    }
}
