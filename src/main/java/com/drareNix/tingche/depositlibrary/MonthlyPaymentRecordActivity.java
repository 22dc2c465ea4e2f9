/*
 * Shows the monthly-rental payment records as two swipeable tabs, current and history, under a
 * themed title bar. initData is the entry point. It sets the layout and status-bar color, then
 * looks up the tab strip and pager, then builds the pages, so the views must be found before
 * initTabs runs. Both fragments are kept in fields and are created only while still null, and the
 * history page receives an orderType argument of "1". Each time the window regains focus, a
 * request to close the left menu is broadcast.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.depositlibrary.fragmemt.CurrentPaymentRecordFragment;
import com.drareNix.tingche.depositlibrary.fragmemt.HistoryPaymentRecordFragment;
import com.drareNix.tingche.ui.adapter.TabPagerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;

import org.notify.center.core.sender.BroadcastSender;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 月租缴费记录界面
 */

@Route(path = "/depositlibrary/MonthlyPaymentRecordActivity",extras = 32)
public class MonthlyPaymentRecordActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private CurrentPaymentRecordFragment currentRecordFragment;
    private HistoryPaymentRecordFragment historyRecordFragment;

    private void initTabs() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.monthly_record_title));


        // Titles and fragments are matched by index: 0 is the current record and 1 is the history
        // record.
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.monthly_current_record));
        titles.add(getResources().getString(R.string.monthly_history_record));

        ArrayList<Fragment> fragments = new ArrayList<>();

        if (currentRecordFragment == null){
            currentRecordFragment = new CurrentPaymentRecordFragment();
        }
        fragments.add(currentRecordFragment);
        if (historyRecordFragment == null) {
            historyRecordFragment = new HistoryPaymentRecordFragment();
        }
        // A fresh Bundle is set on every call, even when the history fragment is being reused.
        Bundle args = new Bundle();
        args.putString("orderType","1");
        historyRecordFragment.setArguments(args);
        fragments.add(historyRecordFragment);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // The page list is handed over after the adapter is attached, so notifyDataSetChanged
        // makes the pager pick up both pages.
        tabPagerAdapter.setFragments(fragments, titles);
        tabPagerAdapter.notifyDataSetChanged();
        // Linking comes last so the tab strip can read its titles from the adapter's filled page
        // list.
        tabLayout.setupWithViewPager(viewPager);

    }

    @SuppressLint("NewApi")
    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_customer);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.app_themeColor));
        initViews();
        initTabs();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The left title-bar area closes the screen with a slide-out-to-the-right exit; the center
        // area does nothing.
        if (id == R.id.leftLinearLayout) {//返回
            finish();
            overridePendingTransition(0, R.anim.slide_out_right);
        }else if (id == R.id.centerLinearLayout) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires on every gain of focus, including a return from another screen, not just on first
        // display.
        if(hasFocus){
            BroadcastSender.getInstance().send("com.cb.notification.CLOSE_LEFT_MENU");
        }
    }
}
