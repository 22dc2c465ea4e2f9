/*
 * Shows login as two swipeable tabs, with phone code login first and password login second.
 * initData sets the layout and the status bar color, binds the views, and then builds the tabs
 * through initToolbar and setupViewPager.
 */
package com.drareNix.tingche.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.ui.adapter.TabPagerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.ui.fragment.LoginFragment;
import com.drareNix.tingche.ui.fragment.LoginPhoneFragment;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private void initToolbar() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.login));
        setupViewPager();
    }


    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_login);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        // Binding must come before initToolbar, because setupViewPager uses viewPager and
        // tabLayout.
        ButterKnife.bind(this);
        initToolbar();
    }

    public void setupViewPager() {
        //TabLayout
        List<Fragment> pageList = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Pages and titles are matched by index, so both lists must be filled in the same order.
        pageList.add(new LoginPhoneFragment());
        pageList.add(new LoginFragment());
        titles.add(getResources().getString(R.string.verification_code));
        titles.add(getResources().getString(R.string.pasLogin));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.setPages(pageList, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // Called after the pager has its adapter, so the tabs take their titles from that adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
