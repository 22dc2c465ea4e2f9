/*
 * Shows a member's orders as a paged list whose server endpoint and filter depend on orderType.
 * initViews wires up the list, its OrderCenterAdapter and the refresh layout. refreshData clears
 * the list and starts again at page 1, while loadData builds, signs and sends the request for the
 * current page of ten. loadOrders appends the parsed orders, hands the whole list to the adapter,
 * and either advances currentPage or turns loading off when a page comes back short. mainLayout is
 * visible only while the list is empty.
 */
package com.renmevik.tingche.bocking.ui.fragment;

import com.renmevik.tingche.R;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseFragment;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.bocking.bean.BlockOrderBean;
import com.renmevik.tingche.bocking.ui.adapter.OrderCenterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ParkingSharedFragment extends BaseFragment {

    /**
     * Next pageNo to request. refreshData resets it to 1, and it grows only after a full page
     * arrives.
     */
    private int currentPage = 1;

    List<BlockOrderBean> list;
    OrderCenterAdapter adapter;

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;

    /**
     * Read on every loadData call, so a change takes effect from the next request.
     */
    String orderType = "1"; //  1.预约订单   2.分享订单   3。租车中

    private void loadOrders(String result) throws JSONException {
        if (result != null) {
            // Example: 10 orders on page 1 are appended and currentPage becomes 2; then 3 orders
            // on page 2 are appended and updateRefreshState(false) runs with currentPage still 2.
            List<BlockOrderBean> orderList = ResponseParser.getInstance().parseArray(result, BlockOrderBean[].class);
            list.addAll(orderList);
            if (list.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                mainLayout.setVisibility(View.GONE);
            }
            // The adapter receives the whole accumulated list each time, not just the new page.
            adapter.updateOrders(list, "1");
            adapter.notifyDataSetChanged();

            if (orderList.size() != 10) { // less than a full page: no more data to load
                updateRefreshState(false);
            } else {
                currentPage++;
            }
        }
    }

    private void updateRefreshState(boolean enable) {
        refreshLayout.setEnabledByType(currentPage, enable);
    }

    private void initViews() {
        list = new ArrayList<>();
        LinearLayoutManager LayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(LayoutManager);
        adapter = new OrderCenterAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BlockOrderBean>() {
            @Override
            public void onItemClick(BlockOrderBean blockOrderBean, int position) {
            }
        });
        registerNotification();
    }

    public void refreshData() {
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadData();
    }

    public void loadData() {
        // Stays empty when orderType is none of 1, 2 or 3, and in that case no filter is added
        // either.
        String apiUrl = "";
        RequestSigner Signer = new RequestSigner();
        HashMap<String, String> reqParams = new HashMap<>();
        reqParams.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        // Latitude and longitude are sent only when a location is known; otherwise the request
        // goes without them.
        if (AppContext.getInstance().getLocation() != null) {
            reqParams.put("lat", AppContext.getInstance().getLocation().getLatitude() + "");
            reqParams.put("lng", AppContext.getInstance().getLocation().getLongitude() + "");
        }
        reqParams.put("pageNo", currentPage + "");
        reqParams.put("pageSize", "10");

        // Example: orderType 1 requests queryAppBooking with bookType 0, orderType 2 requests
        // queryShareInfoList with acczt 1, and orderType 3 requests queryZuChe with zucheType 1.
        if ("1".equals(orderType)) {
            apiUrl = "/mobile/member/queryAppBooking";
            reqParams.put("bookType", "0");
        } else if ("2".equals(orderType)) {
            apiUrl = "/mobile/ratecod/queryShareInfoList";
            reqParams.put("acczt", "1");
        } else if ("3".equals(orderType)) {
            apiUrl = "/mobile/member/queryZuChe";
            reqParams.put("zucheType", "1");
        }
        // Signed once every parameter is in, the filter too: the server checks the sign over all of them.
        Signer.sign(reqParams);

        requestServer(apiUrl, reqParams, new ResultCallback<String>() {
            @Override
            public void onError(Request okHttpRequest, Exception e) {
                // A failure leaves the list and currentPage unchanged, so the next load asks for
                // the same page again.
                updateRefreshState(false);
            }

            @Override
            public void onSuccess(String response) {
                // Runs before loadOrders, so the layout gets the page that was just requested.
                updateRefreshState(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        loadOrders(response);
                    } else {
                        showToastMessage(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    // Parse errors are printed and ignored, and the rows already shown stay.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String[] observeNotifications() {
        return new String[0];
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_park_order, null);
        // bind must run before initViews, which reads the bound views.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerNotification call made in initViews.
        unregisterNotification();
    }

    @Override
    protected void processNotifications(String name, Object sender) {
        super.processNotifications(name, sender);
    }
}
