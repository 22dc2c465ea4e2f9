/*
 * Works through a route one end at a time, settling the start before the end. next() checks which
 * POI ids in bournBean are still blank and searches places by the title stored for that end.
 * onPoiSearched fills the list, and onItemClick writes the tapped place's id and JSON back into
 * bournBean before calling next() again. bournBean, settlingStart, query and the poiItems list are
 * shared between these steps, and they hold the only state of the screen.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drareNix.tingche.bean.MapBournBean;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Settles a route ("bournBean") whose start or end has no POI id: the places named like that end
 * are listed and the one tapped becomes the end, start first. With both ends settled the route goes
 * back as "mapbourn" with the result code NavigationActivity.REQUEST_ROUTE_DIVIDE, or, when no
 * result was asked for, opens in RouteDivideActivity.
 */
public class DivideBournActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        AdapterView.OnItemClickListener {

    private MapBournBean bournBean;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in the same order as the adapter's rows, so a list position indexes straight into this
     * list.
     */
    private final List<PoiItem> poiItems = new ArrayList<>();
    /**
     * The query most recently sent; answers to any earlier query are ignored in onPoiSearched.
     */
    private PoiSearch.Query query;
    /** true while the start is being settled, false for the end. */
    private boolean settlingStart;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_divide_bourn);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);

        bournBean = (MapBournBean) IntentUtils.getExtra(getIntent(), "bournBean", null);
        ListView listview = (ListView) findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        next();
    }

    /** Searches for the first unsettled end, or hands the route on when none is left. */
    private void next() {
        // Example: blank start id settles the start; start id set and end id blank settles the
        // end; both ids set hands the route on.
        settlingStart = NavigationActivity.isBlank(bournBean.getStartPoiId());
        if (!settlingStart && !NavigationActivity.isBlank(bournBean.getEndPoiId())) {
            Intent intent;
            // Non-null only when this screen was started for a result, which decides between
            // returning the route and opening the next screen.
            if (getCallingActivity() != null) {
                intent = new Intent();
                IntentUtils.putExtra(intent, "mapbourn", bournBean);
                setResult(NavigationActivity.REQUEST_ROUTE_DIVIDE, intent);
            } else {
                intent = new Intent(this, RouteDivideActivity.class);
                IntentUtils.putExtra(intent, "mapbourn", bournBean);
                startActivity(intent);
            }
            finish();
            return;
        }
        // The search name is the title parsed from that end's stored JSON; if parsing gives null,
        // the search runs with an empty name.
        PoiItem end = (PoiItem) ResponseParser.getInstance().fromJson(
                settlingStart ? bournBean.getCurrentPoiItem() : bournBean.getTargetPoiItem(), PoiItem.class);
        String name = end == null ? "" : end.getTitle();
        navigationBar.setTitle(name);
        // Old rows are dropped before the new search, so nothing from the previous end can be
        // tapped while it runs.
        poiItems.clear();
        adapter.clear();
        query = new PoiSearch.Query(name, "", "");
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A result is used only when rCode is 1000 and its query equals the current one, so a late
        // answer from the start's round cannot fill the end's list.
        if (rCode == 1000 && result != null && result.getQuery() != null && result.getQuery().equals(query)) {
            poiItems.clear();
            poiItems.addAll(result.getPois());
            adapter.clear();
            for (PoiItem item : poiItems) {
                adapter.add(item.getTitle() + "\n" + item.getSnippet());
            }
            adapter.notifyDataSetChanged();
            if (poiItems.isEmpty()) {
                showMessageDialog(getResources().getString(R.string.no_result));
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the adapter, whose rows were built from poiItems in order.
        PoiItem item = poiItems.get(position);
        // Setting the id as well as the JSON matters because next() decides which end is settled
        // by checking the ids alone.
        if (settlingStart) {
            bournBean.setStartPoiId(item.getPoiId());
            bournBean.setCurrentPoiItem(ResponseParser.getInstance().toJson(item));
        } else {
            bournBean.setEndPoiId(item.getPoiId());
            bournBean.setTargetPoiItem(ResponseParser.getInstance().toJson(item));
        }
        // If the other end already had an id, this call finishes the screen instead of searching
        // again.
        next();
    }
}
