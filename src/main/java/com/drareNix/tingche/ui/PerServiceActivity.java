/*
 * Shows points of interest that match a keyword on an AMap map, around the position held by
 * AppContext. initData attaches the presenter and calls searchNearbyPois. That method reads the
 * keyword from the launching intent, builds one reusable query and sends an asynchronous search
 * bounded around that position. The result arrives in onPoiSearched, which ignores results for
 * other queries, clears the map and lets the inner PoiMarkerManager place one marker per item and
 * fit the camera to them. It then adds a marker at the searched position. The activity forwards
 * its lifecycle calls to the map view.
 */
package com.drareNix.tingche.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.contract.NearbySearchView;
import com.drareNix.tingche.presenter.NearbySearchPresenter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

public class PerServiceActivity extends BaseMvpActivity<NearbySearchPresenter> implements NearbySearchView,
        PoiSearch.OnPoiSearchListener {

    /**
     * Fetched from mapView the first time searchNearbyPois runs, and used by onPoiSearched to draw
     * results.
     */
    private AMap aMap;

    /**
     * Replaced on every result that has items; the previous manager's markers are removed before
     * the new one is built.
     */
    private PoiMarkerManager markerManager;
    /**
     * Created once and reused by later searches, so its identity is what onPoiSearched compares
     * results against.
     */
    private PoiSearch.Query query;
    /**
     * Position of the most recent search attempt, reused as the spot for the extra marker once
     * results arrive.
     */
    private LatLng location;

    private void setListVisible(boolean visible) {

    }

    /**
     * Filled by the view binding; each lifecycle override below forwards to it.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_per_service);
        presenter = new NearbySearchPresenter(getApplicationContext());
        presenter.attachView(this);
        searchNearbyPois();
        // The map receives the saved state kept by the base activity so it can restore itself.
        mapView.onCreate(savedState);
    }

    public void searchNearbyPois() {
        // The keyword comes from the intent extra named keywords; the query's other two arguments
        // are left empty.
        String keywords = IntentUtils.getStringExtra(getIntent(), "keywords");
        // Only the first call builds the query; a page size of 20 caps the items per result at 20.
        if (query == null) {
            query = new PoiSearch.Query(keywords, "", "");
            query.setPageSize(20);
            query.setPageNum(0);// 设置查第一页
        }
        location = AppContext.getInstance().getLatLng();
        // With no known position no search is sent, so onPoiSearched is not called for this
        // attempt.
        if (location != null) {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.latitude, location.longitude), 5000, true));// 设置搜索区域为以当前位置为圆心，其周围5000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
        // The map is obtained even when no search was sent.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs each activity lifecycle step passed on, here and in onPause, onResume and
        // onSaveInstanceState.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only result code 1000 is handled; any other code returns without showing anything.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Comparing against the held query discards results that belong to a different
                // query object.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = result
                            .getSearchSuggestionCitys();

                    // Three outcomes: items found are drawn as markers; no items but suggested
                    // cities shows a message; no items and no suggestions shows nothing.
                    if (poiItems != null && poiItems.size() > 0) {
                        setListVisible(false);
                        if (markerManager != null) {
                            markerManager.removeMarkers();
                        }
                        // clear also removes the previous position marker, which the manager does
                        // not track, so it is added again below.
                        aMap.clear();
                        markerManager = new PoiMarkerManager(aMap, poiItems);
                        markerManager.addMarkers();
                        markerManager.zoomToFit();
                        // location was non-null when this search was sent, because searchNearbyPois
                        // only searches in that case.
                        MarkerOptions markerOptions1 = new MarkerOptions().anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromView(
                                        getLayoutInflater().inflate(
                                                R.layout.ae_navigation_footer_portrait, null))).position(location);
                        aMap.addMarker(markerOptions1);
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        showMessageDialog("\u5bf9\u4e0d\u8d77\uff0c\u9644\u8fd1\u6c92\u6709\u641c\u7d22\u5230\u76f8\u5173\u6570\u636e\uff01");
                    }
                }
            } else {
                    // Reached when the result or its query is null; this message differs from the
                    // one used in the suggested-city case.
                    showMessageDialog("\u5bf9\u4e0d\u8d77\uff0c \u9644\u8fd1\u6ca1\u6709\u641c\u7d22\u5230\u76f8\u5173\u6570\u636e");
            }
        }
    }

    /**
     * Owns the markers for one result list; a new instance is made for each result, so its marker
     * list starts empty.
     */
    private class PoiMarkerManager {
        private AMap aMap;
        private List<PoiItem> poiItems;
        private List<Marker> markers = new ArrayList<>();

        public PoiMarkerManager(AMap aMap, List<PoiItem> poiItems) {
            this.aMap = aMap;
            this.poiItems = poiItems;
        }

        /**
         * Builds a marker from the item at index, using its coordinates, title and snippet; index
         * must lie within poiItems.
         */
        private MarkerOptions createMarkerOptions(int index) {
            return new MarkerOptions()
                    .position(new LatLng(poiItems.get(index).getLatLonPoint().getLatitude(), poiItems.get(index)
                            .getLatLonPoint().getLongitude())).title(getItemTitle(index))
                    .snippet(getItemSnippet(index)).icon(getMarkerIcon(index));
        }

        private String getItemTitle(int position){
            return  poiItems.get(position).getTitle();
        }

        /**
         * Includes every item's coordinates; zoomToFit calls this only for a non-empty list, so
         * the builder always gets at least one point.
         */
        private LatLngBounds buildBounds() {
            LatLngBounds.Builder b = LatLngBounds.builder();
            if (this.poiItems != null) {
                int size = poiItems.size();
                for (int i = 0; i < size; i++) {
                    b.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(), poiItems.get(i)
                            .getLatLonPoint().getLongitude()));
                }
            }
            return b.build();
        }

        private  String getItemSnippet(int index){
            return poiItems.get(index).getSnippet();
        }

        /**
         * The position is ignored: every marker gets a freshly inflated copy of the same layout as
         * its icon.
         */
        protected BitmapDescriptor getMarkerIcon(int position) {

            return BitmapDescriptorFactory.fromView(PerServiceActivity.this.getLayoutInflater().inflate(
                    R.layout.ae_navigation_footer_portrait, null));
        }

        public void addMarkers() {
            Marker marker;
            int count = poiItems.size();
            for (int i = 0; i < count; i++) {
                marker = aMap.addMarker(createMarkerOptions(i));
                // Each marker carries its PoiItem as its attached object, so the marker alone
                // leads back to its item.
                marker.setObject(poiItems.get(i));
                markers.add(marker);
            }
        }

        /**
         * Takes the markers off the map but leaves the list filled; the manager is replaced right
         * after this call.
         */
        public void removeMarkers() {
            for (Marker marker : markers) {
                marker.remove();
            }
        }

        public void zoomToFit() {
            if (poiItems != null && poiItems.size() > 0 && aMap != null) {
                LatLngBounds bounds = buildBounds();
                // Padding of 100 keeps the outermost markers away from the map edge.
                aMap.moveCamera( CameraUpdateFactory.newLatLngBounds(bounds,100));

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /*
     * 保存地图状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is saved into the same bundle after the activity's own state.
        mapView.onSaveInstanceState(outState);
    }
    @Override
    public void showLoading() {

    }
}
