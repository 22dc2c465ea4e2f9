/*
 * Lists coupons that can be applied, each row showing amount, end time and minimum spend, plus a
 * selection marker driven by the bean's isSelect flag. The adapter is created through injection,
 * and selection state is read from the beans on every bind rather than kept in the adapter.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renmevik.base.anim.AnimationUtils
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.LayoutSelectCouponItemBinding
import com.renmevik.payment.entity.bean.SelectCouponBean

import java.util.Locale

import javax.inject.Inject

class SelectUsableCouponAdapter @Inject constructor(context: Context): BaseBindAdapter<SelectCouponBean>(){

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return LayoutSelectCouponItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(viewBingingHolder: ViewBindingHolder, position: Int) {
        val binding = viewBingingHolder.getViewBinding() as LayoutSelectCouponItemBinding
        val couponBean = dataList[position]
        binding.priceEt.setPrice(couponBean.amount.toString())
        binding.endTime.text = String.format(Locale.getDefault(), context.resources.getString(R.string.coupon_end_time), couponBean.endtime)
        binding.require.text = String.format(Locale.getDefault(), context.resources.getString(R.string.coupon_require_title), couponBean.limitprice)
        // isSelected is assigned on every bind, true or false, so recycled rows never keep a stale
        // marker.
        binding.select.isSelected = couponBean.isSelect
        // The scale animation plays each time a selected row is bound, including when it scrolls
        // back into view, not only when it is first selected.
        if (couponBean.isSelect)
            AnimationUtils.startAnimationForScale(binding.select,context.applicationContext)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
