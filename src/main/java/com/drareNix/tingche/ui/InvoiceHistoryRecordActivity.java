/*
 * Lists the user's invoice records in a RecyclerView, fetching them page by page through
 * InvoiceHistoryPresenter, to which this activity is attached as the view. initData creates and
 * attaches the presenter before setupToolbar, since initRecyclerView registers refresh and
 * load-more listeners that call the presenter. Results return through onInvoicesLoaded, which
 * appends rows, inflates the empty placeholder once when nothing has loaded and advances page
 * after a full page of 10; showError ends the refresh without more data. Tapping a row opens
 * InvoiceHisDetailActivity with the invoice as a Parcelable.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.drareNix.tingche.adapter.InvoiceHistoryRecordAdapter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.contract.invoice.InvoiceHistoryView;
import com.drareNix.tingche.presenter.InvoiceHistoryPresenter;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.drareNix.tingche.view.refresh.PullToRefreshBase;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryRecordActivity extends BaseMvpActivity<InvoiceHistoryPresenter> implements
        InvoiceHistoryView, PullToRefreshBase.OnRefreshListener<ListView> {

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    private InvoiceHistoryRecordAdapter adapter;
    /**
     * Rows from all pages since the last refresh, passed to the adapter through setData after each
     * page.
     */
    private List<Invoice> invoices;
    /**
     * Starts at 1, and refreshData resets it to 1. The load-more listener sends whatever value it
     * holds.
     */
    private int page = 1;
    /**
     * Null until showEmptyView runs, and used as its once-only guard because a ViewStub can be
     * inflated only once.
     */
    private TextView emptyText;

    /**
     * Pull-down from the PullToRefreshBase listener restarts at page 1, the same as the
     * SmartRefresh refresh listener.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    /**
     * 完成刷新
     */
    private void finishRefresh(boolean hasMore) {
        // In onInvoicesLoaded this runs before page is incremented, so it sees the page just
        // received.
        refreshLayout.setEnabledByType(page, hasMore);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        //关联presenter
        presenter = new InvoiceHistoryPresenter(InvoiceHistoryRecordActivity.this);
        presenter.attachView(this);
        // initRecyclerView runs inside setupToolbar, so invoices and adapter exist once initData
        // returns.
        setupToolbar();
    }

    @Override
    public void onInvoicesLoaded(List<Invoice> result) {
        finishRefresh(true);
        invoices.addAll(result);
        if (invoices.size() == 0) {
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyText == null)
                showEmptyView();

        } else {
            mainLayout.setVisibility(View.GONE);
        }
        adapter.setData(invoices);
        adapter.notifyDataSetChanged();

        // With 10 rows page goes from 1 to 2; with 3 rows page stays and load-more is told there
        // is no more data.
        if (result.size() != 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void showError(String message) {
        // After the base class shows the message, the refresh ends with no more data and page
        // unchanged.
        super.showError(message);
        finishRefresh(false);
    }

    public void initRecyclerView() {
        invoices = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new InvoiceHistoryRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Invoice>() {
            @Override
            public void onItemClick(Invoice invoice, int position) {
                Bundle bundle = new Bundle();
                // Sent as a Parcelable under the key invoice for InvoiceHisDetailActivity to read.
                bundle.putParcelable("invoice",invoice);
                Intent intent = new Intent(InvoiceHistoryRecordActivity.this, InvoiceHisDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the current page with a page size of 10, the size onInvoicesLoaded
                // compares against.
                presenter.requestInvoices(AppContext.getInstance().getUserId(), String.valueOf(page), "10");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }

    public void setupToolbar() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.invoice_record));
        initRecyclerView();
    }

    /**
     * Clears rows at once so stale ones vanish, then asks for page 1.
     */
    public void refreshData() {
        invoices.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.requestInvoices(AppContext.getInstance().getUserId(), String.valueOf(page), "10");
    }

    /**
     * Call at most once; the inflated layout supplies defaultText, which gets the no-invoice text
     * and an icon above it.
     */
    public void showEmptyView() {
        //加载默认账单布局
        viewStub.inflate();
        emptyText = (TextView) findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.invoice_no_data));
        Drawable down = getResources().getDrawable(R.drawable.landfront_ee);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, down, null, null);
    }
}
