/*
 * Renders recharge and spending records: each RechargeBean row shows its creation time and note,
 * and its amount is formatted with an income or an outgoing string resource depending on flag. The
 * amount and the yuan label share one colour, red for income and grey otherwise.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renmevik.base.ext.getColorExt
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.LayoutConsumptionItemBinding
import com.renmevik.payment.entity.bean.RechargeBean
import java.util.Locale
import javax.inject.Inject

class ConsumptionRecordAdapter @Inject constructor(context: Context) : BaseBindAdapter<RechargeBean>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * onCreateViewHolder并未写在此，由[com.renmevik.baseAdapter.BaseBindAdapter]统一处理，需返回对应的[ViewBinding]
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding = LayoutConsumptionItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val binding = holder.viewBinding as LayoutConsumptionItemBinding
        val bean = dataList[pos]
        binding.time.text = bean.createtime
        binding.payType.text = bean.note
        /**
         * Only flag 1 counts as income; every other value, including 0 or unknown codes, takes the
         * outgoing branch.
         */
        if (bean.flag == 1) {
            binding.price.text = String.format(Locale.getDefault(), context.resources.getString(R.string.recharge_in_come), bean.amount)
            // Both branches set the colours of price and yuan, so a reused row never keeps the
            // colour of the record it showed before.
            binding.price.setTextColor(context.getColorExt(R.color.common_text_red))
            binding.yuan.setTextColor(context.getColorExt(R.color.common_text_red))
        } else {
            binding.price.text = String.format(Locale.getDefault(), context.resources.getString(R.string.recharge_out_come), bean.amount)
            binding.price.setTextColor(context.getColorExt(R.color.common_text_grey_2))
            binding.yuan.setTextColor(context.getColorExt(R.color.common_text_grey_2))
        }
    }
}
