/*
 * Lists the user's past payment records in a pull-to-refresh list that loads pages of 10 rows and
 * lets the user delete a row. A pull runs refreshData for the first page, and load-more asks for
 * the rows after the last loaded record's id, both through the inherited presenter. A delete
 * request from the adapter opens a confirm dialog, and only the confirm button sends deleteRecord.
 * A later onDataError reloads from the first page. showLoading opens a submit dialog that
 * onDataLoaded closes, and failures show a toast and the empty-state placeholder.
 */
package com.drareNix.tingche.depositlibrary.fragmemt;

import com.renmevik.tingche.R;

import android.content.DialogInterface;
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

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.depositlibrary.adapter.CurrentPaymentRecordAdapter;
import com.drareNix.tingche.depositlibrary.bean.PaymentRecordBean;
import com.drareNix.tingche.depositlibrary.mvp.view.PaymentRecordView;
import com.drareNix.tingche.depositlibrary.presenter.PaymentRecordPresenter;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史缴费记录fragment
 */

public class HistoryPaymentRecordFragment extends BaseMvpFragment<PaymentRecordPresenter> implements PaymentRecordView, CurrentPaymentRecordAdapter.OnDeleteListener {


    private CurrentPaymentRecordAdapter adapter;
    /**
     * Holds every page loaded since the last refresh; the adapter gets this same list object.
     */
    private List<PaymentRecordBean> records;
    private View rootView;
    /**
     * Stays null until the empty-state stub is inflated, which stops updateEmptyView from
     * inflating the stub twice.
     */
    private TextView emptyText;
    /**
     * Starts at 1 here, is reset to 1 by refreshData and rises by one for each full page of 10
     * rows. It goes only to setEnabledByType.
     */
    private int pageIndex = 1;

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
     * A success clears the no-more-data mark and a failure sets it, so load-more stops after an
     * error.
     */
    private void updateRefreshState(boolean isRefresh) {
        refreshLayout.setEnabledByType(pageIndex, isRefresh);
        refreshLayout.setNoMoreData(!isRefresh);
    }

    /**
     * Inflates the stub before looking up defaultText, which exists only in the inflated layout.
     * This uses the history no-data text.
     */
    private void showEmptyView() {
        viewStub.inflate();
        emptyText = (TextView) rootView.findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.monthly_order_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_parkingrecord);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Shows mainLayout only while no records are held, and hides it as soon as any row exists.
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
    public void onDelete(final PaymentRecordBean record) {
        showAlertDialog(getResources().getString(R.string.monthly_delete_title),
                getResources().getString(R.string.no), getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends the user id and the record id as a string. The list itself is not
                        // changed here.
                        presenter.deleteRecord(AppContext.getInstance().getUserId(), String.valueOf(record.getId()));
                    }
                });
    }

    @Override
    public void onDataError(String error) {
        refreshData();
    }

    @Override
    public void onDataLoaded(List<PaymentRecordBean> data) {
        // Closes the dialog opened by showLoading before the rows are shown.
        closeSubmitDialog();
        updateRefreshState(true);
        records.addAll(data);
        updateEmptyView();
        adapter.setData(records);
        // 10 is the page size sent to loadRecords. A full page moves pageIndex from 1 to 2; a
        // shorter page, even an empty one, ends load-more.
        if (data.size() != 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            pageIndex = pageIndex + 1;
        }

    }

    @Override
    public void showLoading() {
        showSubmitDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void onLoadFailed(String error) {
        // Shows the error as a toast here without calling the base onLoadFailed, then stops
        // load-more and updates the placeholder.
        showToastMessage(error);
        updateRefreshState(false);
        updateEmptyView();
    }

    public void initView() {
        records = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new CurrentPaymentRecordAdapter(getActivity());
        // Edit mode is on and this fragment is the delete listener, so row delete requests reach
        // onDelete.
        adapter.setEditMode(true);
        adapter.setDeleteListener(this);
        recyclerView.setAdapter(adapter);
        registerNotification();
        // The add-card area is hidden in the history list.
        addCard.setVisibility(View.GONE);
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
                // An empty list sends 0 as the cursor.
                if (records.size() > 0) {
                    lastId = records.get(records.size() - 1).getId();
                } else {
                    lastId = 0;
                }

                // Passes "0" where the current list passes "1"; the page size "10" matches the
                // check in onDataLoaded.
                presenter.loadRecords(AppContext.getInstance().getUserId(), "0", String.valueOf(lastId), "10");
            }
        });
    }

    /**
     * Empties the list before the request so the reply replaces old rows; the null cursor asks for
     * the first page.
     */
    public void refreshData() {
        records.clear();
        pageIndex = 1;
        presenter.loadRecords(AppContext.getInstance().getUserId(), "0", null, "10");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only on the first call; later calls return the cached view with its presenter
        // still attached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_order_member, container, false);
            ButterKnife.bind(this, rootView);
            // Stores the presenter in the inherited field, which onDelete and the loads use.
            presenter = new PaymentRecordPresenter(getActivity().getApplicationContext());
            presenter.attachView(this);
            initView();
        }
        return rootView;
    }
}
