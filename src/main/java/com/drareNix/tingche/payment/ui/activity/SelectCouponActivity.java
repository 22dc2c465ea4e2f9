/*
 * Shows the coupons usable for a payment, fetched from the server ten per page, and broadcasts the
 * one the user taps before closing. initData sets the layout and runs initViews, which reads the
 * price and account extras and wires the list, the adapter and the refresh listeners. In this
 * class, requests start only from those listeners: a pull to refresh clears coupons and resets
 * pageNo through refreshCoupons, load-more calls requestCoupons directly, and parseCoupons appends
 * a successful reply. coupons and pageNo are the state these callbacks share.
 */
package com.drareNix.tingche.payment.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.payment.data.bean.UsesCoupon;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.TextSpanUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 可用优惠劵列表
 */

@Route(extras = 32, path = "/paymentLibrary/SelectCouponActivity")
public class SelectCouponActivity extends BaseActivity {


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
     * The next page to ask for, starting at 1. parseCoupons advances it only after a full page of
     * ten, and refreshCoupons sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * showEmptyView sets this once it has inflated the stub; when it is non-null, the empty view
     * already exists.
     */
    TextView defaultTextView;
    /**
     * Every coupon loaded so far, across all pages. The adapter is given this list, and item
     * clicks index into it by position.
     */
    List<UsesCoupon> coupons;
    /**
     * Read from the "price" extra and sent as the "payment" request parameter.
     */
    private String price;
    /**
     * Starts empty. initViews overwrites it with the "accid" extra, which may be null when
     * that extra is absent.
     */
    private String accountId = "";


    /**
     * Appends one page to coupons and decides whether more pages exist. A page shorter than ten
     * ends load-more: with pageNo 2, a reply of 10 items moves pageNo to 3, while a reply of 4
     * marks no more data and leaves pageNo at 2. A null reply changes nothing.
     */
    private void parseCoupons(String str) throws JSONException {
        if (str == null) return;
        // Below, the size of this page, not the running total, decides whether another page is
        // requested.
        List<UsesCoupon> coupons = ResponseParser.getInstance().parseArray(str, UsesCoupon[].class);
        this.coupons.addAll(coupons);
        if (this.coupons.size() == 0 && this.coupons.size() == 0) {
            showEmptyView();
        } else {
            mainLayout.setVisibility(View.GONE);
        }
        // The whole running list is handed over each time, not just the new page.
        adapter.setData(this.coupons);
        if (coupons.size() != 10) refreshLayout.finishLoadMoreWithNoMoreData();
        else pageNo++;
    }

    /**
     * 完成下拉刷新
     *
     * @param success
     */
    private void finishRefresh(boolean success) {
        refreshLayout.setEnabledByType(pageNo, success);
    }

    /**
     * coupons must be created here, before any request, because parseCoupons and refreshCoupons
     * use it without a null check.
     */
    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                price = bundle.getString("price");
                accountId = bundle.getString("accid");
            }
        }
        coupons = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CurrencyAdapter(this);
        recyclerView.setAdapter(adapter);
        // A tap sends the coupon at that position of coupons as the broadcast payload and then
        // closes the screen, so the choice reaches listeners of that action, not an activity
        // result.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.SELECT_COUPON_SUCCESS", coupons.get(position));
                finish();

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshCoupons();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestCoupons();
            }
        });
    }


    /**
     * Makes mainLayout visible. Only on the first call does it inflate the stub and set the
     * no-data text with its image above; later calls just show the layout again, because a
     * ViewStub can be inflated only once.
     */
    private void showEmptyView() {
        mainLayout.setVisibility(View.VISIBLE);
        if (defaultTextView != null) return;
        viewStub.inflate();
        defaultTextView = (TextView) findViewById(R.id.defaultText);
        defaultTextView.setText(getString(R.string.coupon_order_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_coupon);
        defaultTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.choose_coupon));
        // initViews uses recyclerView and refreshLayout, so it runs after the content layout is
        // set.
        initViews();
    }


    /**
     * 刷新
     */
    public void refreshCoupons() {
        // Clearing first and restarting at page 1 makes a refresh replace the rows instead of
        // appending to them.
        coupons.clear();
        pageNo = 1;
        requestCoupons();
    }


    /**
     * 发送请求分页加载
     */
    public void requestCoupons() {
        // Builds the page request from the stored user id, account, price and pageNo, and calls
        // sign only after all five parameters are in the map. The pageSize of 10 must match the 10
        // that parseCoupons compares against.
        RequestSigner signer = new RequestSigner();
        final Map<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("accid", accountId);
        params.put("payment", price);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        signer.sign(params);
        sendRequest("/mobile/collectFees/usableCoupon", params, new ResultCallback<String>() {
            @Override
            public void onFailure(Request call, Exception e) {
                ErrorHandler.getInstance().handle(e);
                finishRefresh(false);
            }

            @Override
            public void onSuccess(String response) {
                // The refresh state is ended before parsing, so it closes even when the reply is
                // an error or cannot be parsed.
                finishRefresh(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        parseCoupons(response);
                    } else {
                        // A reply the server marks as failed shows its message and the empty view,
                        // and the list stays as it was.
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                        showEmptyView();
                    }
                } catch (Exception e) {
                    // An exception while parsing is only logged; coupons and pageNo keep their
                    // earlier values.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 列表适配器
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter {


        /**
         * The side margin of each row in pixels, converted once from 12dp for this screen's
         * density.
         */
        private int itemMargin;

        public CurrencyAdapter(Activity activity) {
            super(activity);
            itemMargin = DensityUtils.dip2px(activity, 12.0F);
        }

        public ViewHolder createCouponHolder(
                ViewGroup parent,
                int viewType) {
            // The row is inflated with parent only for its layout params and is not attached,
            // because RecyclerView adds it itself.
            View view = inflater.inflate(R.layout.coupon_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Fills one row from the coupon at position in dataList: the discount as the price, a
         * minimum-spend line or the general-use text, and the get and end times.
         */
        public void bindCouponHolder(final ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The cast holds because the row's root view is a direct child of the RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.couponItem.getLayoutParams();
            if (position == 0) layoutParams.setMargins(itemMargin, 0, itemMargin, 0);
            else layoutParams.setMargins(itemMargin, 0, itemMargin, 0);

            UsesCoupon coupon = (UsesCoupon) dataList.get(position);
            holder.price.setText(String.format(context.getResources().getString(R.string.yuan_3), coupon.getDiscount()));
            // A require of 0 or less shows the general-use text; any positive value is formatted
            // into the coupon_title string instead.
            if (coupon.getRequire() > 0) {
                holder.require.setText(String.format(context.getResources().getString(R.string.coupon_title), coupon.getRequire()));
            } else {
                holder.require.setText(context.getResources().getString(R.string.coupon_common_user));
            }
            holder.getTime.setText(String.format(context.getResources().getString(R.string.coupon_get_time), coupon.getGetTime()));
            holder.endTime.setText(String.format(context.getResources().getString(R.string.coupon_end_time), coupon.getOverTime()));

            // Applied after setText so that it acts on the formatted price text: the amount large,
            // the closing 元 small.
            TextSpanUtils.setTextSizeSpan(context, holder.price, holder.price.length() - 1, 28, 14);
            holder.price.setBackgroundResource(R.drawable.coupon_bg);
            holder.itemBg.setImageResource(R.drawable.coupon_uses_item_bg);
        }

        /**
         * The RecyclerView callbacks just forward to the typed methods. The cast in
         * onBindViewHolder holds because onCreateViewHolder only returns this ViewHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindCouponHolder((ViewHolder) viewHolder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCouponHolder(parent, viewType);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.coupon_item)
            ConstraintLayout couponItem;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.require)
            TextView require;
            @BindView(R.id.getTime)
            TextView getTime;
            @BindView(R.id.endTime)
            TextView endTime;
            @BindView(R.id.item_bg)
            ImageView itemBg;

            ViewHolder(View view) {
                super(view);
                // Fills the @BindView fields below from the row view, through the matching
                // _ViewBinding class.
                ButterKnife.bind(this, view);
            }

        }
    }
}
