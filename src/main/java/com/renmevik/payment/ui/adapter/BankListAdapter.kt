/*
 * Lists bound bank cards as BankCardBean rows, each with a card number, a bank name, a
 * colour-coded background and an unbind action. onCreateViewHolder supplies the
 * ItemBankListBinding and convert fills it, routing unbind taps through the one
 * OnMenuClickListener set by setOnMenuClickListener.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ItemBankListBinding
import com.renmevik.payment.entity.bean.BankCardBean
import com.renmevik.payment.utils.BankCardUtils
import javax.inject.Inject

class BankListAdapter @Inject constructor(
    context: Context
) : BaseBindAdapter<BankCardBean>() {

    /**
     * Null until setOnMenuClickListener runs, so unbind taps before then are ignored by the safe
     * call in convert.
     */
    private var onMenuClickListener: OnMenuClickListener? = null

    interface OnMenuClickListener {
        /**
         * @param position - item的位置下标
         */
        fun unBindCard(bean: BankCardBean, position: Int)
    }

    /**
     * onCreateViewHolder并未写在此，由[com.renmevik.baseAdapter.BaseBindAdapter]统一处理，需返回对应的[ViewBinding]
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding = ItemBankListBinding.inflate(inflater, parent, false)


    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val binding = holder.viewBinding as ItemBankListBinding
        // The data index and the index passed to the unbind callback both come from
        // holder.adapterPosition, not pos.
        val position = holder.adapterPosition
        val bean = dataList[position]
        binding.apply {
            bankCode.text = BankCardUtils.initBankCard(bean.cardno)
            tvBankName.text = bean.bankname
            // Backgrounds cycle in threes: 0, 3, 6 are red, 1, 4, 7 are blue, the rest green; e.g.
            // position 4 gives 4 % 3 = 1, blue.
            when(position%3){
                0->{
                    llBankBg.setBackgroundResource(R.drawable.bank_list_red_bg)
                }
                1->{
                    llBankBg.setBackgroundResource(R.drawable.bank_list_blue_bg)
                }
                else->{
                    llBankBg.setBackgroundResource(R.drawable.bank_list_green_bg)
                }
            }
            // The lambda captures bean and position as they were when this row was bound.
            tvUnBinding.onClick {
                onMenuClickListener?.unBindCard(bean,position)
            }
        }

    }

    /**
     * Wraps the lambda in an OnMenuClickListener; each call replaces the previous one, so only the
     * last receives taps.
     */
    fun setOnMenuClickListener(method: (BankCardBean,Int) -> Unit) {
        onMenuClickListener = object : OnMenuClickListener {
            override fun unBindCard(bean: BankCardBean, position: Int) {
                method.invoke(bean,position)
            }
        }
    }

}
