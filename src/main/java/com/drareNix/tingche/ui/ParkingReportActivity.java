/*
 * Lists the user's parking reports ten per page in a swipe-menu list, opens or deletes a report on
 * request, and opens a screen to file a new one. initData attaches the presenter, sets up the
 * views and calls refreshReports, which empties the list, sets pageNo to 1 and asks for that page;
 * load-more asks for pageNo without clearing. Each page comes back through showReports, which
 * appends it, updates the adapter and empty view, and advances pageNo. A confirmed delete goes to
 * the presenter, and both onDeleteSuccess and the listened-for event reload from page 1.
 */
package com.drareNix.tingche.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.adapter.SwipeRecyclerViewAdapter;
import com.drareNix.tingche.listener.ProgressView;
import com.drareNix.tingche.bean.ParkReportBean;
import com.drareNix.tingche.contract.ParkingReportContract;
import com.drareNix.tingche.presenter.ParkingReportPresenter;
import com.drareNix.tingche.library.easySwipeMenu.SwipeMenuRecyclerView;
import com.drareNix.tingche.model.entity.ParkReportEntity;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.drareNix.tingche.view.decoration.DividerItemDecoration;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车场举报界面
 */
@Route(path = "/app/ParkingReportActivity", extras = 32)
public class ParkingReportActivity extends BaseMvpActivity<ParkingReportPresenter> implements ProgressView, ParkingReportContract.ParkingReportView {

    @BindView(R.id.swipeRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    private SwipeRecyclerViewAdapter adapter;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    /**
     * Null until the empty-state stub is inflated; showReports checks it so the stub is inflated
     * only once.
     */
    private TextView emptyText;
    /**
     * All reports loaded since the last refreshReports, in page order; the adapter is handed this
     * list after each page.
     */
    private List<ParkReportBean> reports;
    /**
     * The next page to request. It is reset to 1 by refreshReports and advances after each page is
     * shown.
     */
    private int pageNo = 1;
    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.parking_report_title));
        reports = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeMenuRecyclerView.setLayoutManager(manager);
        swipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        adapter = new SwipeRecyclerViewAdapter();
        adapter.setListener(this);
        swipeMenuRecyclerView.setAdapter(adapter);
        // Load-more starts disabled. After that it is left to setEnabledByType, which showReports
        // and finishRefresh call with pageNo.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh restarts from page 1 through refreshReports.
                refreshReports();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends pageNo as text with a page size of 10 and leaves reports as they are, so
                // the page is appended.
                presenter.loadReports(AppContext.getInstance().getUserId(), String.valueOf(pageNo), "10");
            }
        });
    }

    /**
     * Has no guard of its own; a ViewStub inflates only once, so callers must check emptyText
     * first.
     */
    private void showEmptyView() {
        viewStub.inflate();
        emptyText = findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.parking_report_no_data));
        Drawable drawable = getResources().getDrawable(com.amap.api.navi.R.drawable.landfront_g3);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_parking_report);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        presenter = new ParkingReportPresenter();
        presenter.attachView(this);
        initViews();
        refreshReports();
    }

    @Override
    public void openReportDetail(ParkReportBean parkReport) {
        Bundle bundle = new Bundle();
        bundle.putString("model", "1");
        bundle.putString("reportId", parkReport.getId() + "");
        ARouter.getInstance().build("/app/ParkingReportDetainActivity").with(bundle).navigation();
    }

    @Override
    public void showReports(ParkReportEntity reportEntity) {
        // The progress dialog is dismissed whether or not the page has data.
        finishRefresh(true);
        dismissProgressDialog();
        refreshLayout.setEnabledByType(pageNo, true);
        List<ParkReportBean> dataList = reportEntity.getParkReportBeans();
        // A null or empty page shows the empty container only when no reports are listed, and
        // refreshes the adapter.
        if (dataList == null || dataList.size() == 0) {
            if (reports.isEmpty()) {
                mainLayout.setVisibility(View.VISIBLE);
                if (emptyText == null) {
                    showEmptyView();
                }
            }
            adapter.setReports(reports);
            adapter.notifyDataSetChanged();
        } else {
            mainLayout.setVisibility(View.GONE);
            reports.addAll(dataList);
            adapter.setReports(reports);
            adapter.notifyDataSetChanged();
        }
        // A null page or one shorter than 10 ends loading. For example, 15 reports arrive as 10
        // and 5, and the page of 5 ends it. A total of exactly 20 leaves loading open after the
        // second page, so one more, empty request is needed.
        if (dataList == null || dataList.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Advanced even on an empty or short page; refreshReports sets it back to 1.
        pageNo ++;
    }

    @Override
    public void confirmDelete(final String reportId) {
        showConfirmDialog(getResources().getString(R.string.delete_park_report_record), getResources().getString(R.string.no), getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                presenter.deleteReport(AppContext.getInstance().getUserId(), reportId);
            }
        });
    }

    @Override
    protected void onEvent(String key, Object value) {
        super.onEvent(key, value);
        // This key is the same one getPermissions returns; when it arrives the list is reloaded
        // from page 1.
        if (key.equals("com.cb.notification.ADD_MY_PARKING")) {
            refreshReports();
        }
    }

    public void finishRefresh(boolean enableFooterFollowWhenLoadFinished) {
        refreshLayout.setEnabledByType(pageNo, enableFooterFollowWhenLoadFinished);
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    /**
     * Leaves reports and pageNo unchanged, so the listed reports stay and a later load-more asks
     * for the same page.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        finishRefresh(false);
    }

    @Override
    public void onDeleteSuccess(String message) {
        dismissProgressDialog();
        showMessageDialog(getResources().getString(R.string.delete_success));
        refreshReports();
    }

    public void refreshReports() {
        // Clearing before the request means the next showReports starts a fresh list instead of
        // appending to the old one.
        reports.clear();
        pageNo = 1;
        presenter.loadReports(AppContext.getInstance().getUserId(), String.valueOf(pageNo), "10");
    }

    @Override
    protected String[] getPermissions() {
        return new String[]{"com.cb.notification.ADD_MY_PARKING"};
    }

    /**
     * releasePark is the only id bound to this handler, so the switch has one case. It opens
     * ParkingReportDetainActivity without extras, unlike openReportDetail.
     */
    @OnClick(R.id.releasePark)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.releasePark:
                openActivity(ParkingReportDetainActivity.class);
                break;
        }
    }
}
