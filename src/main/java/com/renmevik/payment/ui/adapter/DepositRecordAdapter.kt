/*
 * Lists withdrawal records: each DepositRecordBean row shows a title built from the bank name and
 * the card's last four characters, the amount, the creation time and a status label. Status codes
 * 1 to 4 map to their own string resources, with code 3 in gray and the others in red.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmevik.base.ext.getColorExt
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.LayoutDepositItemBinding
import com.renmevik.payment.entity.bean.DepositRecordBean
import java.util.Locale
import javax.inject.Inject

class DepositRecordAdapter @Inject constructor(context: Context) :
    BaseBindAdapter<DepositRecordBean>() {
    /**
     * onCreateViewHolder并未写在此，由[com.renmevik.baseAdapter.BaseBindAdapter]统一处理，需返回对应的[ViewBinding]
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding = LayoutDepositItemBinding.inflate(inflater, parent, false)


    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val binding = holder.viewBinding as LayoutDepositItemBinding
        val bean = dataList[pos]
        // Card numbers of four characters or fewer are shown whole; longer ones keep only the
        // tail, e.g. length 10 gives substring(6, 10), the last four.
        var cardno = bean.cardno
        if (bean.cardno.length > 4) {
            cardno = bean.cardno.substring(bean.cardno.length - 4, bean.cardno.length)
        }
        // The bank name and the shortened card number follow the fixed prefix with no separator
        // between them.
        val title =
            String.format(Locale.getDefault(), "提现到%s%s", bean.bankname, cardno)
        binding.bankName.text = title
        binding.price.text = bean.amount.toString()
        binding.time.text = bean.createtime
        // A status outside 1 to 4 matches no branch, so state text and colour are not set here.
        when (bean.status) {
            1 -> {
                binding.state.text = context.resources.getString(R.string.deposit_status_1)
                binding.state.setTextColor(context.getColorExt(R.color.common_text_red))
            }

            2 -> {
                binding.state.text = context.resources.getString(R.string.deposit_status_2)
                binding.state.setTextColor(context.getColorExt(R.color.common_text_red))
            }

            3 -> {
                binding.state.text = context.resources.getString(R.string.deposit_status_3)
                binding.state.setTextColor(context.resources.getColor(R.color.common_gray_2))
            }

            4 -> {
                binding.state.text = context.resources.getString(R.string.deposit_status_4)
                binding.state.setTextColor(context.resources.getColor(R.color.common_text_red))
            }
        }
    }
}
