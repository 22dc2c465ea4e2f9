/*
 * Shows current and past coupons as two swipeable pages under a TabLayout. The pages and their
 * titles are built once in onCreate through initView and initData.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.ui.adapter.MyFragmentAdapter
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityCouponBinding
import com.renmevik.payment.ui.fragment.CurrentCouponFragment
import com.renmevik.payment.ui.fragment.HistoryCouponFragment

class CouponActivity : BaseVBActivity<ActivityCouponBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initData()
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityCouponBinding {
        return ActivityCouponBinding.inflate(inflater)
    }


    private fun initData() {

        var list = mutableListOf<Fragment>()
        var pagerList = mutableListOf<String>()
        // Fragments and titles are matched by index: 0 is current coupons and 1 is history, so
        // both lists must keep the same order.
        list.add(CurrentCouponFragment())
        list.add(HistoryCouponFragment())

        pagerList.add(resources.getString(R.string.payment_current_coupon))
        pagerList.add(resources.getString(R.string.payment_history_coupon))

        var adapter = MyFragmentAdapter(supportFragmentManager)
        adapter.setFragment(list, pagerList)
        binding!!.viewPage.adapter = adapter
        adapter.notifyDataSetChanged()
        // The tabs are built from the adapter already attached to the pager, so this call comes
        // last.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPage)
    }
}
