/*
 * Shows recharge price choices as grid cells, one PayChoiceItemBinding per Prices entry, with the
 * selected entry highlighted. The select flag lives on each bean, so a caller changing the
 * selection must update the beans and have the adapter rebind before the colours change.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renmevik.base.ext.getStringExt
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.PayChoiceItemBinding
import com.renmevik.payment.entity.bean.Prices

import java.util.Locale

class RechargeGridAdapter(context: Context) : BaseBindAdapter<Prices>() {


    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return PayChoiceItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(viewBingingHolder: ViewBindingHolder, position: Int) {
        val binding = viewBingingHolder.getViewBinding() as PayChoiceItemBinding
        val bean = dataList[position]
        // The price goes into the yuan_4 format string using the device locale.
        binding.text.text = String.format(Locale.getDefault(), getStringExt(context, R.string.yuan_4), bean.price)
        // Both branches set the background and the text colour, so a recycled cell that was
        // selected is fully reset when it rebinds to an unselected price.
        if (bean.select) {
            binding.text.setBackgroundResource((R.drawable.filler_corner_all_theme_3dp))
            binding.text.setTextColor(context.resources.getColor(R.color.common_text_white))
        } else {
            binding.text.setBackgroundResource(R.drawable.border_stroke_gray_8dp)
            binding.text.setTextColor(context.resources.getColor(R.color.common_gray_2))
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
