/*
 * Lets the user look up a parking lot by keyword and pick one. With an empty search box the screen
 * lists nearby parks through onParksLoaded; typing switches to keyword mode, where searchParks
 * requests pages of ten and onMoreParksLoaded appends each page to allParks while advancing
 * pageIndex. isDefaultSearch, keyword and pageIndex are shared by the text watcher, the load-more
 * listener, onClick and both result callbacks. Picking a park stamps and saves it, broadcasts it
 * and closes the screen.
 */
package com.drareNix.tingche.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.mvp.view.MapParkView;
import com.drareNix.tingche.db.DatabaseHelper;
import com.drareNix.tingche.db.manager.DbManager;
import com.drareNix.tingche.presenter.SearchPresenter;
import com.drareNix.tingche.model.entity.mainEntity.MainMapParkEntity;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.notify.center.core.sender.BroadcastSender;

import java.util.ArrayList;
import java.util.List;

public class InputMainSearchActivity extends BaseMvpActivity<SearchPresenter> implements View.OnClickListener, MapParkView {

    @BindView(R.id.search)
    EditText searchPark;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * parkList holds the latest response's list, plus the footer row in nearby mode; allParks is
     * the running keyword-mode list that the adapter shows and that each text change clears.
     */
    private List<MapPark> parkList;
    private List<MapPark> allParks;
    private CurrencyAdapter adapter;
    private SearchPresenter searchPresenter;
    private String keyword = "";//搜索车场的关键词
    private boolean isDefaultSearch = true;//是否是默认搜索
    /**
     * Next page number sent by searchParks; reset to 1 on every text change and advanced only
     * after a full page of ten arrives.
     */
    private int pageIndex = 1;

    /**
     * finishLoadMore(true) ends the footer's loading state as a success and false as a failure;
     * onMoreParksLoaded and onLoadFailed choose which.
     */
    private void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.finishLoadMore(enabled);
    }

    private void loadNearbyParks() {
        searchPresenter.loadNearby(1);
    }

    private void searchParks() {
        // Passes 10 as the page size, which must stay in step with the size check in
        // onMoreParksLoaded.
        searchPresenter.searchParks(AppContext.getInstance().getCityKey(), null, keyword, pageIndex, 10);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_input_search);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        // loadNearbyParks and the listeners set up in initViews dereference searchPresenter, so it
        // is created and attached before either runs.
        searchPresenter = new SearchPresenter(this);
        searchPresenter.attachView(this);
        initViews();
        initSearch();
        loadNearbyParks();
    }

    @Override
    public void onParksLoaded(MainMapParkEntity entity) {
        // Nearby results that arrive after the user started typing are dropped so they cannot
        // replace keyword results.
        if (!isDefaultSearch) {
            return;
        }
        parkList = entity.getParks();
        // Only a non-empty list gets an extra MapPark of type 2, which the adapter renders as the
        // footer row; an empty or null list gets none.
        if (parkList != null && parkList.size() > 0) {//footer
            MapPark mapPark = new MapPark();
            mapPark.setType(2);
            parkList.add(mapPark);
        }
        adapter.replaceItems(parkList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onEvent(String event, Object o) {
        super.onEvent(event, o);
        switch (event) {
            // This is the same event name the screen broadcasts when a park is picked; receiving
            // it closes the search screen.
            case "com.cb.notification.SHUAXIN_HOME_PARK":
                finish();
                break;
        }
    }

    @Override
    public void onMoreParksLoaded(MainMapParkEntity entity) {
        // The loading indicator is ended first, even when the results are then ignored in nearby
        // mode.
        setLoadMoreEnabled(true);
        if (entity != null && !isDefaultSearch) {
            parkList = entity.getParks();
            if (parkList == null) {
                parkList = new ArrayList<>();
            }
            // Pages accumulate in allParks and the whole list is handed to the adapter each time.
            allParks.addAll(parkList);
            adapter.replaceItems(allParks);
            // A page of exactly 10 means more may follow, so pageIndex advances; anything shorter,
            // including an empty page, stops load-more. For example pages of 10, 10 and 4 leave
            // pageIndex at 3 and then show no-more-data.
            if (parkList.size() != 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();//没有多余的车场
            } else {
                pageIndex++;
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Marks the load-more attempt as failed so the footer leaves its loading state.
        setLoadMoreEnabled(false);
    }

    /**
     * Adapter for both list modes; each MapPark's type picks the row layout, with type 2 as the
     * footer and any other type as a park row.
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter<MapPark, RecyclerView.ViewHolder> {
        private List<MapPark> items = new ArrayList<>();

        public CurrencyAdapter(Context mContext) {
            super(mContext);
        }

        /**
         * Copies list into the adapter's own items; null or empty input only clears items and
         * skips setData.
         */
        public void replaceItems(List<MapPark> list) {
            items.clear();
            if (list != null && list.size() > 0) {
                items.addAll(list);
                setData(items);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the item's own type field, which onCreateViewHolder compares
            // against 2.
            return dataList.get(position).getType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MapPark mapPark = dataList.get(position);
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(mapPark.getCname());
                // The address counts as missing when it is null, empty or the literal text "null",
                // and the no-address string is shown instead.
                if (mapPark.getXxdz() != null && !mapPark.getXxdz().equals("") && !(mapPark.getXxdz()).equals("null")) {
                    viewHolder.address.setText("地址：" + mapPark.getXxdz());
                } else {
                    viewHolder.address.setText(context.getResources().getString(R.string.no_address_text));
                }
                viewHolder.numberAll.setText(mapPark.getTotalNumber());
                // Concatenating with an empty string turns the usable count into text before
                // setText.
                viewHolder.number.setText(mapPark.getUsable() + "");
                // Straight-line distance in metres from the getCityKey position to the park,
                // truncated to an int; lat and lng are strings here, and a non-numeric one makes
                // parseDouble throw.
                int distance = (int) AMapUtils.calculateLineDistance(AppContext.getInstance().getCityKey(), new LatLng(Double.parseDouble(mapPark.getLat()), Double.parseDouble(mapPark.getLng())));
                viewHolder.distance.setText(DistanceFormatter.format(distance));
                // A missing first price leaves the price text blank rather than formatting null.
                if (mapPark.getFist_price() != null) {
                    viewHolder.price.setText(PriceUtils.format(mapPark.getFist_price()));
                } else {
                    viewHolder.price.setText("");
                }
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The footer only needs its more-history text made visible; it has no park data to
                // bind.
                footerViewHolder.moreHistory.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Type 2 inflates the footer layout; every other type, including 1, uses the park row
            // layout.
            if (viewType == 2) {//footer
                View footerView = inflater.inflate(R.layout.footer_select_search_item, parent, false);
                holder = new FooterViewHolder(footerView);
            } else {
                View view = inflater.inflate(R.layout.footprint_item, parent, false);
                holder = new ViewHolder(view);
            }
            return holder;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_head)
            ImageView ivHead;
            @BindView(android.support.v4.R.id.title)
            TextView title;
            @BindView(android.support.v4.R.id.time)
            TextView time;
            @BindView(R.id.number)
            TextView number;
            @BindView(R.id.numberAll)
            TextView numberAll;
            @BindView(R.id.parkingLayout)
            LinearLayout parkingLayout;
            @BindView(R.id.address)
            TextView address;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.distances)
            TextView distance;
            @BindView(R.id.view_line)
            View view_line;

            ViewHolder(View view) {
                super(view);
                // Fills the annotated fields through
                // InputMainSearchActivity$CurrencyAdapter$ViewHolder_ViewBinding, so the field
                // names and ids here must agree with that class.
                ButterKnife.bind(this, view);
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            TextView moreHistory;

            public FooterViewHolder(View itemView) {
                super(itemView);
                // The footer's single view is looked up by hand rather than bound.
                moreHistory = (TextView) itemView.findViewById(R.id.more_history);
            }
        }
    }

    public void initSearch() {
    }


    public void initViews() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle("搜索停车场");
        // Both lists start empty so the adapter and the text watcher can use them before any
        // response arrives.
        parkList = new ArrayList<>();
        allParks = new ArrayList<>();
        // Pull-to-refresh is off; only the load-more footer is used, and the listener below
        // decides whether it fetches anything.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setFooterHeight(50.0F);
        adapter = new CurrencyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.replaceItems(parkList);
        searchPark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts paging at page 1.
                pageIndex = 1;
                // A blank or whitespace-only box returns to nearby mode.
                if (s.toString().trim().length() == 0 || "".equals(s.toString().trim())) {
                    isDefaultSearch = true;
                    loadNearbyParks();
                } else {
                    isDefaultSearch = false;
                    keyword = searchPark.getText().toString().trim();
                    // Keywords containing an apostrophe are never sent; the load-more listener
                    // applies the same check.
                    if (!keyword.contains("'")) {
                        searchParks();
                    }
                }
                // The previous keyword's pages are dropped so the next results start a new list.
                allParks.clear();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MapPark>() {
            @Override
            public void onItemClick(MapPark item, int position) {//点击进入车场
                // Park rows (type 1) get the current time stamped on them, are saved to the
                // database keyed by ckid, are broadcast on the home-park event and then close the
                // screen.
                if ((item != null) && (item.getType() == 1)) {
                    item.setTime(DateUtils2.format("yyyy-MM-dd HH:mm:ss"));
                    DbManager.getInstance().save(MapPark.class, InputMainSearchActivity.this, item, DatabaseHelper.class, "ckid", item.getCkid());
                    BroadcastSender.getInstance().send("com.cb.notification.SHUAXIN_HOME_PARK", item);
                    finish();
                } else if (item.getType() == 2) {
                    searchPresenter.loadNearby(2);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // In nearby mode, or when the keyword would not be sent, load-more stops at once
                // with no request.
                if (isDefaultSearch || keyword.contains("'")) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Otherwise it fetches page pageIndex, which onMoreParksLoaded advanced after the
                // last full page.
                searchParks();
            }
        });
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus();
    }

    @Override
    protected String[] getPermissions() {
        // Lists the one event name that onEvent handles.
        return new String[]{
                "com.cb.notification.SHUAXIN_HOME_PARK"
        };
    }

    @Override
    public void onClick(View view) {
        // Repeats the request for whichever mode is active: nearby parks or the current keyword
        // page.
        if (isDefaultSearch) {
            loadNearbyParks();
        } else {
            searchParks();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerEventBus call made in initViews.
        unregisterEventBus();
    }

}
