/*
 * Shows the current user's deposit records as a paged list with pull-to-refresh and load-more.
 * onCreateView inflates and binds the layout once and runs initViews, which builds the adapter and
 * routes refresh to refresh() and load-more to requestData(). requestData signs and sends a
 * request for page pageNo. A successful reply goes to loadRecords, which appends the parsed rows
 * to records, hands the whole list to the adapter and advances pageNo. Tapping a row opens a
 * detail screen for that record.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.bean.DepositRecordModel;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseFragment;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StringUtils;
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
import java.util.Locale;

import org.json.JSONException;

/**
 * 功能描述：押金记录
 */
public class DepositRecordFragment extends BaseFragment {
    /**
     * Stays null until showEmptyView inflates the view stub; loadRecords checks it so the stub,
     * which can be inflated only once, is never inflated again.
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
    /**
     * Every row loaded since the last refresh, in page order; the adapter is always given this
     * whole list.
     */
    List<DepositRecordModel> records;
    private View rootView;
    /**
     * Page to request next, starting at 1; it advances only after a page is parsed, and refresh
     * resets it.
     */
    private int pageNo = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Parses the reply's rows, appends them, toggles the empty state and sets the no-more-data
     * flag from the page length. A page shorter than the pageSize of 10 sent by requestData is
     * taken as the last. For example, 10 rows on page 1 keep load-more open and move pageNo to 2,
     * while 4 rows end paging. A final page of exactly 10 leaves one more request, which returns
     * nothing.
     */
    private void loadRecords(String response) throws JSONException {
        List<DepositRecordModel> beans = ResponseParser.getInstance().parseList(response, DepositRecordModel[].class);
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

    /**
     * Hands pageNo and the outcome to the refresh layout's setEnabledByType; the callbacks always
     * call it while pageNo still names the page just requested.
     */
    private void finishLoading(boolean hasMore) {
        refreshLayout.setEnabledByType(pageNo, hasMore);
    }

    /**
     * Must follow ButterKnife.bind, as it uses the bound recyclerView and refreshLayout; it also
     * creates records, which refresh and loadRecords depend on.
     */
    private void initViews() {
        records = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CurrencyAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<DepositRecordModel>() {
            @Override
            public void onItemClick(DepositRecordModel item, int position) {
                //跳转到详情
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped record as a Parcelable under the key
                // depositRecord.
                bundle.putParcelable("depositRecord",item);
                ARouter.getInstance().build("/depositlibrary/DepositRecordDetainActivity").with(bundle).navigation();
            }
        });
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
        // defaultText belongs to the stub's layout, so rootView can find it only after this
        // inflate.
        viewStub.inflate();
        emptyText = (TextView) rootView.findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.record_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_chargerecord);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Emptying records and resetting pageNo first makes the reply replace the list rather than
     * extend it.
     */
    public void refresh() {
        records.clear();
        pageNo = 1;
        requestData();
    }

    /**
     * Sends the stored user id, pageNo and a page size of 10, signing the map only once every
     * entry is in it. Load-more calls this directly, so it fetches whatever page pageNo currently
     * names.
     */
    public void requestData() {
        RequestSigner requestSigner = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        requestSigner.sign(params);
        requestServer("/mobile/moneyback/listPastMoneyBackByHyid", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
                // On a network error records and pageNo are untouched, so the next load-more asks
                // for the same page.
                finishLoading(false);
            }

            @Override
            public void onResponse(String response) {
                // Runs before the reply is checked; the failure paths below repeat the call with
                // false.
                finishLoading(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        loadRecords(response);
                    } else {
                        // An unsuccessful reply only shows its message; nothing is appended and
                        // pageNo still names the same page.
                        showToastMessage(ResponseParser.getInstance().getMessage(response));
                        finishLoading(false);
                    }
                } catch (Exception e) {
                    // A parse exception is reported and loading is marked failed. records and
                    // pageNo keep their previous state.
                    e.printStackTrace();
                    showToastMessage(getString(R.string.loading_fail));
                    adapter.setData(records);
                    finishLoading(false);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached, so inflating, binding and initViews happen only on the first call;
        // later calls return the same tree with its listeners and loaded rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_lock_cunstomer, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    /**
     * 押金记录Adapter
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter {

        private WeakReference<Activity> activityRef;
        /**
         * Read from the weak reference once at construction; bindItem takes every string and color
         * through it.
         */
        private Context context;

        public CurrencyAdapter(Activity activity) {
            super(activity);
            activityRef = new WeakReference<>(activity);
            context = activityRef.get();
        }

        public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.deposit_record_item, parent, false);
            return new ViewHolder(itemView);
        }

        public void bindItem(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            DepositRecordModel depositRecordModel = (DepositRecordModel) dataList.get(position);
            // Keeps the card's last four characters. For example, a card ending in 1234 gives the
            // format's prefix, then the bank name, then 1234. A card that is blank after trimming
            // clears the label.
            if (!StringUtils.isEmpty(depositRecordModel.getBankcard().trim())) {
                String bankcard = depositRecordModel.getBankcard().substring(depositRecordModel.getBankcard().length() - 4, depositRecordModel.getBankcard().length());
                String cardString = String.format(Locale.getDefault(),"提现到%s%s",depositRecordModel.getBankName(),bankcard);
                holder.bankName.setText(cardString);
            } else {
                holder.bankName.setText("");
            }
            holder.time.setText(depositRecordModel.getCreateTime());
            // Status 1 is grey and 2 uses the app style color. Status 3 and 4 are green. Any other
            // value gets the fifth label in the app style color.
            if(depositRecordModel.getStatus().equals("1")){
                holder.state.setText(context.getResources().getString(R.string.deposit_status_1));
                holder.state.setTextColor(context.getResources().getColor(R.color.app_grey));
            }else if(depositRecordModel.getStatus().equals("2")){
                holder.state.setText(context.getResources().getString(R.string.deposit_status_2));
                holder.state.setTextColor(context.getResources().getColor(R.color.app_style));
            }else if(depositRecordModel.getStatus().equals("3")){
                holder.state.setText(context.getResources().getString(R.string.deposit_status_3));
                holder.state.setTextColor(context.getResources().getColor(R.color.app_green));
            }else if(depositRecordModel.getStatus().equals("4")){
                holder.state.setText(context.getResources().getString(R.string.deposit_status_4));
                holder.state.setTextColor(context.getResources().getColor(R.color.app_green));
            }else {
                holder.state.setText(context.getResources().getString(R.string.deposit_status_5));
                holder.state.setTextColor(context.getResources().getColor(R.color.app_style));
            }
            holder.price.setText(PriceUtils.format(depositRecordModel.getMoney()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.state)
            TextView state;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.bankName)
            TextView bankName;

            ViewHolder(View view) {
                super(view);
                // Fills the four TextView fields through the generated holder binding before
                // bindItem reads them.
                ButterKnife.bind(this, view);
            }
        }
    }
}
