/*
 * Lists coupons the user can buy with points, page by page, and exchanges the checked one.
 * initData binds the views and sets up the title bar's exchange button, the refresh and load-more
 * listeners, and the list. A refresh goes through reloadCoupons, which empties coupons and
 * restarts at page 1, while load-more asks for page pageNo. parseCoupons appends each successful
 * page and advances pageNo. A tap on a row leaves at most one coupon checked, and the exchange
 * button sends that coupon to the server. On success the screen broadcasts the points spent, so
 * IntegralActivity can lower its total, and then closes.
 */
package com.drareNix.tingche.payment.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.payment.data.bean.CouponExchangeBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.TextSpanUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.drareNix.tingche.view.refresh.PullToRefreshBase;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.notify.center.core.sender.BroadcastSender;
import org.json.JSONException;

/**
 * 优惠券兑换
 */

public class ExchangeCouponActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;

    /**
     * Stays null until showEmptyView inflates the stub. parseCoupons treats that null as the sign
     * that the stub is not yet inflated, since a ViewStub can be inflated only once.
     */
    TextView emptyText;

    @BindView(R.id.view_stub)
    ViewStub viewStub;

    CurrencyAdapter adapter;
    /**
     * Holds all pages loaded so far, in arrival order. The adapter is handed this same list, and
     * reloadCoupons empties it.
     */
    List<CouponExchangeBean> coupons;
    /**
     * Holds the number of the next page to ask for. reloadCoupons sets it to 1 and each parsed
     * page adds one; before the first reload it holds the int default 0.
     */
    private int pageNo;
    /**
     * Set by the exchange button to the checked coupon, then read again inside exchangeCoupon and
     * its success callback for the points value.
     */
    private CouponExchangeBean selectedCoupon;

    private void finishLoading(boolean success) {
        // This runs before parseCoupons, so pageNo is still the number of the page just requested.
        refreshLayout.setEnabledByType(pageNo, success);
    }

    private void parseCoupons(String body) throws JSONException {
        // A null body leaves the list, the no-more-data state and pageNo untouched.
        if (body != null) {
            List<CouponExchangeBean> lists = ResponseParser.getInstance().parseList(body, CouponExchangeBean[].class);
            coupons.addAll(lists);
            // The check covers the whole accumulated list, so an empty later page keeps the
            // earlier rows. mainLayout is shown only when nothing at all has been loaded, and is
            // hidden otherwise.
            if (coupons.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
                if (emptyText == null) {
                    showEmptyView();
                }
            } else {
                mainLayout.setVisibility(View.GONE);
            }
            adapter.setData(coupons);
            // The page size is 10, as sent in loadCouponPage. Any other count, such as 7, passes
            // true to setNoMoreData, and exactly 10 passes false. Keep this check in step with pageSize.
            if (lists.size() != 10) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            // Advanced even for a short or empty page. A parse failure above throws before this
            // line, so the same page is requested next time.
            pageNo++;
        }
    }

    private void initRecyclerView() {
        coupons = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CurrencyAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CouponExchangeBean>() {
            @Override
            public void onItemClick(CouponExchangeBean object, int position) {
                // Coupons are matched by reference. The tapped one flips its check and every other
                // one is cleared. For example, with A checked, tapping B leaves only B checked,
                // and tapping B again leaves none.
                for (CouponExchangeBean bean : coupons) {
                    if (object == bean) {
                        if (bean.isSelect()) {
                            bean.setSelect(false);
                        } else {
                            bean.setSelect(true);
                        }
                    } else {
                        bean.setSelect(false);
                    }
                }
                adapter.setData(coupons);
            }
        });
    }

    private void showEmptyView() {
        viewStub.inflate();
        // defaultText exists only after inflate() replaces the stub, so this lookup must come
        // after it.
        emptyText = (TextView) findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.exchange_coupon_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_coupon);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        // Binding must come after setContentLayout, because the bound views are looked up in the
        // content view.
        ButterKnife.bind(this);

        showNavigationBar(false);
        navigationBar.setTitle("积分兑换");
        navigationBar.setRightButton("兑换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on each press so that a coupon from an earlier press is never sent. If no
                // coupon is checked, nothing is sent.
                selectedCoupon = null;
                // Given the single-check rule from the item click, this finds at most one coupon.
                // If several were checked, the last one in the list would win.
                for (CouponExchangeBean bean : coupons) {
                    if (bean.isSelect()) {
                        selectedCoupon = bean;
                    }
                }
                if (selectedCoupon != null) {
                    exchangeCoupon(String.valueOf(selectedCoupon.getYhqid()));
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadCoupons();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCouponPage();
            }
        });
        // Creates coupons and the adapter, which parseCoupons and both listeners depend on.
        initRecyclerView();
    }

    /**
     * 兑换优惠券
     */
    public void exchangeCoupon(String couponId) {
        showProgressDialog(getResources().getString(R.string.loading));
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        params.put("yhqid", couponId);
        // jf is the coupon's demand, read from selectedCoupon rather than derived from couponId.
        // selectedCoupon must therefore be set before this method is called.
        params.put("jf", String.valueOf(selectedCoupon.getDemand()));
        params.put("hyid", SharedPrefUtils.get(context, "user_id"));
        signer.sign(params);
        String url = "/mobile/user/duiHuanYouHuiQuan";
        requestApi(url, params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only closes the dialog. No message is shown and the screen
                // stays open.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        showMessageDialog("兑换成功");
                        // The payload is the demand as a decimal string. IntegralActivity's
                        // onEvent parses it with Integer.parseInt and subtracts it from its total.
                        BroadcastSender.getInstance().send("com.cb.notification.EXCHANGE_COUPON_SUCCESS", String.valueOf(selectedCoupon.getDemand()));
                        finish();
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    // A parsing error is only logged; the dialog has already been closed.
                    e.printStackTrace();
                }
            }
        });
    }

    public void reloadCoupons() {
        // Emptying the list before resetting to page 1 stops a reload from appending to the old
        // rows.
        coupons.clear();
        pageNo = 1;
        loadCouponPage();
    }

    public void loadCouponPage() {
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap();
        params.put("hyid", SharedPrefUtils.get(context, "user_id"));
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        signer.sign(params);
        String url = "/mobile/user/queryCouponExchangeList";
        requestApi(url, params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
                finishLoading(false);
            }

            @Override
            public void onSuccess(String response) {
                // Runs on every reply, including one the server marks as failed, and before the
                // body is parsed.
                finishLoading(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        parseCoupons(response);
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reloadCoupons();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadCouponPage();
    }

    /**
     * 可兑换优惠券列表适配器
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter<CouponExchangeBean, RecyclerView.ViewHolder> {

        public CurrencyAdapter(Context context) {
            super(context);
        }

        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = inflater.inflate(R.layout.select_coupon_item, parent ,false);
            return new ViewHolder(itemView);
        }

        public void bindItemView(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CouponExchangeBean bean = items.get(position);
            holder.price.setText(String.format(context.getResources().getString(R.string.yuan_3), bean.getNumber()));
            holder.title.setText(String.format(context.getResources().getString(R.string.exchange_validity), bean.getYxq()));
            holder.integral.setText(String.format(context.getResources().getString(R.string.exchange_integral), bean.getDemand()));
            // Both branches set the checkbox, because rows are reused and may still show another
            // coupon's state.
            if (bean.isSelect()) {
                holder.select.setChecked(true);
            } else {
                holder.select.setChecked(false);
            }
            // A require above 0 is formatted into coupon_title; 0 or below gets the fixed
            // general-coupon label.
            if (bean.getRequire() > 0) {
                holder.require.setText(String.format(context.getResources().getString(R.string.coupon_title), bean.getRequire()));
            } else {
                holder.require.setText("通用优惠券");
            }
            // The amount large and its 元 smaller ("10元": "10" at 20sp, "元" at 14sp).
            TextSpanUtils.applyStyle(context, holder.price, holder.price.length() - 1, 20, 14);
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

        /**
         * Its fields are filled by the ViewHolder_ViewBinding class when the constructor calls
         * ButterKnife.bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.leftLayout)
            LinearLayout leftLayout;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.integral)
            TextView integral;
            @BindView(R.id.select)
            AppCompatCheckBox select;
            @BindView(R.id.require)
            TextView require;
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
