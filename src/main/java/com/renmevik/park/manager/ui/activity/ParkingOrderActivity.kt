/*
 * Shows a three-tab pager of order lists: unfinished payments, finished payments and a
 * parking-space order list that is looked up by ARouter path rather than built directly. The
 * fragments and their tab titles are built as two parallel lists in the same order, handed to one
 * adapter, and the tab bar is then bound to the pager.
 */
package com.renmevik.park.manager.ui.activity

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.ui.adapter.MyFragmentAdapter
import com.renmevik.park.manager.R
import com.renmevik.park.manager.ui.fragment.FinishOrderFragment
import com.renmevik.park.manager.ui.fragment.UnFinishOrderFragment

import kotlinx.android.synthetic.main.activity_parking_order.*

/**
 * des:停车支付待支付，支付完成订单显示界面
 */
class ParkingOrderActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_parking_order

    }

    override fun setupViews() {
        val mFragments = arrayListOf<Fragment>()
        val mTitleList = arrayListOf<String>()
        mFragments.add(UnFinishOrderFragment());
        mFragments.add(FinishOrderFragment())
        // The route result is cast straight to Fragment, so a route that is missing or not a
        // fragment throws here and the screen fails to open.
        mFragments.add(
            ARouter.getInstance()
                .build("/space/ParkingSpaceOrderFragment")
                .navigation() as Fragment
        )

        // Titles are added in the same order as the fragments, so each title lines up by index
        // with its page.
        mTitleList.add(resources.getString(R.string.payment_unfinish_order))
        mTitleList.add(resources.getString(R.string.payment_finish_order))
        mTitleList.add(getStringExt(R.string.parking_space_order))

        val mAdapter = MyFragmentAdapter(supportFragmentManager)
        mAdapter.setFragment(mFragments, mTitleList)
        viewPage.adapter = mAdapter;
        // ViewPager treats any limit below 1 as 1, so neighbouring pages are still created ahead
        // of time.
        viewPage.offscreenPageLimit = 0
        mAdapter.notifyDataSetChanged()
        tabLayout.setupWithViewPager(viewPage)

    }

}
