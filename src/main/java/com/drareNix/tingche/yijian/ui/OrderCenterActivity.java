/*
 * Hosts the order center: a two-tab pager for current orders and order history, opened through its
 * ARouter path. initData, called by BaseActivity, sets the layout, status bar colour and title,
 * then initViews binds the tab strip and pager and builds the fragments. The layout must be set
 * before the findViewById calls run. Gaining window focus broadcasts a request to close the left
 * menu.
 */
package com.drareNix.tingche.yijian.ui;

import com.renmevik.tingche.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.ui.adapter.TabPagerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.TabLayoutUtils;
import com.drareNix.tingche.yijian.ui.fragment.CurrentOrderFragment;
import com.drareNix.tingche.yijian.ui.fragment.RecommendedFragment;
import org.notify.center.core.sender.BroadcastSender;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/otherlibrary/OrderCenterActivity", extras = 32)
public class OrderCenterActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Animation topInAnimation;
    private Animation topOutAnimation;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_customer);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));

        showNavigationBar(false);

        navigationBar.setTitle(getResources().getString(R.string.user_order_center));

        initViews();
    }

    @SuppressLint("NewApi")
    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        initFragments();

        topOutAnimation = AnimationUtils.loadAnimation(context, R.anim.top_out_animation);
        topInAnimation = AnimationUtils.loadAnimation(context, R.anim.top_in_animation);
    }

    private void initFragments () {
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<>();

        // Titles are added in the same order as the fragments below, so the tab at index i is
        // labelled with titles.get(i).
        titles.add(getResources().getString(R.string.current_order_title));
        titles.add(getResources().getString(R.string.history_order_title));

        fragmentList.add(new CurrentOrderFragment());
        RecommendedFragment recommendedFragment = new RecommendedFragment();
        Bundle bundle = new Bundle();
        // The history tab is a RecommendedFragment distinguished only by this "orderType" argument
        // of "2".
        bundle.putString("orderType", "2");
        recommendedFragment.setArguments(bundle);
        fragmentList.add(recommendedFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Fragments are supplied after setAdapter, so notifyDataSetChanged is needed for the pager
        // to re-query its pages before the tab layout mirrors them.
        adapter.setFragmentsAndTitles(fragmentList, titles);

        adapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
        // The tab count, here 2, is passed so the helper can choose a tab mode suited to that many
        // tabs.
        TabLayoutUtils.setTabMode(this, tabLayout, titles.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Runs on each focus gain, including when the user returns from another screen or a
            // dialog.
            BroadcastSender.getInstance().post("com.cb.notification.CLOSE_LEFT_MENU");
        }
    }
}
