/*
 * Lists the user's current payment records in a pull-to-refresh list that loads pages of 10 rows.
 * A pull runs refreshData, which empties the list and asks the presenter for the first page.
 * Load-more asks for the rows after the id of the last record held. The presenter answers through
 * onDataLoaded or onLoadFailed, which append rows, show or hide the empty state and update the
 * refresh layout. A MONTHLY_PAYMENT_ADD_SUCCESS notification starts an automatic refresh, and the
 * commit view routes to the monthly payment screen.
 */
package com.drareNix.tingche.depositlibrary.fragmemt;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.depositlibrary.adapter.CurrentPaymentRecordAdapter;
import com.drareNix.tingche.depositlibrary.bean.PaymentRecordBean;
import com.drareNix.tingche.depositlibrary.mvp.view.PaymentRecordView;
import com.drareNix.tingche.depositlibrary.presenter.PaymentRecordPresenter;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前的缴费记录页面
 */

public class CurrentPaymentRecordFragment extends BaseMvpFragment<PaymentRecordPresenter> implements PaymentRecordView {

    private CurrentPaymentRecordAdapter adapter;
    /**
     * All loads in this fragment go through paymentRecordPresenter, which is created in onCreateView.
     */
    private PaymentRecordPresenter paymentRecordPresenter;
    /**
     * Accumulates every page loaded since the last refresh and is handed to the adapter as the
     * same list object; only refreshData empties it.
     */
    private List<PaymentRecordBean> records;
    /**
     * Cached so that later onCreateView calls return the same view, and inflation, binding and
     * presenter setup run only once.
     */
    private View rootView;
    /**
     * Null until the empty-state stub is inflated. updateEmptyView uses it as the flag that keeps
     * the ViewStub from being inflated a second time, which a ViewStub does not allow.
     */
    private TextView emptyText;
    /**
     * Starts at 0, is set to 1 by refreshData and rises by one for each full page of 10 rows. It
     * goes only to setEnabledByType; the requests themselves page by record id.
     */
    private int pageIndex = 0;

    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.linear_add_card)
    LinearLayout addCard;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * After a success (true) this clears the no-more-data mark. After a failure (false) it sets
     * the mark so load-more stops. pageIndex and the flag are also passed to setEnabledByType.
     */
    private void updateRefreshState(boolean isRefresh) {
        refreshLayout.setEnabledByType(pageIndex, isRefresh);
        refreshLayout.setNoMoreData(!isRefresh);
    }

    /**
     * The stub must be inflated before defaultText is looked up, because that TextView exists only
     * in the inflated layout. The no-data drawable is set as the top compound drawable.
     */
    private void showEmptyView() {
        viewStub.inflate();
        emptyText = (TextView) rootView.findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.monthly_current_order_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_parkingrecord);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @OnClick(R.id.commit)
    public void OnViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            Router.getInstance().navigate("/depositlibrary/MonthlyPaymentActivity");
        }
    }

    /**
     * mainLayout is visible only while records is empty and gone otherwise. Call this after
     * records has been changed so the view matches the list.
     */
    public void updateEmptyView() {
        if (records.size() == 0) {
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyText == null) {
                showEmptyView();
            }
        } else {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataError(String error) {

    }

    @Override
    public void onDataLoaded(List<PaymentRecordBean> data) {
        // Runs first so its setNoMoreData(false) does not undo the no-more-data mark that a short
        // page sets below.
        updateRefreshState(true);
        records.addAll(data);
        updateEmptyView();
        // Passes the same list object that is kept here, then redraws all rows.
        adapter.setData(records);
        adapter.notifyDataSetChanged();
        // 10 matches the page size sent to loadRecords. For example, a refresh returning 10 rows
        // moves pageIndex from 1 to 2 and keeps load-more open; a later page of 4 rows ends
        // loading and leaves pageIndex at 2.
        if (data.size() != 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            pageIndex = pageIndex + 1;
        }
    }

    @Override
    public void onLoadFailed(String error) {
        // Lets the base class handle the error first, then stops load-more and shows the
        // placeholder if no rows were ever loaded.
        super.onLoadFailed(error);
        updateRefreshState(false);
        updateEmptyView();
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. records is created here,
     * before the listeners that read it can fire.
     */
    public void initView() {
        records = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new CurrentPaymentRecordAdapter(getActivity());
        // Read-only rows with no delete listener, unlike the history fragment, which turns edit
        // mode on.
        adapter.setEditMode(false);
        recyclerView.setAdapter(adapter);
        // Inherited registration. observeNotifications lists the name that processNotifications
        // reacts to.
        registerNotification();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // the next page starts after the id of the last loaded record
                int lastId;
                if (records.size() > 0) {
                    lastId = records.get(records.size() - 1).getId();
                } else {
                    lastId = 0;
                }

                // "1" is the value this list passes in the second argument; the history fragment
                // passes "0". The page size "10" must match the check in onDataLoaded.
                paymentRecordPresenter.loadRecords(AppContext.getInstance().getUserId(), "1", String.valueOf(lastId), "10");
            }
        });
    }

    /**
     * Empties the list before the request so the reply replaces rows instead of adding to them.
     * The null cursor asks for the first page.
     */
    public void refreshData() {
        records.clear();
        pageIndex = 1;
        paymentRecordPresenter.loadRecords(AppContext.getInstance().getUserId(), "1", null, "10");
    }

    @Override
    protected String[] observeNotifications() {
        // This name must match the string compared in processNotifications, or the refresh never
        // fires.
        return new String[]{"com.cb.notification.MONTHLY_PAYMENT_ADD_SUCCESS"};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On first creation the order matters: inflate, bind views, create and attach the
        // presenter, then initView, which needs both views and presenter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_order_member, container, false);
            ButterKnife.bind(this, rootView);
            // The presenter gets the application context, not the activity.
            paymentRecordPresenter = new PaymentRecordPresenter(getActivity().getApplicationContext());
            paymentRecordPresenter.attachView(this);
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void processNotifications(String s, Object o) {
        // autoRefresh runs the refresh listener set in initView, which calls refreshData, so a
        // newly added payment shows up from the first page.
        super.processNotifications(s, o);
        if (s.equals("com.cb.notification.MONTHLY_PAYMENT_ADD_SUCCESS")) {
            refreshLayout.autoRefresh();
        }
    }
}
