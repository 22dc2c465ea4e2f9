/*
 * Shows the user's points total and a paged list of point records, with a button that opens the
 * coupon exchange screen. initData picks this screen's views in the shared layout and calls
 * initView. initView sets up the list, registers for events and asks for the total; the first page
 * of records is requested only from the total's success path. Load-more fetches later pages, and
 * each parsed page advances pageNo. When ExchangeCouponActivity broadcasts a successful exchange,
 * onEvent subtracts the spent points from the shown total and reloads the records from page 1.
 */
package com.drareNix.tingche.payment.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.payment.data.bean.IntegralBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分列表
 */
@Route(path = "/paymentLibrary/IntegralActivity", extras = 32)
public class IntegralActivity extends BaseActivity {

    @BindView(R.id.integral)
    TextView integral;

    @BindView(R.id.exchange)
    TextView exchange;

    @BindView(R.id.oldRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.oldRefreshLayout)
    BaseSmartRefreshLayout refreshLayout;

    /**
     * Stays null until showEmptyView inflates the stub, and parseRecords uses that null to inflate
     * it only once.
     */
    TextView emptyText;

    @BindView(R.id.view_stub)
    ViewStub viewStub;

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    /**
     * Holds the last known points total. It stays 0 until a total reply with data arrives, and
     * onEvent lowers it after each exchange.
     */
    private int totalIntegral;
    CurrencyAdapter adapter;
    /**
     * Holds the records from all pages loaded so far. It is created in initView before
     * loadTotalIntegral, whose success path clears it.
     */
    List<IntegralBean> integralRecords;
    /**
     * Holds the next page to ask for. It starts at 1 and reloadRecords resets it to 1.
     */
    private int pageNo = 1;
    private void parseRecords(String body) throws JSONException {
        // A parse failure throws to the handler in loadIntegralRecords, which logs it and shows
        // loading_fail; pageNo is not advanced.
        List<IntegralBean> integrals = ResponseParser.getInstance().parseList(body, IntegralBean[].class);
        integralRecords.addAll(integrals);
        // The check covers all loaded records, so mainLayout is shown only when nothing at all has
        // been loaded.
        if (integralRecords.isEmpty() || integralRecords.size() == 0) {
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyText == null) {
                showEmptyView();
            }
        } else {

            mainLayout.setVisibility(View.GONE);
        }
        adapter.setData(integralRecords);
        // A count other than 10, the pageSize sent in loadIntegralRecords, passes true to setNoMoreData, and
        // exactly 10 passes false.
        if (integrals.size() != 10) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Advanced even for a short page, so the next load-more asks for the following page.
        pageNo ++;
    }

    /**
     * This passes !success to setNoMoreData. A successful reply then runs parseRecords, which calls setNoMoreData again
     * with its own page-size result.
     */
    private void finishLoading(boolean success) {
        refreshLayout.setEnabledByType(pageNo, success);
        refreshLayout.setNoMoreData(!success);
    }

    private void initView() {

        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.user_integral));

        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntegralActivity.this, ExchangeCouponActivity.class);
                startActivity(intent);
            }
        });

        // The list must exist before loadTotalIntegral runs, because that method's success path
        // calls reloadRecords, which clears it.
        integralRecords = new ArrayList<IntegralBean>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CurrencyAdapter(this);
        recyclerView.setAdapter(adapter);
        loadTotalIntegral();
        // Registration lets onEvent receive the exchange-success key; onDestroy undoes it.
        registerEventBus();
        // Pull-down refresh is off and its header has no height, so only load-more pages the list.
        // A reload comes only from loadTotalIntegral or onEvent.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setHeaderHeight(0.0F);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadIntegralRecords();
            }
        });
    }

    private void showEmptyView() {
        // Must run only once, because a ViewStub can be inflated only once; the null check on
        // emptyText in parseRecords ensures this.
        viewStub.inflate();
        emptyText = (TextView) findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.integral_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_credit);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    protected void initData() {

        setContentLayout(R.layout.activity_integral);
        // The layout is shared with the newer points screen; this screen shows its own views instead of that one's.
        findViewById(R.id.oldIntegralLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.llTop).setVisibility(View.GONE);
        findViewById(R.id.integralListLayout).setVisibility(View.GONE);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        initView();
    }

    @Override
    protected void onEvent(String key, Object target) {
        super.onEvent(key, target);
        // Example: with totalIntegral 500 and payload "100", the view shows 400, totalIntegral
        // becomes 400, and the records reload from page 1. The payload is the coupon demand sent
        // by ExchangeCouponActivity; a non-numeric payload makes Integer.parseInt throw
        // NumberFormatException.
        if (key.equals("com.cb.notification.EXCHANGE_COUPON_SUCCESS")) {
            String integralString = (String) target;
            int integral = totalIntegral - Integer.parseInt(integralString);
            this.integral.setText(String.valueOf(integral));
            totalIntegral = integral;
            reloadRecords();
        }
    }

    public static class CurrencyAdapter extends BaseRecyclerAdapter<IntegralBean, RecyclerView.ViewHolder> {

        public CurrencyAdapter(Context context) {
            super(context);
        }

        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = inflater.inflate(R.layout.integral_item, parent ,false);
            return new ViewHolder(itemView);
        }

        public void bindItemView(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            IntegralBean bean = items.get(position);
            holder.remarks.setText(bean.getRemarks());
            holder.time.setText(bean.getTime());
            // An empty jf clears this view's text. "5" shows "+5" in green, while "0" and "-3"
            // are shown as they are in red_del. A non-numeric jf throws.
            if (!StringUtils.isEmpty(bean.getJf())) {
                if (Integer.valueOf(bean.getJf()) > 0) {
                    holder.integral.setText("+" + bean.getJf());
                    holder.integral.setTextColor(context.getResources().getColor(R.color.old_points_gain));
                } else {
                    holder.integral.setText(bean.getJf());
                    holder.integral.setTextColor(context.getResources().getColor(R.color.red_del));
                }
            } else {
                holder.integral.setText("");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns this adapter's
            // ViewHolder.
            bindItemView((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.remarks)
            TextView remarks;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.integral)
            TextView integral;
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    public void loadTotalIntegral() {
        // This request's callbacks close the dialog opened here. On the success path, the
        // callbacks of loadIntegralRecords close it again.
        showProgressDialog("加载中...");
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.get(context, "user_id"));
        signer.sign(params);
        String url = "/mobile/userscore/findUserscoreSum";
        sendRequest(url, params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        JSONArray array = new JSONObject(response).getJSONArray("data");
                        // An empty data array shows "0" but leaves totalIntegral at its previous
                        // value. Either way the records are reloaded afterwards.
                        if (array.length() > 0) {
                            // Reads zjf from the first element only. A missing zjf makes getInt
                            // throw JSONException; the catch below then shows loading_fail and
                            // skips reloadRecords.
                            totalIntegral = new JSONObject(response).getJSONArray("data").getJSONObject(0).getInt("zjf");
                            integral.setText(String.valueOf(totalIntegral));
                        } else {
                            integral.setText("0");
                        }
                        reloadRecords();
                    } else {
                        // A server-side failure shows the server's message and loads no records.
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessageDialog(getResources().getString(R.string.loading_fail));
                }
            }
        });
    }

    public void reloadRecords() {
        integralRecords.clear();
        pageNo = 1;
        loadIntegralRecords();
    }

    /**
     * 取得积分记录
     */
    public void loadIntegralRecords() {
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.get(context, "user_id"));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "10");
        signer.sign(params);
        String url = "/mobile/userscore/findUserscore";
        requestApi(url, params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Through finishLoading this marks the list as having no more data; the shared
                // handler then reports the error.
                finishLoading(false);
                dismissProgressDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                // Runs before parsing, so on a good reply the setNoMoreData call in parseRecords
                // is the one that takes effect.
                finishLoading(true);
                dismissProgressDialog();
                try {
                    // A reply the server marks as failed is passed over silently, with no message
                    // and no page advance.
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        parseRecords(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessageDialog(getResources().getString(R.string.loading_fail));
                }
            }
        });
    }

    @Override
    protected String[] getPermissions() {
        // Returns the same key that onEvent checks and that ExchangeCouponActivity broadcasts
        // after an exchange.
        return new String[] { "com.cb.notification.EXCHANGE_COUPON_SUCCESS" };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initView.
        unregisterEventBus();
    }
}
