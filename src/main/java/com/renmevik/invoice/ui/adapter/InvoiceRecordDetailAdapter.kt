/*
 * Shows invoice record details as a RecyclerView list whose row layout is chosen by each
 * InvoiceRecordDetailBean's type field. getItemViewType returns that type, onCreateViewHolder
 * turns it into a binding, and convert fills the binding by checking its class rather than the
 * type number. The numbers 0 to 3 in onCreateViewHolder and the binding classes in convert must be
 * kept in step, or rows show up blank.
 */
package com.renmevik.invoice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renmevik.base.databinding.LayoutContentNoBackBinding
import com.renmevik.base.databinding.LayoutLineBinding
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.invoice.bean.InvoiceRecordDetailBean
import com.renmevik.invoice.databinding.LayoutInvoiceRecordDetailPriceBinding
import com.renmevik.invoice.databinding.LayoutInvoiceRecordDetailStateBinding
import com.renmevik.invoice.databinding.LayoutTitleHeadBinding

import javax.inject.Inject

class InvoiceRecordDetailAdapter @Inject constructor(context: Context) :
    BaseBindAdapter<InvoiceRecordDetailBean>() {

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // Type 0 gives the title header, 1 a label and content row, 2 a label and price row, and 3
        // a state row. Any other value, such as 7 or -1, falls to the line separator.
        return when (viewType) {
            0 -> {
                LayoutTitleHeadBinding.inflate(inflater, parent, false)
            }

            1 -> LayoutContentNoBackBinding.inflate(inflater, parent, false)

            2 -> LayoutInvoiceRecordDetailPriceBinding.inflate(inflater, parent, false)

            3 -> LayoutInvoiceRecordDetailStateBinding.inflate(inflater, parent, false)

            else -> LayoutLineBinding.inflate(inflater, parent, false)
        }
    }


    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val viewBinding = holder.viewBinding
        val invoiceRecordDetailBean = dataList[pos]
        // LayoutLineBinding has no branch here, so separator rows are inflated but never filled.
        // The state row shows only the title, and the bean's value is not used for it.
        when (viewBinding) {
            is LayoutTitleHeadBinding -> {
                viewBinding.parkName.text = invoiceRecordDetailBean.title
            }

            is LayoutContentNoBackBinding -> {
                viewBinding.label.text = invoiceRecordDetailBean.title
                viewBinding.content.text = invoiceRecordDetailBean.value
            }

            is LayoutInvoiceRecordDetailPriceBinding -> {
                viewBinding.label1.text = invoiceRecordDetailBean.title
                viewBinding.price.text = invoiceRecordDetailBean.value
            }

            is LayoutInvoiceRecordDetailStateBinding -> {
                viewBinding.label2.text = invoiceRecordDetailBean.title
            }
        }
    }

    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
