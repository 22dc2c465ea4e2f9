/*
 * Shows the user's coupons in two tabs, available and history, each a fragment in a ViewPager
 * linked to a TabLayout. initData sets the layout and status bar colour, then initViews finds the
 * views and setupTabs builds the pages. The class is reached through the path in its Route
 * annotation.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.annotation.SuppressLint;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.payment.ui.fragment.CurrentCouponFragment;
import com.drareNix.tingche.payment.ui.fragment.RecommendedCouponFragment;
import com.drareNix.tingche.ui.adapter.TabPagerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 用户优惠券
 */
@Route(path = "/paymentLibrary/CouponActivity", extras = 32)
public class CouponActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
	private RecommendedCouponFragment recommendedFragment;
	private CurrentCouponFragment currentFragment;
    private TabLayout tabLayout;

    @SuppressLint("NewApi")
    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.user_coupon));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        setupTabs();
    }

    private void setupTabs() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.available));
        titles.add(getResources().getString(R.string.history));

		// Each fragment is made only when its field is null, so a repeat call of setupTabs reuses
		// the same instances.
		if (currentFragment == null) {
			currentFragment = new CurrentCouponFragment();
		}
		fragments.add(currentFragment);    //当前优惠券
		if (recommendedFragment == null) {
			recommendedFragment = new RecommendedCouponFragment();
		}
		fragments.add(recommendedFragment);    //历史优惠券

        // Data is set before the adapter is attached, and the title order available, history
        // matches the fragment order current, recommended.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_customer);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Only the adapter reference is cleared, and the two fragment fields keep their instances.
        super.onDestroy();
        pagerAdapter = null;
    }

}
