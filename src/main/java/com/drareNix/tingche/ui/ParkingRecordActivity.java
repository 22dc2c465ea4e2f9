/*
 * Shows the signed-in member's parking fee records in a pull-to-refresh list view, ten per page.
 * initData hides the shared layout's refresh layout, shows the list view and calls initListView,
 * which requests the opening pull-down refresh. A pull-down runs reload, which empties the list
 * and fetches page 1; a pull-up fetches the page held in pageNo. requestPage posts a signed
 * request, and a successful response goes to loadRecords, which parses and appends the records,
 * toggles the empty view and decides whether more pages remain.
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

import com.drareNix.tingche.bean.RecordBean;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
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

/**
 * 停车场停车记录界面
 */
public class ParkingRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    @BindView(R.id.refreshListView)
    PullToRefreshListView refreshListView;
    /**
     * The list inside refreshListView, taken from it in initListView.
     */
    ListView listView;
    CurrencyAdapter adapter;
    /**
     * Every record loaded since the last reload, in page order.
     */
    List<RecordBean> records;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.defaultText)
    TextView defaultText;
    /**
     * The next page to request; reset by reload and advanced only after a full page of 10.
     */
    private int pageNo = 1;

    /**
     * Example: 23 records arrive as 10, 10 and 3. The first two pages advance pageNo to 2 and then
     * 3, and the page of 3 ends loading with no more data. A null result skips parsing and
     * finishes with more data still allowed.
     */
    private void loadRecords(String result) throws JSONException {
        if (result != null) {
            List<RecordBean> myRecords = ResponseParser.getInstance().parseList(result, RecordBean[].class);
            records.addAll(myRecords);
            // The check runs on the accumulated list, so the empty message and hidden footer
            // appear only when no record has been loaded at all.
            if (records.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
                defaultText.setText(getString(R.string.no_order_information));
                refreshListView.getFooterLoadingLayout().setVisibility(View.GONE);
            } else {
                mainLayout.setVisibility(View.GONE);
                refreshListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            if (myRecords.size() != 10) {
                finishRefresh(false);
                return;
            }
            pageNo++;
        }
        finishRefresh(true);
    }

    /**
     * Closes both the pull-down and the pull-up indicator, whichever one started the load, then
     * records whether more pages can be loaded.
     */
    private void finishRefresh(boolean hasMore) {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        refreshListView.setHasMoreData(hasMore);
        refreshListView.setLastUpdateTime();
    }

    private void initListView() {
        records = new ArrayList<>();
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setLastUpdateTime();
        // Requests the opening pull-down refresh, so the first page comes in through
        // onPullDownToRefresh.
        refreshListView.doPullRefreshing(true, 500);
        listView = refreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        // The adapter keeps the records list object itself, so every change the activity makes
        // shows after notifyDataSetChanged.
        adapter = new CurrencyAdapter(records);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        // The shared layout gives the room to the refresh layout's RecyclerView; this screen lists in its list view.
        refreshListView.setVisibility(View.VISIBLE);
        findViewById(R.id.refreshLayout).setVisibility(View.GONE);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.parking_record));
        initListView();
    }

    /**
     * 重载
     */
    public void reload() {
        // Emptying the list and notifying the adapter before the request clears the rows at once;
        // page 1 is then requested.
        records.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        requestPage();
    }

    /**
     * 请求分页
     */
    public void requestPage() {
        // The member id from shared preferences, pageNo as text and the page size 10 go into one
        // map, which is passed to the signer before it is posted.
        RequestSigner requestSigner = new RequestSigner();
        HashMap<String, String> hashMapSign = new HashMap<>();
        hashMapSign.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        hashMapSign.put("pageNo", pageNo + "");
        hashMapSign.put("pageSize", "10");
        requestSigner.sign(hashMapSign);
        postRequest("/mobile/collectFees/memberConsumeList", hashMapSign, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
                // A failed request only stops the refresh indicator; records and pageNo stay as
                // they are, so the next pull-up asks for the same page.
                refreshListView.stopRefreshing();
            }

            @Override
            public void onResponse(String response) {
                // The indicator stops before parsing. A response that is not a success shows the
                // server's message and adds nothing.
                refreshListView.stopRefreshing();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        loadRecords(response);
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorHandler.getInstance().handle(e);
                    // A parse failure leaves pageNo unchanged and allows more data, so pulling up
                    // retries the same page.
                    finishRefresh(true);
                }
            }
        });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestPage();
    }

    // 列表适配器
    public class CurrencyAdapter extends BaseAdapter {

        private List<RecordBean> records;

        public CurrencyAdapter(List<RecordBean> records) {
            this.records = records;
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are reused. A new row is inflated and stores its ViewHolder as its tag, and a
            // recycled row returns its holder from the tag, so all five fields are set again for
            // every position.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.consumption_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final RecordBean entity = records.get(position);
            holder.cname.setText(entity.getCname());
            holder.start.setText(entity.getStarttime());
            holder.end.setText(entity.getTransdate());
            holder.licensePlate.setText(entity.getPlate_number());
            holder.price.setText(getString(R.string.element) + entity.getPayment());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.cname)
            TextView cname;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.licensePlate)
            TextView licensePlate;
            @BindView(R.id.start)
            TextView start;
            @BindView(R.id.end)
            TextView end;

            /**
             * ButterKnife.bind fills the five fields through the generated ViewHolder binding
             * class.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
