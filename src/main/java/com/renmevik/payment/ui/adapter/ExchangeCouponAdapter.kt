/*
 * Lists coupons bought with points: each ExchangeCouponBean row shows description, deductible
 * price, title and point cost, and its exchange button reports the bean and index to listener1.
 * setData1 refills a private list and passes it to setData.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.databinding.LayoutExchangeCouponItemBinding
import com.renmevik.payment.entity.bean.ExchangeCouponBean
import javax.inject.Inject

class ExchangeCouponAdapter @Inject constructor(
    context: Context
) : BaseBindAdapter<ExchangeCouponBean>() {

    private val beans = mutableListOf<ExchangeCouponBean>()
    /**
     * Clears beans before copying source in, so the list matches source in order and content.
     */
    fun setData1(source: List<ExchangeCouponBean>) {
        beans.clear()
        beans.addAll(source)
        setData(beans)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return LayoutExchangeCouponItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val binding = holder.viewBinding as LayoutExchangeCouponItemBinding
        val bean = dataList[pos]
        binding.desc.text = bean.description
        // The deductible passes through DecimalUtils.stripTrailizingValue before the price view
        // gets it.
        binding.priceEt.setPrice(DecimalUtils.stripTrailizingValue(bean.deductible))
        binding.endTime.text = bean.title
        binding.require.text = "${bean.needpoint}积分兑换"
        // pos is captured at bind time; a null listener1 makes the tap do nothing.
        binding.tvExchange.onClick {
            listener1?.onItemClick(bean, pos)
        }
    }
}
