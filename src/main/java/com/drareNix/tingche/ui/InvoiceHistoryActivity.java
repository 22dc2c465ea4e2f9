/*
 * Shows the invoice history of the user stored as user_id as a paged list. initData calls
 * initListView, which creates the shared invoices list, makes this activity the refresh listener
 * and asks for an automatic refresh. A pull-down runs refreshData, which clears the list and
 * resets page to 1. loadNextPage posts the current page, and a good reply goes through
 * loadInvoices, which appends rows and advances page only after a full page of 10. Tapping a row
 * opens InvoiceHistoryDetailsActivity with that invoice.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils2;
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

/**
 * 开票历史
 */
public class InvoiceHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    @BindView(R.id.refreshListView)
    PullToRefreshListView refreshListView;
    ListView listView;
    CurrencyAdapter adapter;

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.defaultText)
    TextView defaultText;

    private int page = 1;

    /**
     * Rows from every page since the last refresh; created in initListView, which must run before
     * the adapter or onItemClick read it.
     */
    List<Invoice> invoices;

    /**
     * Appends one parsed page and updates the list state; a null result skips parsing and ends the
     * refresh with more data still allowed.
     */
    private void loadInvoices(String result) throws JSONException {
        if (result != null) {
            List<Invoice> pageInvoices = ResponseParser.getInstance().parseList(result, Invoice[].class);

            invoices.addAll(pageInvoices);
            // The total, not this page, decides the placeholder: it shows only when nothing at all
            // has loaded, and then the loading footer is hidden too.
            if (invoices.size() == 0) {

                mainLayout.setVisibility(View.VISIBLE);

                defaultText.setText(getString(R.string.no_order_information));

                refreshListView.getFooterLoadingLayout().setVisibility(View.GONE);
            } else {
                mainLayout.setVisibility(View.GONE);

                refreshListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }

            // Notified before the page-size check so the last, short page still appears before the
            // early return.
            adapter.notifyDataSetChanged();

            // With 4 rows page stays put and no more data is allowed; with 10 rows page goes from
            // 2 to 3 for the next scroll.
            if (pageInvoices.size() != 10) {
                finishRefresh(false);
                return;
            }

            page++;
        }

        finishRefresh(true);
    }

    /**
     * Stops both header and footer indicators, whichever ran, then sets whether more pages may
     * follow.
     */
    private void finishRefresh(boolean hasMore) {
        refreshListView.stopHeaderRefresh();
        refreshListView.stopFooterRefresh();
        refreshListView.setHasMoreData(hasMore);
        refreshListView.setLastUpdateTime();
    }


    private void initListView() {
        invoices = new ArrayList<>();

        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setLastUpdateTime();
        refreshListView.autoRefresh(true, 500L);

        listView = refreshListView.getRefreshableView();

        listView.setDividerHeight(0);

        adapter = new CurrencyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Adapter reading the activity's invoices list directly, so any change to that list needs
     * notifyDataSetChanged; the item id is the position.
     */
    public class CurrencyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return invoices.size();
        }

        @Override
        public Object getItem(int position) {
            return invoices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Only a fresh row is inflated and given a holder; a recycled row reuses the holder
            // saved in its tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.invoice_history_item, parent, false);
                // The row layout is shared with 开票记录; this screen shows its own date and amount instead of that screen's.
                convertView.findViewById(R.id.invoiceHistoryLayout).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.invoiceRecordLayout).setVisibility(View.GONE);

                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Invoice invoice = invoices.get(position);

            // Reduces the stored date-and-time text to its date part, using the two patterns as
            // input and output formats.
            String time = DateUtils2.formatDate(invoice.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

            holder.time.setText(time);
            holder.price.setText(getString(R.string.element) + invoice.getPayment());

            return convertView;
        }

        class ViewHolder {

            ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }

            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.state)
            TextView state;
        }
    }

    @Override
    protected void initData() {

        setContentLayout(R.layout.activity_invoice_history);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));

        showNavigationBar(false);

        navigationBar.setTitle(getString(R.string.ticket_opening_list));

        initListView();
    }

    /**
     * Empties the list and notifies the adapter at once so old rows vanish before the reply
     * arrives, then restarts from page 1.
     */
    public void refreshData() {

        invoices.clear();
        adapter.notifyDataSetChanged();

        page = 1;

        loadNextPage();
    }

    /**
     * Sends the stored user_id as hyid with the current page, signing the map before posting; page
     * is advanced only in loadInvoices, so a failed request asks for the same page next time.
     */
    public void loadNextPage() {

        HashMap<String, String> map = new HashMap<>();

        map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        map.put("page", String.valueOf(page));
        new RequestSigner().sign(map);

        postRequest("/mobile/user/queryInvoiceInfo", map, new
                ResultCallback<String>() {

                    @Override
                    public void onResponse(String result) {

                        // Runs first so the refresh indicator ends even if parsing below throws.
                        refreshListView.onRefreshComplete();

                        try {
                            // A reply that fails the success check shows the server's message and
                            // leaves list and page as they were.
                            if (ResponseParser.getInstance().isSuccess(result)) {

                                loadInvoices(result);
                            } else
                                showMessageDialog(ResponseParser.getInstance().getMessage(result));

                        } catch (Exception e) {
                            // A parse failure shows a message, and the list keeps whatever it held.
                            e.printStackTrace();
                            showMessageDialog(getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Request response, Exception e) {

                        ErrorHandler.getInstance().handle(e);

                        refreshListView.onRefreshComplete();

                    }
                });
    }

    /**
     * Hands the tapped invoice to the details screen under the key invoice, which
     * InvoiceHistoryDetailsActivity reads back.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, InvoiceHistoryDetailsActivity.class);

        IntentUtils.put(intent, "invoice", invoices.get(position));

        startActivity(intent);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadNextPage();
    }
}
