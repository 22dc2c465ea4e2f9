/*
 * Shows the wallet's records as three swipeable pages (recharge, consumption and deposit) in a
 * ViewPager linked to a TabLayout. The header title is set from a string resource, and all pages
 * are built once when the activity is created.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.ui.adapter.MyFragmentAdapter
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityConsumptionBinding
import com.renmevik.payment.ui.fragment.ConsumptionRecordFragment
import com.renmevik.payment.ui.fragment.DepositRecordFragment
import com.renmevik.payment.ui.fragment.RechargeRecordFragment

class ConsumptionActivity : BaseVBActivity<ActivityConsumptionBinding>() {
    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityConsumptionBinding {
        return ActivityConsumptionBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initData()
    }


    private fun initData() {

        binding!!.headBar.setTitleText(resources.getString(R.string.expense_calendar))

        var list = mutableListOf<Fragment>()
        var pagerList = mutableListOf<String>()

        // Fragments and titles are matched by index, so both lists must be filled in the same
        // order: 0 is recharge, 1 consumption, 2 deposit.
        list.add(RechargeRecordFragment())
        list.add(ConsumptionRecordFragment())
        list.add(DepositRecordFragment())

        pagerList.add(resources.getString(R.string.wallet_recharge))
        pagerList.add(resources.getString(R.string.wallet_consumption))
        pagerList.add(resources.getString(R.string.deposit_title))

        var adapter = MyFragmentAdapter(supportFragmentManager)
        adapter.setFragment(list, pagerList)
        binding!!.viewPage.adapter = adapter
        // With three pages, a limit of 3 keeps every page alive alongside the visible one, so
        // switching tabs does not rebuild them.
        binding!!.viewPage.offscreenPageLimit = 3
        adapter.notifyDataSetChanged()
        // The tabs are built from the adapter attached to the pager, so this call has to come
        // after the adapter is set.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPage)
    }
}
