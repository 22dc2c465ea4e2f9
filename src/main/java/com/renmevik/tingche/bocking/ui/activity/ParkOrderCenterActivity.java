/*
 * Shows a two-tab order screen. initData sets the layout and status-bar colour, then initViews
 * finds the views and setupTabs builds a pager of a current-order fragment and a history fragment,
 * titled from string resources. Tapping the left header layout closes the screen with a slide-out
 * animation.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.annotation.SuppressLint;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.drareNix.tingche.ui.adapter.TabPagerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.bocking.ui.fragment.ParkingOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心
 */
public class ParkOrderCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Looked up in initViews and used as click sources in setupTabs.
     */
    private LinearLayout centerLayout;
    private LinearLayout leftLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;


    /**
     * 初始化视图
     */
    @SuppressLint("NewApi")
    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle("订单中心");

        // Relies on setContentLayout having run in initData.
        centerLayout = (LinearLayout) findViewById(R.id.centerLinearLayout);
        leftLayout = (LinearLayout) findViewById(R.id.leftLinearLayout);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        setupTabs();
    }


    /**
     * The fragment list and the title list are built in the same order: index 0 holds current
     * orders and index 1 holds history.
     */
    private void setupTabs() {
        final ArrayList<Fragment> fragments = new ArrayList<>();

        // tab标题
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.current_order_title));
        tabTitles.add(getResources().getString(R.string.history_order_title));

        fragments.add(new ParkingOrderFragment());
        fragments.add(new ParkingOrderHistoryFragment());

        // viewPager设置适配器
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The adapter is attached empty and filled afterwards. notifyDataSetChanged lets the pager
        // pick up both pages before setupWithViewPager creates tabs from its titles.
        viewPager.setAdapter(adapter);

        adapter.setData(fragments, tabTitles);
        adapter.notifyDataSetChanged();
        // 使用 TabLayout 和 ViewPager 相关联
        tabLayout.setupWithViewPager(viewPager);

        // Both header layouts send clicks to onClick, but only the left one is handled there; a
        // click on the centre layout matches no branch and does nothing.
        leftLayout.setOnClickListener(this);
        centerLayout.setOnClickListener(this);
    }


    @Override
    protected void initData() {

        // The layout comes first, because initViews looks up views in it. It goes under the title bar, which
        // shows 订单中心 and the back button.
        setContentLayout(R.layout.activity_park_ordercenter);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.leftLinearLayout){
            finish();
            // Runs after finish with no enter animation and a slide-right exit, so the closing
            // screen slides away.
            overridePendingTransition(0,R.anim.base_slide_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
