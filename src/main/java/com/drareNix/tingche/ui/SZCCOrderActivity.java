/*
 * Lists the member's car rental orders in a pull-to-refresh list, fetched ten at a time from
 * /mobile/member/queryZuChe. Pulling down calls reloadOrders, which clears the list and starts
 * again from page 0; pulling up calls requestOrders for the next page. Each response is appended
 * to the orders list that CurrencyAdapter shares, and pageIndex advances only after a full page.
 * updateListState then tells the list whether more may follow, and an empty total shows a
 * placeholder instead of the footer.
 */
package com.drareNix.tingche.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.CarRentalBean;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.refresh.PullToRefreshBase;
import com.drareNix.tingche.view.refresh.PullToRefreshListView;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class SZCCOrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {
    @BindView(R.id.refreshListView)
    PullToRefreshListView refreshListView;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.defaultText)
    TextView defaultText;
    /**
     * The list view inside refreshListView, obtained in initListView and given the adapter.
     */
    ListView listView;

    /**
     * The same list instance is handed to CurrencyAdapter, so appending here and calling
     * notifyDataSetChanged updates the rows.
     */
    List<CarRentalBean> orders;
    CurrencyAdapter adapter;

    /**
     * Zero-based page number sent as pageNo; reloadOrders resets it and only a full page of 10
     * advances it.
     */
    private int pageIndex = 0;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        // The shared layout gives the room to the refresh layout's RecyclerView; this screen lists in its list view.
        refreshListView.setVisibility(View.VISIBLE);
        findViewById(R.id.refreshLayout).setVisibility(View.GONE);
        // The status bar takes the app theme color.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initListView();
    }

    /**
     * 初始化标题与列表
     */
    private void initListView() {
        showNavigationBar(false);
        navigationBar.setTitle("租车订单");
        orders = new ArrayList<CarRentalBean>();

        // Pulling up is turned off and scroll loading is turned on for further pages.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setLastUpdateTime();
        refreshListView.doPullRefreshing(true, 500L);
        listView = refreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        // The adapter is attached after the refresh is requested; both refer to the same orders
        // list.
        adapter = new CurrencyAdapter(orders);
        listView.setAdapter(adapter);
    }

    /**
     * Clears and redraws before requesting, so old rows disappear at once, then fetches page 0.
     */
    public void reloadOrders() {
        orders.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        requestOrders();
    }

    /**
     * 加载订单列表
     */
    public void requestOrders() {
        // All three parameters are put into the map before sign is called on it.
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        // The member id comes from the "user_id" shared preference.
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("pageNo", pageIndex + "");
        params.put("pageSize", "10");
        signer.sign(params);
        sendRequest("/mobile/member/queryZuChe", params, new ResultCallback<String>() {
            @Override
            public void onError(Request response, Exception e) {
                refreshListView.finishRefreshing();
            }

            @Override
            public void onResponse(String result) {
                refreshListView.finishRefreshing();
                // Any exception from parsing is printed and swallowed, and in that case
                // updateListState is not reached.
                try {
                    if (ResponseParser.getInstance().isSuccess(result)) {
                        handleOrderResponse(result);
                    } else {
                        // A response that is not a success shows the server's own message and adds
                        // nothing.
                        showMessageDialog(ResponseParser.getInstance().getMessage(result));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 处理响应数据
     */
    private void handleOrderResponse(String result) throws JSONException {
        // A null result skips the parsing and ends with hasMore true.
        if (result != null) {
            List<CarRentalBean> pageOrders = ResponseParser.getInstance().parseList(result, CarRentalBean[].class);
            orders.addAll(pageOrders);
            // The placeholder appears only when the accumulated list, not just this page, is
            // empty.
            if (orders.size() == 0 && orders.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
                defaultText.setText("暂无订单信息");
                refreshListView.getFooterLoadingLayout().setVisibility(View.GONE);
            } else {
                mainLayout.setVisibility(View.GONE);
                refreshListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // 不足一页说明没有更多数据
            if (pageOrders.size() != 10) {
                updateListState(false);
                return;
            }
            pageIndex++;
        }
        updateListState(true);
    }

    /**
     * 刷新完成，更新列表状态
     */
    private void updateListState(boolean hasMore) {
        // Both the pull-down and pull-up indicators are completed, because either direction may
        // have started the request.
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        refreshListView.setHasMoreData(hasMore);
        refreshListView.setLastUpdateTime();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reloadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestOrders();
    }

    /**
     * Reads straight from the activity's orders list; it holds no copy.
     */
    public class CurrencyAdapter extends BaseAdapter {
        private List<CarRentalBean> items;

        public CurrencyAdapter(List<CarRentalBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, since the beans give none.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated and tagged with a holder; recycled rows reuse the holder from
            // their tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.sszc_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CarRentalBean bean = items.get(position);
            viewHolder.carNo.setText(bean.getPlateNumber());
            viewHolder.time.setText(bean.getStartTime());
            // State 1 shows completed in grey, state 2 shows unpaid in dark orange, and any other
            // value leaves the text empty.
            if (bean.getState() == 1) {
                viewHolder.state.setText("已完成");
                viewHolder.state.setTextColor(getResources().getColor(R.color.grey));
            } else if (bean.getState() == 2) {
                viewHolder.state.setText("未支付");
                viewHolder.state.setTextColor(getResources().getColor(R.color.darkorange));
            } else {
                viewHolder.state.setText("");
            }

            return convertView;
        }

        /**
         * ButterKnife.bind fills these fields through the matching ViewHolder binding class.
         */
        class ViewHolder {
            @BindView(R.id.carNo)
            TextView carNo;
            @BindView(androidx.core.R.id.time)
            TextView time;
            @BindView(R.id.state)
            TextView state;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
