/*
 * Shows a paged list of the user's coupons and loads it from the server ten entries at a time.
 * initViews sets up the list, the adapter and the pull gestures: pull-to-refresh calls refresh,
 * and load-more calls requestCoupons. refresh empties the list and sets pageNo back to 1 before it
 * requests. Each successful reply goes through parseCoupons, which adds the page to coupons, gives
 * the whole list to the adapter, decides whether more pages exist and moves pageNo on. The
 * callbacks share the coupons list, pageNo and the empty view, which is inflated only when first
 * needed.
 */
package com.drareNix.tingche.payment.ui.fragment;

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

import com.drareNix.tingche.bean.CouponBean;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.payment.ui.adapter.MyCouponAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 *  优惠券界面
 *
 */

public class RecommendedCouponFragment extends BaseFragment {

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    /**
     * Null until the view stub has been inflated. The null checks use it to tell that
     * showEmptyView has already run, because a ViewStub can be inflated only once.
     */
    TextView emptyText;
    private View rootView;
    /**
     * Every coupon received since the last refresh, page after page; the adapter is always given
     * this whole list, never a single page.
     */
    List<CouponBean> coupons;

    private MyCouponAdapter adapter;
    /**
     * Next page to request, starting at 1. It goes up only after a successful parse and returns to
     * 1 on refresh.
     */
    private int pageNo = 1;




    /**
     *  解析数据
     * @param response
     * @throws JSONException
     */
    private void parseCoupons(String response) throws JSONException {
        // A null body leaves pageNo and the list unchanged, so the next load-more asks for the
        // same page again.
        if (response != null) {
            // 解析数据
            List<CouponBean> newData = ResponseParser.getInstance().parseList(response,
                    CouponBean[].class,
                    "list");
            // 全部数据
            coupons.addAll(newData);
            // Emptiness is judged on the whole list, so an empty later page never brings the
            // placeholder back once coupons are shown.
            if (coupons.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
                if (emptyText == null) {
                    showEmptyView();
                }
            } else {
                mainLayout.setVisibility(View.GONE);
            }
            adapter.setData(coupons);
            adapter.notifyDataSetChanged();
            // A page shorter than the requested pageSize of 10 counts as the last one: 10 items
            // keep load-more on, while 7 or 0 items switch it off. This 10 and the pageSize
            // parameter must stay equal.
            if (newData.size() != 10) {
                refreshLayout.setNoMoreData(true);

            } else {
                refreshLayout.setNoMoreData(false);
            }
            // Moved on only after the page has been used, so page 1 done leads to pageNo 2 for the
            // next load-more.
            pageNo++;
        }
    }

    /**
     * Gives the current page number and the outcome to the refresh layout. onResponse calls this
     * before parseCoupons, so the value passed is still the page just requested, e.g. 1 after a
     * refresh.
     */
    private void finishLoading(boolean isSuccess) {
        refreshLayout.setEnabledByType(pageNo, isSuccess);
    }

    private void initViews() {
        // A new list and adapter are made whenever the view is built. No request is sent from
        // here; data arrives through refresh() or the pull listeners.
        coupons = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        //创建并设置Adapter
        adapter = new MyCouponAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setHistory(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestCoupons();
            }
        });


    }

    private void showEmptyView() {
        // Inflating swaps the stub for its layout, and only then can defaultText be found under
        // rootView. A second inflate would fail, so callers check emptyText first.
        viewStub.inflate();
        emptyText = (TextView) rootView.findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.no_order_information ));
        Drawable mDrawable = getResources().getDrawable(R.drawable.nodata_coupon);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
    }

    public void refresh() {
        // The list is cleared before pageNo is reset, so the reply for page 1 is not added after
        // old coupons.
        coupons.clear();
        pageNo = 1;
        requestCoupons();
    }


    /**
     *  请求优惠券列表
     */
    public void requestCoupons(){
        RequestSigner signer = new RequestSigner();
        // Parameters are the user id from shared preferences, flag 0, the current page and a fixed
        // page size of 10. sign is called only after every entry is in the map.
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("flag", "0");
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        signer.sign(params);
        requestServer("/mobile/user/serachCouPonListNew", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
                finishLoading(false);
                // On failure, coupons already shown stay in place; the empty placeholder appears
                // only when nothing has been loaded yet.
                if (!coupons.isEmpty()) return;
                mainLayout.setVisibility(View.VISIBLE);
                if (emptyText == null) {
                    showEmptyView();
                }
            }

            @Override
            public void onResponse(String response) {
                finishLoading(true);
                // A reply that fails the success check shows the server's message and leaves
                // pageNo as it is. Any exception while parsing shows a generic failure toast and
                // sets the adapter again with what has been collected.
                try {
                     if (ResponseParser.getInstance().isSuccess(response)) {
                        parseCoupons(response);
                    } else {
                        showToastMessage(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastMessage(getString(R.string.loading_fail));
                    adapter.setData(coupons);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // While rootView is non-null the same view is returned, so binding and initViews run once
        // for each view lifetime.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_lock_cunstomer, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter = null;
        }
        // The view goes with its adapter, so the next onCreateView builds and loads both again.
        rootView = null;
        emptyText = null;
    }
}
