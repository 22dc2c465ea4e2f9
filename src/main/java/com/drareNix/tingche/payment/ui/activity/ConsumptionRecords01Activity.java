/*
 * Shows three tabs of records for consumption, recharge and deposit, each backed by its own
 * fragment in a ViewPager linked to a TabLayout. initData sets the layout and status bar colour,
 * then initViews finds the pager and tab views and setupTabs fills them.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.annotation.SuppressLint;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.drareNix.tingche.payment.ui.fragment.ConsumptionFragment;
import com.drareNix.tingche.payment.ui.fragment.DepositRecordFragment;
import com.drareNix.tingche.payment.ui.fragment.RechargeFragment;
import com.drareNix.tingche.ui.adapter.TabPagerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 消费记录
 */
public class ConsumptionRecords01Activity extends BaseActivity {

    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    @SuppressLint("NewApi")
    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.records_of_consumption));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        setupTabs();
    }

    private void setupTabs() {
        // Titles and fragments are added in the same order, so title i labels fragment i, and
        // adding a tab means adding to both lists at the same index.
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.records_of_consumption));
        titles.add(getResources().getString(R.string.recharge));
        titles.add(getResources().getString(R.string.deposit));

        ArrayList<Fragment> fragments = new ArrayList<>();
       fragments.add(new ConsumptionFragment());   //消费记录
        fragments.add(new RechargeFragment());      //充值记录
        fragments.add(new DepositRecordFragment());  //保证金充值记录
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter(supportFragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // With three pages no page is more than two away from the current one, so a limit of 3
        // keeps every fragment alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter.setData(fragments, titles);
        pagerAdapter.notifyDataSetChanged();
        // Tabs take their titles from the pager's adapter, so this runs after setData.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_customer);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation on the closing screen and none (0) on the screen revealed
        // behind it.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
    }


}
