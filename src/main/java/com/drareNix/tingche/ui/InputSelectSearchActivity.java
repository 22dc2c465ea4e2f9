/*
 * Lets the user type a place name and pick one result. Every text change calls search with the
 * trimmed text, and each non-blank keyword replaces the current query. onPoiSearched shows a
 * result only if it answers that query. showItems keeps poiItems and the adapter rows in the same
 * order, so onItemClick can turn the tapped row into a Tip wrapped in a MarkTarget and finish.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drareNix.tingche.bean.MarkTarget;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SimpleTextWatcher;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one place for the route screen. Each change of the typed text searches places by name;
 * tapping a result returns it as a MarkTarget whose poiItem is the place as Tip JSON, with the
 * result code NavigationActivity.REQUEST_INPUT_SEARCH.
 */
public class InputSelectSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        AdapterView.OnItemClickListener {

    private EditText searchText;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows: entry i is the place shown in row i.
     */
    private final List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Null while the text is blank, so any answer still on its way then fails the equality check
     * and is dropped.
     */
    private PoiSearch.Query query;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_input_select_search);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.choise_address));

        searchText = (EditText) findViewById(R.id.searchText);
        ListView listview = (ListView) findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        searchText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes text of only spaces count as blank.
                search(s.toString().trim());
            }
        });
    }

    /** Blank text empties the list; only the answer to the latest text is shown. */
    private void search(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            // Example: type "abc", then clear the field; the answer for "abc" arrives later, no
            // longer equals the null query, and the list stays empty.
            query = null;
            showItems(new ArrayList<PoiItem>());
            return;
        }
        query = new PoiSearch.Query(keyword, "", "");
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Rebuilds both lists from items; each row shows the title, a line break, then the snippet.
     */
    private void showItems(List<PoiItem> items) {
        poiItems.clear();
        poiItems.addAll(items);
        adapter.clear();
        for (PoiItem item : items) {
            adapter.add(item.getTitle() + "\n" + item.getSnippet());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Typing fast starts many searches, and only the one matching the latest keyword may
        // replace the list.
        if (rCode == 1000 && result != null && result.getQuery() != null && result.getQuery().equals(query)) {
            showItems(result.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes poiItems because showItems filled both in the same order.
        PoiItem item = poiItems.get(position);
        Tip tip = new Tip();
        tip.setID(item.getPoiId());
        tip.setName(item.getTitle());
        // The district falls back to the city name when the place has no area name.
        tip.setDistrict(StringUtils.isEmpty(item.getAdName()) ? item.getCityName() : item.getAdName());
        tip.setAddress(item.getSnippet());
        tip.setPostion(item.getLatLonPoint());

        MarkTarget markTarget = new MarkTarget();
        markTarget.setPoiItem(ResponseParser.getInstance().toJson(tip));
        // Stamps the pick with the current time as text in "yyyy-MM-dd HH:mm:ss" form.
        markTarget.setCreateTime(DateUtils2.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        Intent data = new Intent();
        IntentUtils.putExtra(data, "markTarget", markTarget);
        setResult(NavigationActivity.REQUEST_INPUT_SEARCH, data);
        finish();
    }
}
