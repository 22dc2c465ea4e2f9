/*
 * Shows the user's parking records that can be invoiced, lets them tick single records or select
 * all, and hands the chosen ones to the invoice details screen. The presenter fetches pages of 10
 * through loadRecords and then calls back onRecordsLoaded or onLoadFailed. Loaded pages are
 * appended to the records list, which the adapter, the selection total and submitInvoice all read.
 * Taps on rows or on the select-all icon change each RecordBean's selected flag, and
 * updateSelectionTotal then recomputes the count, the price text and the select-all icon. The
 * screen closes itself when the invoice-made event arrives.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.RecordBean;
import com.drareNix.tingche.contract.invoice.RecordListView;
import com.drareNix.tingche.presenter.InvoicePresenter2;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.adapter.InvoiceListAdapter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/InvoiceListActivity", extras = 32)
public class InvoiceListActivity extends BaseMvpActivity<InvoicePresenter2> implements View.OnClickListener, RecordListView {
    @BindView(R.id.num)
    TextView num;
    //实际费用
    @BindView(R.id.price)
    TextView price;
    //提交发票页面
    @BindView(R.id.place)
    TextView place;
    //为空是显示内容
    TextView emptyText;
    //当前空页面的布局是否显示
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    //当前空页面的布局
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    //当前全选按钮
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //记录页码
    private int page = 1;
    //全选状态
    private int selectAllFlag = 0;
    InvoiceListAdapter adapter;
    /**
     * Every record loaded so far across pages, in load order; item click positions index into this
     * list.
     */
    List<RecordBean> records;

    //关闭刷新操作
    private void finishLoading(boolean flag) {
        refreshLayout.setEnabledByType(page, flag);
        refreshLayout.setNoMoreData(!flag);
    }

    //初始化操作
    private void setupViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.user_invoice));
        navigationBar.setRightText(getResources().getString(R.string.invoice_record), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(InvoiceHistoryRecordActivity.class);
            }
        });
        // Created before any listener is attached, so the click, load-more and total code never
        // see a null list.
        records = new ArrayList<>();
        //列表显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建布局管理
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InvoiceListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RecordBean>() {
            @Override
            public void onItemClick(RecordBean modle, int position) {
                // The position is looked up in this activity's list rather than in the clicked
                // model, so the list and the adapter data must stay in the same order.
                RecordBean recordBean = records.get(position);
                if (recordBean.isSelected()) recordBean.setSelected(false);
                else recordBean.setSelected(true);
                // Only the tapped row is redrawn, while the totals and the select-all icon are
                // recomputed from the whole list.
                adapter.notifyItemChanged(position);
                updateSelectionTotal();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page held in page with a fixed size of 10, which must
                // match the 10 checked in onRecordsLoaded.
                presenter.loadRecords(AppContext.getInstance().getUserId(), page + "", "10");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshRecords();
            }
        });
        //全选
        delete.setOnClickListener(this);
        //提交发票
        place.setOnClickListener(this);
    }

    //显示空页面
    private void showEmptyView() {
        // Runs at most once, because onRecordsLoaded calls this only while emptyText is still
        // null, and a ViewStub can be inflated only a single time.
        viewStub.inflate();
        // The empty text lives in the stub's layout, so it can only be found after inflate.
        emptyText = (TextView) findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.invoice_no_data));
        Drawable top = getResources().getDrawable(R.drawable.landfront_ee);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
    }

    //跳转页面
    private void submitInvoice() {
        // Adds the accid and the id of each selected record, each followed by a comma; with
        // selected accids A1 and A2 this builds A1,A2, and the last comma is cut off below.
        StringBuilder ids = new StringBuilder();
        StringBuilder invoiceId = new StringBuilder();
        for (RecordBean recordBean : records) {
            if (recordBean.isSelected()) {
                ids.append(recordBean.getAccid()).append(",");
                invoiceId.append(recordBean.getId()).append(",");
            }
        }
        // With nothing selected both builders stay empty, so only the message is shown and no
        // screen is opened.
        if (StringUtils.isEmpty(ids.toString()))
            showMessageDialog(getString(R.string.choose_the_order));
        else {
            Intent intent = new Intent(this, InvoiceDetailsActivity.class);
            IntentUtils.putExtra(intent, "ids", ids.substring(0, ids.length() - 1));
            IntentUtils.putExtra(intent, "invoiceId", invoiceId.substring(0, invoiceId.length() - 1));
            // The total is passed as the displayed text, so updateSelectionTotal must have run after the
            // last selection change.
            IntentUtils.putExtra(intent, "invoicePrice", price.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_invoice_list);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        presenter = new InvoicePresenter2();
        presenter.attachView(this);
        setupViews();
    }


    @Override
    protected void onEvent(String event, Object extra) {
        super.onEvent(event, extra);
        // This is the same action string that getPermissions returns; when it arrives the list
        // closes.
        if (event.equals("com.cb.notification.MAKE_INVOICE_SUCCESS")) finish();
    }

    @Override
    public void onRecordsLoaded(List<RecordBean> records) {
        finishLoading(true);
        // The parameter shadows the field: new rows are appended to this.records, and the whole
        // list is handed back to the adapter.
        if (records != null && records.size() > 0) {
            this.records.addAll(records);
            adapter.setData(this.records);
            // A page shorter than 10 is taken as the last one; for example, a page of 7 ends
            // load-more, while a page of exactly 10 leaves it open.
            if (records.size() != 10) refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // This checks the accumulated list, not the page, so an empty later page keeps the rows
        // already shown.
        if (this.records.size() == 0) {
            adapter.setData(this.records);
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyText == null) {
                showEmptyView();
            }
        } else {
            mainLayout.setVisibility(View.GONE);
        }
        // Recomputed here because a refresh clears the list, and new rows change whether
        // everything is selected.
        updateSelectionTotal();
        page++;
    }

    //计算总价信息
    void updateSelectionTotal() {
        // Sums the payment of every selected record. A selected record with an empty payment still
        // counts toward the number but adds nothing. Example: selected payments 12.5 and 3 give
        // num 2 and price 15.50.
        double summSum = 0;
        int selectNumber = 0;
        for (RecordBean record : records) {
            if (record.isSelected()) {
                selectNumber = selectNumber + 1;
                String payment = record.getPayment();
                if (!StringUtils.isEmpty(payment)) {
                    double payMoney = Double.valueOf(payment);
                    summSum = summSum + payMoney;
                }
            }
        }
        num.setText(selectNumber + "");
        price.setText(new DecimalFormat("0.00").format(summSum));
        // With an empty list both sides are 0, so the all-selected icon is shown.
        if (selectNumber == records.size()) {
            //已全选
            selectAllFlag = 1;
            delete.setImageResource(R.drawable.status_bar_battery_bg_day);
        } else {
            selectAllFlag = 0;
            delete.setImageResource(R.drawable.routing_preference_bg_normal_night);
        }
    }

    //刷新列表
    public void refreshRecords() {
        // The list is cleared before the request, but the adapter only gets the new data when
        // onRecordsLoaded runs.
        records.clear();
        page = 1;
        presenter.loadRecords(AppContext.getInstance().getUserId(), page + "", "10");
    }

    @Override
    protected String[] getPermissions() {
        // Returns the single event action that this screen reacts to in onEvent.
        return new String[]{"com.cb.notification.MAKE_INVOICE_SUCCESS"};
    }

    @Override
    public void onLoadFailed() {
        // Only the refresh layout is reset here; page and the list stay unchanged, so a later
        // load-more asks for the same page again.
        finishLoading(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                //全选
                if (selectAllFlag == 0) {
                    selectAllFlag = 1;//选中
                    delete.setImageResource(R.drawable.status_bar_battery_bg_day);
                    for (RecordBean recordBean : records)
                        recordBean.setSelected(true);//为选中状态
                } else {
                    selectAllFlag = 0;//未选中
                    delete.setImageResource(R.drawable.routing_preference_bg_normal_night);
                    for (RecordBean recordBean : records)
                        recordBean.setSelected(false);//为未选中状态
                }
                // Sets the whole list again so that every row redraws with its new selected flag.
                adapter.setData(records);
                updateSelectionTotal();
                break;
            case R.id.place:
                submitInvoice();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
