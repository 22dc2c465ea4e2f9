/*
 * Shows monthly payment records as two swipeable tabs, the current records and the history
 * records, each a fragment hosted in a ViewPager and linked to a TabLayout. onCreate builds a
 * fragment list and a title list in matching order, hands both to MyFragmentAdapter, attaches the
 * adapter to the pager and then binds the tabs to the pager.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.ui.adapter.MyFragmentAdapter
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityMonthlyPaymentRecordBinding
import com.renmevik.payment.ui.fragment.HistoryMonthlyRecordFragment
import com.renmevik.payment.ui.fragment.MonthlyPaymentRecordFragment

/**
 *  月结缴费记录
 */
class MonthlyPaymentRecordActivity : BaseVBActivity<ActivityMonthlyPaymentRecordBinding>() {

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityMonthlyPaymentRecordBinding =
            ActivityMonthlyPaymentRecordBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        // Both lists are filled in the same order, so index 0 pairs the current-record fragment
        // with its title and index 1 pairs the history fragment with its title.
        val fragments = ArrayList<Fragment>()
        val fragmentTitle = ArrayList<String>()
        with(fragments) {
            add(MonthlyPaymentRecordFragment())
            add(HistoryMonthlyRecordFragment())
        }
        with(fragmentTitle) {
            add(resources.getString(R.string.monthly_record_title))
            add(resources.getString(R.string.monthly_history_record_title))
        }
        val manager = supportFragmentManager
        val adapter = MyFragmentAdapter(manager)
        adapter.setFragment(fragments,fragmentTitle)
        binding!!.viewPage.apply {
            setAdapter(adapter)
        }
        // With only two pages, a limit of one keeps the page beside the visible one alive, so both
        // fragments stay loaded while swiping.
        binding!!.viewPage.offscreenPageLimit = 1
        adapter.notifyDataSetChanged()
        // This runs after the adapter is set because TabLayout builds its tabs from the pager
        // adapter's pages at this call.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPage)
    }
    private fun initData() {

    }
}
