/*
 * Shows the user's current coupons as a paged list with pull-to-refresh and load-more. Requests
 * carry flag 1 and a page size of 10. Each successful page is merged in loadCoupons into the
 * coupons list. Row 0 of that list is a summary CouponBean holding the coupon count and sum, and
 * it is rebuilt after every page. A request error or an empty result shows a one-time empty view
 * from the view stub.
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
import com.drareNix.tingche.payment.data.bean.CouponBeanEntity;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CurrentCouponFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;

    TextView emptyText;

    private View rootView;
    /**
     * The page to request next. It goes back to 1 on refresh and up only after a successful parse.
     */
    private  int pageNo=1;//页码
    private MyCouponAdapter adapter;
    List<CouponBean> coupons;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached so that binding and initViews run once, and coupons and the
        // adapter persist across view recreation.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.activity_lock_cunstomer,container,false);
            ButterKnife.bind(this,rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews(){
        coupons=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter=new MyCouponAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadPage();
            }
        });
    }

    /**
     * 下拉刷新
     */
    public void refresh(){
        coupons.clear();
        pageNo=1;
        loadPage();
    }

    public void loadPage(){
        RequestSigner signer = new RequestSigner();
        HashMap hashMaps = new HashMap<>();
        hashMaps.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        // Unlike the consumption list, this request also sends flag "1".
        hashMaps.put("flag", "1");
        hashMaps.put("pageNo", "" + pageNo);
        hashMaps.put("pageSize", "" + 10);
        signer.sign(hashMaps);
        requestServer("/mobile/user/serachCouPonListNew", hashMaps, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
                // This only passes false to setEnabledByType and leaves the no-more-data state
                // unchanged.
                setLoadingState(false);
                // A request error shows the empty view only when no coupons are listed.
                if(coupons.isEmpty()){
                    mainLayout.setVisibility(View.VISIBLE);
                    if(emptyText==null){
                        showEmptyView();
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                // Re-enables loading before the success check, so a server-side failure still
                // unlocks the refresh layout.
                setLoadingState(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        loadCoupons(response);
                    } else {
                        showToastMessage(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    showToastMessage(getString(R.string.loading_fail));
                    adapter.setData(coupons);
                }
            }
        });
    }

    /**
     * 解析数据
     * @throws JSONException
     */
    private void loadCoupons(String response) throws JSONException {
        if(response!=null){
            CouponBeanEntity couponBeanEntity= (CouponBeanEntity) ResponseParser.getInstance().parseObject(response, (Type) CouponBeanEntity.class);
            // Drops the previous summary row before appending. After a refresh the list is empty,
            // so nothing is removed.
            if(!coupons.isEmpty()){
                coupons.remove(0);
            }
            coupons.addAll(couponBeanEntity.getList());
            if(coupons.size()==0){
                mainLayout.setVisibility(View.VISIBLE);
                if(emptyText==null){
                    showEmptyView();
                }
            }else {
                mainLayout.setVisibility(View.GONE);
                // The summary row is added only when at least one coupon exists. For example, with
                // 10 coupons already listed plus a summary (11 rows), a page of 4 gives 10, then
                // 14, then 15 with the new summary.
                CouponBean bean=new CouponBean();
                bean.setMoney(couponBeanEntity.getCouponCount());
                bean.setBewrite(couponBeanEntity.getSumNumber());
                coupons.add(0,bean);
            }
            adapter.setData(coupons);
            adapter.notifyDataSetChanged();
            // The last-page test uses the size of the fetched page, not the coupons list, so the
            // summary row does not affect it. A page of 4 turns off load-more.
            if(couponBeanEntity.getList().size()!=10){//没有更多
                refreshLayout.setNoMoreData(true);
            }else {
                refreshLayout.setNoMoreData(false);
            }
            // Advanced only after the page is merged, so a reply that fails to parse is requested
            // again.
            pageNo++;
        }
    }

    private void setLoadingState(boolean issuccess){
        // Only toggles enabling. Whether more data exists is set separately in loadCoupons.
        refreshLayout.setEnabledByType(pageNo, issuccess);
    }

    /**
     * 无数据
     */
    private void showEmptyView(){
        // Called only while emptyText is null, which keeps this to a single inflate of the stub.
        viewStub.inflate();
        emptyText=(TextView) rootView.findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.no_order_information));
        Drawable top= getResources().getDrawable(R.drawable.nodata_coupon);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null,top,null,null);
    }

    /**
     * Only the superclass teardown runs. rootView and coupons are kept, so a later onCreateView
     * returns the same view and data.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
