/*
 * Lists the current user's recharge records as a paged list with pull-to-refresh and load-more.
 * onCreateView inflates and binds once, and initViews wires refresh and load-more. requestData
 * fetches page pageNo with a page size of 10, and loadRecords appends the parsed rows to records
 * and moves pageNo on. refresh empties records and restarts from page 1. Rows show the transaction
 * date, a payment-type label chosen from the payment code, and the amount.
 */
package com.drareNix.tingche.payment.ui.fragment;

import android.app.Activity;
import android.content.Context;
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

import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.payment.data.bean.RecordBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseFragment;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class RechargeFragment extends BaseFragment {
    /**
     * Null until showEmptyView inflates the view stub; the null check in loadRecords relies on
     * this so the stub is inflated at most once.
     */
    TextView emptyText;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    CurrencyAdapter adapter;
    List<RecordBean> records;
    private View rootView;
    /**
     * Page to request next; starts at 1, advances only after a parsed page and is reset by
     * refresh.
     */
    private int pageNo = 1;

    /**
     * Appends the parsed rows, toggles the empty state and ends paging when a page has fewer rows
     * than the pageSize of 10 sent by requestData. For example, 10 rows keep load-more on and move
     * pageNo from 1 to 2, while 3 rows turn it off.
     */
    private void loadRecords(String response) throws JSONException {
        // A null reply is skipped entirely: records, the adapter and pageNo stay as they were.
        if (response != null) {
            List<RecordBean> beans = ResponseParser.getInstance().parseList(response, RecordBean[].class);
            records.addAll(beans);
            if (records.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
                if (emptyText == null) {
                    showEmptyView();     //显示空白
                }
            } else {
                mainLayout.setVisibility(View.GONE);
            }
            adapter.setData(records);
            //判断是否是最后一页，每页显示10条，每页加载完成之后自增一次
            if (beans.size() != 10) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            pageNo++;
        }
    }

    /**
     * Besides passing pageNo and the outcome to setEnabledByType, this sets the no-more-data flag
     * to the opposite of hasMore, so finishLoading(true) clears it.
     */
    private void finishLoading(boolean hasMore) {
        refreshLayout.setEnabledByType(pageNo, hasMore);
        refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * Needs the bound views, so it runs from onCreateView after ButterKnife.bind; it also creates
     * records, which refresh and loadRecords use.
     */
    private void initViews() {
        records = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CurrencyAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // 设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // 设置上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    private void showEmptyView() {
        // defaultText lives in the stub's layout, so it can be found only after this inflate.
        viewStub.inflate();
        emptyText = (TextView) rootView.findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.no_order_information));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_chargerecord);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void refresh() {
        // Resetting both records and pageNo makes the next reply replace the list rather than
        // extend it.
        records.clear();
        pageNo = 1;
        requestData();
    }

    /**
     * Builds the page request from the saved user id, pageNo and page size 10, and signs the map
     * only after every entry is in it. Load-more calls this directly, so it fetches whatever page
     * pageNo names.
     */
    public void requestData() {
        RequestSigner requestSigner = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        requestSigner.sign(params);
        requestServer("/mobile/user/queryUserRechargeToAjax", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
                // A network error calls setEnabledByType directly, leaving the no-more-data flag
                // and pageNo as they were, so load-more retries the same page.
                refreshLayout.setEnabledByType(pageNo, false);
            }

            @Override
            public void onResponse(String response) {
                // Runs first and clears the no-more-data flag; on success loadRecords then sets it
                // again from the row count.
                finishLoading(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        loadRecords(response);
                    } else {
                        // An unsuccessful reply only shows its message, leaving the flag cleared
                        // and pageNo unchanged.
                        showToastMessage(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    // Parse errors are reported, the adapter is synced with the list, and pageNo
                    // stays as it was.
                    e.printStackTrace();
                    showToastMessage(getString(R.string.loading_fail));
                    adapter.setData(records);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is cached, so binding and initViews happen only on the first call;
        // later calls return the same tree and loaded rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_lock_cunstomer, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    public static class CurrencyAdapter extends BaseRecyclerAdapter {

        private WeakReference<Activity> activityRef;
        private Context context;

        /**
         * Keeps the activity as context for the strings and colors looked up in bindItem.
         */
        public CurrencyAdapter(Activity activity) {
            super(activity);
            activityRef = new WeakReference<>(activity);
            context = activityRef.get();
        }

        public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.record_item, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Fills one row from dataList at position with the transaction date, the payment-type
         * label and the amount.
         */
        public void bindItem(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            RecordBean depositModel = (RecordBean) dataList.get(position);
            holder.time.setText(depositModel.getTransdate());
            // Payment codes "X", "W", "Z", "Q" and "YHQ" each select a string. Any other code
            // clears payType.
            if ("X".equals(depositModel.getZffs())) {
                holder.payType.setText(context.getResources().getString(R.string.cash_payment));
            } else if ("W".equals(depositModel.getZffs())) {
                holder.payType.setText(context.getResources().getString(R.string.weixin_pay));
            } else if ("Z".equals(depositModel.getZffs())) {
                holder.payType.setText(context.getResources().getString(R.string.zfb_payment));
            } else if ("Q".equals(depositModel.getZffs())) {
                holder.payType.setText(context.getResources().getString(R.string.bag_payment));
            } else if ("YHQ".equals(depositModel.getZffs())) {
                holder.payType.setText(context.getResources().getString(R.string.user_coupon));
            } else {
                holder.payType.setText("");
            }
            holder.price.setTextColor(context.getResources().getColor(R.color.app_style));
            // The amount is shown as given after a "+ ¥" prefix, e.g. a payment of 25 shows as +
            // ¥25.
            holder.price.setText("+ ¥" + depositModel.getPayment());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds since onCreateViewHolder returns only this adapter's ViewHolder.
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        class ViewHolder  extends RecyclerView.ViewHolder {
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.payType)
            TextView payType;
            @BindView(R.id.price)
            TextView price;

            ViewHolder(View view) {
                super(view);
                // Fills time, payType and price through the generated holder binding before
                // bindItem reads them.
                ButterKnife.bind(this, view);
            }
        }
    }
}
