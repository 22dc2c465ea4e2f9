/*
 * Binds a list of invoice orders, one layout per row, showing park, pay time, plate, formatted
 * amount, a label for type 1 and a selection marker. Selection comes from each bean's select flag,
 * and a selected row plays a scale animation on its marker every time it is bound.
 */
package com.renmevik.invoice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.ext.getStringExt
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.databinding.LayoutInvoiceItemBinding

import java.util.Locale

import javax.inject.Inject

class InvoiceListAdapter @Inject constructor(context: Context) :
    BaseBindAdapter<InvoiceOrderBean>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return LayoutInvoiceItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        // The cast holds because onCreateViewHolder returns LayoutInvoiceItemBinding for every
        // view type.
        val itemBinding = holder.viewBinding as LayoutInvoiceItemBinding
        val bean = dataList[pos]
        itemBinding.parkName.text = bean.parkname
        itemBinding.createTime.text = bean.paytime
        itemBinding.plateNumber.text = bean.carno
        // The amount goes in as a String and is formatted in the default locale, so the yuan_3
        // pattern receives text rather than a number.
        itemBinding.payment.text =
            String.format(
                Locale.getDefault(),
                context.getStringExt(R.string.yuan_3),
                "${bean.amount}"
            )
        // Only type 1 writes a label here. For other types, exchangeType is cleared.
        if (bean.type == 1) {
            itemBinding.exchangeType.text = "普通车"
        } else {
            itemBinding.exchangeType.text = ""
        }
        // Set on every bind so a recycled row never shows the previous item's selection state.
        itemBinding.select.isSelected = bean.select
        if (bean.select) {
            AnimationUtils.startAnimationForScale(itemBinding.select, context.applicationContext)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
