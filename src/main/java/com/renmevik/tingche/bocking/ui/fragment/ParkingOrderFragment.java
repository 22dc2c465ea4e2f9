/*
 * Shows one member's parking orders as a paged list and opens a details screen for a tapped order.
 * initViews wires up the list, its adapter and the pull-to-refresh layout. A refresh empties the
 * list and starts again at page 1, while loading more requests the current page of ten from the
 * server. loadOrders parses a successful reply, appends it to parkList, and then either advances
 * currentPage or tells the layout that no data remains. mainLayout is visible only while the list
 * is empty.
 */
package com.renmevik.tingche.bocking.ui.fragment;

import com.renmevik.tingche.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseFragment;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.drareNix.tingche.view.refresh.PullToRefreshBase;
import com.renmevik.tingche.bocking.bean.ParkdetailsBean;
import com.renmevik.tingche.bocking.ui.activity.ParkOrderDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ParkingOrderFragment extends BaseFragment implements PullToRefreshBase.OnUpRefreshListener<ListView> {

    /**
     * Page number sent as pageNo on the next request. It starts at 1, is reset by refreshData and
     * only grows after a full page arrives.
     */
    private int currentPage = 1;

    /**
     * Rows shown by the adapter. It is created in initViews, so any call that touches it must come
     * after onCreateView.
     */
    List<ParkdetailsBean> parkList;
    CurrencyAdapter adapter;

    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public BaseSmartRefreshLayout refreshLayout;

    /**
     * Runs only on a successful reply. Example: a first load returning 10 orders adds them, hides
     * mainLayout and moves currentPage from 1 to 2; a later load returning 4 adds those, keeps
     * currentPage at 2 and ends load-more.
     */
    private void loadOrders(String result) throws JSONException {
        if (result != null) {
            List<ParkdetailsBean> orderList = ResponseParser.getInstance().parseArray(result, ParkdetailsBean[].class);
            parkList.addAll(orderList);
            // The check is on the whole accumulated list, so an empty later page does not bring
            // the empty view back once rows exist.
            if (parkList.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                mainLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            if (orderList.size() != 10) { // less than a full page: no more data to load
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                currentPage++;
            }
        }
    }

    /**
     * Hands the layout the current page together with the outcome of the last request; the layout
     * itself decides what that changes.
     */
    private void updateRefreshState(boolean enable) {
        refreshLayout.setEnabledByType(currentPage, enable);
    }

    private void initViews() {
        parkList = new ArrayList<>();
        LinearLayoutManager LayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(LayoutManager);
        adapter = new CurrencyAdapter(getActivity());
        adapter.setItems(parkList);
        recyclerView.setAdapter(adapter);

        // Pull-down and load-more both end in loadData, but pull-down first resets paging through
        // refreshData.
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
        // The tapped order reaches the details screen as the extra named parkdetailsBean.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ParkdetailsBean>() {
            @Override
            public void onItemClick(ParkdetailsBean parkdetailsBean, int position) {
                Intent intent = new Intent(getContext(), ParkOrderDetailsActivity.class);
                IntentUtils.putExtra(intent, "parkdetailsBean", parkdetailsBean);
                startActivity(intent);
            }
        });
        // Paired with unregisterNotification in onDestroyView, so each created view registers once
        // and unregisters once.
        registerNotification();
    }

    public void refreshData() {
        // Clearing and notifying before the request empties the screen at once. currentPage must
        // be back at 1 before loadData reads it.
        parkList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadData();
    }

    /** The state of the orders this tab lists: 0 open. */
    protected String acczt() {
        return "0";
    }

    public void loadData() {
        HashMap<String, String> reqParams = new HashMap<>();
        // The member id is read from shared preferences under user_id. pageSize matches the 10
        // that loadOrders compares against to detect the last page.
        reqParams.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        // The filter comes from acczt(), so a subclass that overrides it reuses all the paging and
        // display code.
        reqParams.put("acczt", acczt());
        reqParams.put("pageNo", currentPage + "");
        reqParams.put("pageSize", "10");
        requestServer("/mobile/ratecod/queryShareUseInfo", reqParams, new ResultCallback<String>() {
            @Override
            public void onError(Request okHttpRequest, Exception e) {
                // On failure the list and currentPage stay as they are, so the next load-more asks
                // for the same page again.
                updateRefreshState(false);
            }

            @Override
            public void onSuccess(String response) {
                // Called before loadOrders, so the layout sees the page that was just requested,
                // not the advanced one.
                updateRefreshState(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        loadOrders(response);
                    } else {
                        showToastMessage(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String[] observeNotifications() {
        // An empty array, so this fragment names nothing to observe.
        return new String[0];
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind has to run before initViews, which uses the
        // bound recyclerView and refreshLayout.
        View view = inflater.inflate(R.layout.activity_park_order, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterNotification();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }

    @Override
    protected void processNotifications(String name, Object sender) {
        super.processNotifications(name, sender);
    }

    /**
     * Adapter for parking order rows. It casts each item to ParkdetailsBean when binding.
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter {

        public CurrencyAdapter(Context context) {
            super(context);
        }

        public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against parent with attachToRoot false, because RecyclerView attaches the
            // row itself.
            View view = inflater.inflate(R.layout.parking_order_item, parent, false);
            return new ViewHolder(view);
        }

        public void bindItem(ViewHolder holder, int position) {
            // Lets the base adapter do its own binding first, then fills the four fields from the
            // order at this position.
            super.onBindViewHolder(holder, position);
            ParkdetailsBean parkdetailsBean = (ParkdetailsBean) dataList.get(position);
            holder.garageName.setText(parkdetailsBean.getCname());
            holder.parkNo.setText(parkdetailsBean.getPlateNumber());
            holder.time.setText(parkdetailsBean.getTcsc());
            // The price text is the element string resource followed by the revenue value.
            holder.price.setText(context.getString(R.string.element) + parkdetailsBean.getRevenue());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildViewHolder(parent, viewType);
        }

        /**
         * Holds the four text views of one row, which ButterKnife binds when the holder is
         * constructed.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.garageName)
            TextView garageName;
            @BindView(R.id.parkNo)
            TextView parkNo;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.price)
            TextView price;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
