/*
 * Lists the subscription records the caller passes in the "subscribe" extra, with no network
 * loading. initData sets the layout, then initViews sets the title and wires the refresh layout
 * and the adapter. loadSubscribes runs after initViews because it uses the adapter; it fills the
 * adapter or shows the empty state. A pull to refresh ends at once, and load-more does nothing.
 */
package com.drareNix.tingche.payment.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drareNix.tingche.bean.SubscribeBean;
import com.drareNix.tingche.payment.ui.adapter.SubscribeListAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 订阅记录列表
 */

public class SubscribeListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;


    private SubscribeListAdapter adapter;

    /**
     * Stays null unless the intent carries a "subscribe" list; an absent list and an empty one
     * both lead to the empty view.
     */
    private ArrayList<SubscribeBean> subscribes;


    private void initViews() {
        navigationBar.setTitle(getResources().getString(R.string.subscribe_title));
        showNavigationBar(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The rows come from the caller, so there is nothing to reload; the refresh the
                // layout starts on its own ends at once and its header leaves the top.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
        adapter = new SubscribeListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载
     */
    private void loadSubscribes() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("subscribe")) subscribes = bundle.getParcelableArrayList("subscribe");
        }
        // mainLayout holds the empty state, so it is shown when there are no rows and hidden when
        // there are.
        if (subscribes == null || subscribes.size() == 0) {
            mainLayout.setVisibility(View.VISIBLE);
            showEmptyView();
        } else {
            mainLayout.setVisibility(View.GONE);
            adapter.setData(subscribes);
        }
    }

    /**
     * 展示无数据缺省页
     */
    private void showEmptyView() {
        // A stub can be inflated only once. loadSubscribes is this method's only caller in this
        // class, and it runs once, from initData.
        viewStub.inflate();
        TextView defaultTextView = (TextView) findViewById(R.id.defaultText);
        defaultTextView.setText(getString(R.string.record_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_order);
        defaultTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }


    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
        loadSubscribes();
    }

}
