/*
 * Shows the consumption records behind one invoice, identified by the accid passed in the intent.
 * initListView sets up the pull-to-refresh list and an adapter over the records list. reload
 * clears that list and calls loadRecords, which sends a signed request. On success,
 * onRecordsResponse appends the parsed rows, switches the empty view and the footer, and closes
 * the refresh state through finishRefresh. Pull-down maps to reload and pull-up maps to
 * loadRecords.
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
import com.drareNix.tingche.utils.IntentUtils;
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

public class InvoiceRecordListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {
    @BindView(R.id.refreshListView)
    PullToRefreshListView refreshListView;
    //当前空页面的布局是否显示
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.defaultText)
    TextView defaultText;
    CurrencyAdapter adapter;
    /**
     * CurrencyAdapter keeps this same list object, so changes made here show after
     * notifyDataSetChanged.
     */
    List<RecordBean> records;
    /**
     * Read from the intent in initListView and sent with every request.
     */
    private String accid;
    //列表view
    ListView listView;
    //页码
    private int page = 1;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_lock_cunstomer);
        // The shared layout gives the room to the refresh layout's RecyclerView; this screen lists in its list view.
        refreshListView.setVisibility(View.VISIBLE);
        findViewById(R.id.refreshLayout).setVisibility(View.GONE);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.user_history));
        initListView();
    }

    private void initListView() {
        accid = IntentUtils.getStringExtra(getIntent(), "accid");
        records = new ArrayList<>();
        //列表数据
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setScrollLoadEnabled(false);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setLastUpdateTime();
        refreshListView.startRefreshing(true, 500L);
        listView = refreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        adapter = new CurrencyAdapter(records);
        listView.setAdapter(adapter);
    }

    //重新加载
    public void reload() {
        records.clear();
        // Notified right after clearing, so the list view shows no old rows while the new request
        // is pending.
        adapter.notifyDataSetChanged();
        page = 1;
        loadRecords();
    }

    //加载数据
    public void loadRecords() {
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from shared preferences here, not from AppContext, and is sent as hyid
        // together with the accid.
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("accid", accid);
        // Called after all parameters are put and before the map is sent.
        signer.sign(params);
        sendRequest("/mobile/user/InvoiceDetails", params, new ResultCallback<String>() {
            @Override
            public void onError(Request response, Exception e) {
                ErrorHandler.getInstance().log(e);
                // Errors are only logged; the list stays as it was, and the loading indicator is
                // stopped.
                refreshListView.stopLoading();
            }

            @Override
            public void onSuccess(String response) {
                refreshListView.stopLoading();
                try {
                    // A server-side failure shows the server's message; parsing errors, including
                    // the JSONException from onRecordsResponse, are printed and otherwise ignored.
                    if (ResponseParser.getInstance().isSuccess(response)) onRecordsResponse(response);
                    else showMessageDialog(ResponseParser.getInstance().getMessage(response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onRecordsResponse(String resultString) throws JSONException {
        if (resultString != null) {
            // The local list shadows the field, and the parsed rows are appended to the field.
            List<RecordBean> records = ResponseParser.getInstance().parseArray(resultString, RecordBean[].class);
            this.records.addAll(records);
            // True only when the accumulated list is still empty after appending; then the
            // no-order text shows and the footer is hidden.
            if (this.records.size() == 0 && this.records.size() == 0) {
                mainLayout.setVisibility(View.VISIBLE);
                defaultText.setText(getString(R.string.no_order_information));
                refreshListView.getFooterLoadingLayout().setVisibility(View.GONE);
            } else {
                mainLayout.setVisibility(View.GONE);
                refreshListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // A page of any size other than 10 ends loading with no more data; for example, 4 rows
            // return here without advancing page.
            if (records.size() != 10) {
                finishRefresh(false);
                return;
            }
            page++;
        }
        // Reached after a full page or with a null response, and both leave more data possible.
        finishRefresh(true);
    }

    //关闭刷新
    private void finishRefresh(boolean flag) {
        // Closes both the refresh state and the load-more state, whichever one is running, then
        // records whether more pages exist.
        refreshListView.refreshComplete();
        refreshListView.loadMoreComplete();
        refreshListView.setHasMoreData(flag);
        refreshListView.setLastUpdateTime();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadRecords();
    }

    //发票适配器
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
            // The row position serves as the id, so ids change when the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when the list has no view to recycle; a recycled row carries
            // its ViewHolder in its tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.consumption_list_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RecordBean record = records.get(position);
            viewHolder.cname.setText(record.getCname());
            viewHolder.start.setText(record.getStarttime());
            viewHolder.end.setText(record.getTransdate());
            viewHolder.licensePlate.setText(record.getPlate_number());
            // The price is the element string followed by the raw payment text, with no number
            // formatting.
            viewHolder.price.setText(getString(R.string.element) + record.getPayment());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.cname)
            TextView cname;
            @BindView(R.id.licensePlate)
            TextView licensePlate;//车牌号
            @BindView(R.id.price)
            TextView price;//消费金额
            @BindView(R.id.start)
            TextView start;//起始时间
            @BindView(R.id.end)
            TextView end;//结束时间

            ViewHolder(View root) {
                ButterKnife.bind(this, root);
            }
        }
    }

}
