/*
 * Fills coupon rows from a list of CouponBean, with one adapter instance showing either usable or
 * expired coupons depending on the usable flag fixed at construction. convert puts the amount, end
 * time and minimum spend into each row through localized format strings.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.LayoutCouponItemBinding
import com.renmevik.payment.entity.bean.CouponBean

import java.util.Locale

class MyCouponAdapter(context: Context, private val usable: Boolean) : BaseBindAdapter<CouponBean>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return LayoutCouponItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(viewBingingHolder: ViewBindingHolder, position: Int) {
        val binding = viewBingingHolder.getViewBinding() as LayoutCouponItemBinding
        val couponBean = dataList[position]
        // Only the unusable branch changes the background and shows the past-due mark, and nothing
        // resets them. This stays consistent on recycled rows because the flag never changes for
        // an adapter instance.
        if (!usable) {
            binding.rlPriceLayout.setBackgroundResource(R.drawable.coupon_bg_disable_left)
            binding.ivPastDue.visibility = View.VISIBLE
        }
        binding.priceEt.setPrice(couponBean.amount.toString())
        binding.endTime.text = String.format(Locale.getDefault(), context.resources.getString(R.string.coupon_end_time), couponBean.endtime)
        binding.require.text = String.format(Locale.getDefault(), context.resources.getString(R.string.coupon_require_title), couponBean.limitprice)
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view)
}
