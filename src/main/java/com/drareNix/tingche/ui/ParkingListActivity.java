/*
 * Lists parking lots near the user's stored position, ten per page, in a pull-to-refresh list, and
 * opens a lot's detail screen on request. A pull-down refresh clears the accumulated parks and
 * resets pageNo to 1, while a pull-up load keeps them. Either way, searchNearbyParks sends the
 * request for pageNo to the presenter. Each page comes back through the showParks listener
 * callback, which appends it, updates the adapter and the empty view, and advances pageNo.
 * showError keeps whatever is already listed.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.LatLng;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.contract.ParkSearchCallback;
import com.drareNix.tingche.presenter.ParkSearcher;
import com.drareNix.tingche.model.entity.mainEntity.MainMapParkEntity;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.adapter.ParkingListAdapter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车场列表界面
 */
@Route(path = "/app/ParkingListActivity")
public class ParkingListActivity extends BaseMvpActivity<ParkSearcher> implements ParkSearchCallback.ParkSearchListener {

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ParkingListAdapter adapter;
    /**
     * Every park loaded since the last pull-down refresh, in page order; the adapter is handed
     * this whole list after each page.
     */
    List<MapPark> parks;
    /**
     * Stays null until the empty-state stub is inflated, so it also records whether showEmptyView
     * has inflated it.
     */
    TextView emptyText;
    /**
     * The next page to request, starting at 1. It is set back to 1 on refresh and advanced only
     * after a page is shown, so a failed load asks for the same page again.
     */
    private int pageNo = 1;

    /**
     * Passing false marks that no more data is left, which stops pull-up loads until a refresh;
     * passing true clears that mark.
     */
    private void finishRefresh(boolean enableLoadmore) {
        refreshLayout.setEnabledByType(pageNo, enableLoadmore);
        refreshLayout.setNoMoreData(!enableLoadmore);
    }

    private void showEmptyView() {
        mainLayout.setVisibility(View.VISIBLE);
        // A ViewStub can be inflated only once because inflating removes it from the layout, so
        // later calls just show the container again.
        if (emptyText == null) {
            viewStub.inflate();
            emptyText = findViewById(R.id.defaultText);
            emptyText.setText(getString(R.string.parking_list_no_data));
            Drawable drawable = getResources().getDrawable(com.amap.api.navi.R.drawable.landfront_g3);
            emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        presenter = new ParkSearcher();
        presenter.attachView(this);
        initViews();
    }

    /**
     * Starts ParkingDetailActivity with the park as a Parcelable extra under the key mapPark,
     * which the detail screen must read by that key.
     */
    @Override
    public void openParkDetail(MapPark park) {
        Intent intent = new Intent(this, ParkingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("mapPark", park);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showParks(MainMapParkEntity parkEntity) {
        // Load-more is re-enabled before the page-size check below, which may close it again for a
        // short page.
        finishRefresh(true);
        List<MapPark> dataList = parkEntity.getParks();
        parks.addAll(dataList);
        // The check runs on the accumulated list, so an empty later page leaves the parks already
        // shown in place and the empty view hidden.
        if (parks.size() == 0) {
            showEmptyView();
        } else {
            mainLayout.setVisibility(View.GONE);
        }
        adapter.setData(parks);
        // A page with other than 10 items counts as the last, matching the page size of 10 sent in
        // searchNearbyParks. For example, 23 parks arrive as 10, 10 and 3, and the third page ends
        // loading more.
        if (dataList.size() != 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        pageNo ++;
    }

    /**
     * Leaves the listed parks and pageNo as they are; the empty view appears only when nothing was
     * ever loaded, and loading more is marked finished.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        if (parks.size() == 0) {
            showEmptyView();
        }
        finishRefresh(false);
    }

    /**
     * Both refresh and load-more arrive here; they differ only in pageNo, which a refresh has
     * already reset to 1.
     */
    public void searchNearbyParks() {
        LatLng latLng = AppContext.getInstance().getLatLng();
        // The check uses getLocation while the coordinates come from getLatLng. Without a location
        // no request is sent, an error dialog is shown and loading more is closed.
        if (AppContext.getInstance().getLocation() != null) {
            presenter.searchParks(latLng, "2000", null, pageNo, 10);
        } else {
            showMessageDialog(getResources().getString(R.string.loading_fail));
            finishRefresh(false);
        }
    }

    public void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle("附近停车场");
        parks = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Clearing parks and resetting pageNo before searching makes the refreshed page 1 replace
        // the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                parks.clear();
                pageNo = 1;
                searchNearbyParks();
            }
        });
        // Load-more leaves parks untouched, so showParks appends the next page to what is already
        // listed.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                searchNearbyParks();
            }
        });
        adapter = new ParkingListAdapter(this);
        // Stable ids must be set before setAdapter, because RecyclerView rejects this change once
        // an adapter has registered observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // A tap opens no screen by itself; it only passes the item's ckid to the presenter.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MapPark>() {
            @Override
            public void onItemClick(MapPark data, int position) {
                presenter.loadParkDetail(data.getCkid());
            }
        });
    }
}
