/*
 * Shows a paged list of the user's consumption records with pull-to-refresh and load-more. A pull
 * resets pageNo to 1 and clears the list. A load-more just requests the current pageNo. Both go
 * through loadPage, which sends a signed request with page size 10. A successful reply is parsed
 * in loadRecords, which appends to the shared records list, shows or hides the empty view and
 * advances pageNo. CurrencyAdapter renders each RecordBean as time, a pay-type label and a
 * negative price.
 */
package com.drareNix.tingche.payment.ui.fragment;

import android.app.Activity;
import android.content.Context;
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

import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.payment.data.bean.RecordBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ConsumptionFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh, and goes up only after
     * a page parses successfully.
     */
    private  int pageNo=1;
    private View rootView;
    /**
     * One list that accumulates every loaded page and is handed to the adapter. It is cleared only
     * by refresh.
     */
    List<RecordBean> records;
    CurrencyAdapter adapter;
    TextView emptyText;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is recreated the binding and
        // initViews run only once, and the list and adapter survive.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.activity_lock_cunstomer,container,false);
            ButterKnife.bind(this,rootView);
            initViews();
        }
        return rootView;
    }
    private void initViews(){
        records=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter=new CurrencyAdapter(getActivity());
        adapter.setData(records);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {//下拉刷新
               refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {//上拉加载
                loadPage();
            }
        });
    }

    /**
     * 下拉刷新
     */
    public void refresh(){
        // The list is emptied before the request returns, so a refresh that fails leaves it empty.
        records.clear();
        pageNo=1;
        loadPage();
    }

    public void loadPage(){
        RequestSigner signer = new RequestSigner();
        HashMap params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context,"user_id"));
        params.put("pageNo", "" + pageNo);
        // The page size of 10 must match the size check in loadRecords that decides whether more
        // data exists.
        params.put("pageSize", "" + 10);
        signer.sign(params);
        requestServer("/mobile/collectFees/memberConsumeList", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
                // pageNo is not advanced on error, so the next load-more requests the same page
                // again.
                refreshLayout.setEnabledByType(pageNo, false);
            }

            @Override
            public void onResponse(String response) {
                // This runs before the success check, so the refresh layout is re-enabled even
                // when the server reports a failure.
                setLoadingState(true);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        loadRecords(response);
                    } else {
                        showToastMessage(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    showToastMessage(getString(R.string.loading_fail));
                    // After a parse failure the adapter is given whatever records have accumulated
                    // so far.
                    adapter.setData(records);
                }
            }
        });
    }

    /**
     * 解析数据
     * @throws JSONException
     */
    private void loadRecords(String response) throws JSONException {
        if(response!=null){
            // Items are appended rather than replacing the list, so records holds all pages loaded
            // since the last refresh.
            List<RecordBean> list= ResponseParser.getInstance().parseList(response, RecordBean[].class);
            records.addAll(list);
            // The size check is on the accumulated list, so the empty view appears only when no
            // page has returned any record.
            if(records.size()==0){
                mainLayout.setVisibility(View.VISIBLE);
                // emptyText is set only by showEmptyView, so the stub is inflated at most once; a
                // ViewStub cannot be inflated a second time.
                if(emptyText==null){
                    showEmptyView();
                }
            }else{
                mainLayout.setVisibility(View.GONE);
            }
            adapter.setData(records);
            // A page shorter than 10 means it was the last one. For example, 25 records come back
            // as 10, 10 and 5, and the third page turns off load-more.
            if(list.size()!=10){//没有更多
                refreshLayout.setNoMoreData(true);
            }else {
                refreshLayout.setNoMoreData(false);
            }
            // The increment comes after parsing, so a reply that throws leaves the page to be
            // requested again.
            pageNo++;
        }
    }

    /**
     * Passes the current pageNo and the flag to setEnabledByType, and sets no-more-data to the
     * opposite of the flag. loadRecords may override the no-more-data setting afterwards.
     */
    private void setLoadingState(boolean issuccess){
        refreshLayout.setEnabledByType(pageNo, issuccess);
        refreshLayout.setNoMoreData(!issuccess);
    }

    /**
     * 无数据
     */
    private void showEmptyView(){
        // Inflating the stub puts the empty-state layout into rootView, which is why defaultText
        // is looked up there.
        viewStub.inflate();
        emptyText=(TextView) rootView.findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.record_no_data));
        Drawable top= getResources().getDrawable(R.drawable.nodata_order);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null,top,null,null);
    }

    /**
     * A static adapter class, so it keeps no reference to the fragment. The context taken from the
     * activity at construction is used to look up resources while binding.
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter{

        private Context context;
        private WeakReference<Activity> activityRef;
        public CurrencyAdapter(Activity activity) {
            super(activity);
            activityRef = new WeakReference<>(activity);
            context = activityRef.get();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast needs every holder to come from createItemHolder, which onCreateViewHolder
            // always uses.
            bindItemHolder((ViewHolder) holder, position);
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.record_item, parent, false);
            return new ViewHolder(view);
        }

        public void bindItemHolder(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Rows are read from the adapter's dataList by position and cast to RecordBean.
            RecordBean record = (RecordBean)dataList.get(position);
            holder.time.setText(record.getTransdate());
            // The pay-type code is upper-cased and compared with five codes, each choosing a
            // string resource. For example, "w" becomes "W" and selects weixin_pay. A null or
            // unknown code leaves the label blank.
            if (record.getZffs() == null) {
                holder.payType.setText("");
            } else if ("X".equals(record.getZffs().toUpperCase())) {
                holder.payType.setText(context.getResources().getString(R.string.cash_payment));
            } else if ("W".equals(record.getZffs().toUpperCase())) {
                holder.payType.setText(context.getResources().getString(R.string.weixin_pay));
            } else if ("Z".equals(record.getZffs().toUpperCase())) {
                holder.payType.setText(context.getResources().getString(R.string.zfb_payment));
            } else if ("Q".equals(record.getZffs().toUpperCase())) {
                holder.payType.setText(context.getResources().getString(R.string.bag_payment));
            }else if ("YHQ".equals(record.getZffs().toUpperCase())) {
                holder.payType.setText(context.getResources().getString(R.string.user_coupon));
            } else {
                holder.payType.setText("");
            }

            holder.price.setTextColor(context.getResources().getColor(R.color.app_style));
            // The payment is prefixed with a minus and the yuan sign, so a payment of 12.5 shows
            // as "- ¥12.5".
            holder.price.setText("- ¥"+record.getPayment());

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.payType)
            TextView payType;
            @BindView(R.id.price)
            TextView price;

            ViewHolder(View view) {
                super(view);
                // Fills time, payType and price through the matching ViewHolder binding. It throws
                // if record_item lacks any of them.
                ButterKnife.bind(this, view);
            }
        }
    }
}
