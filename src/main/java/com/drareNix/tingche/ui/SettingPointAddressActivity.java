/*
 * Lets the user pick a point on a map and returns it to the caller as a result Intent extra named
 * "poiItem". initData binds the views and sets the map up as its own location source, which starts
 * a one-shot location fix; the first usable fix moves the camera there. Each finished camera move
 * stores the map centre in searchPoint and sends an async reverse-geocode query. Its callback
 * fills the two address labels and rebuilds selectedPoi. Tapping the "there" view, or picking an
 * item through the adapter callback, sets the result and finishes the activity.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drareNix.tingche.adapter.SearchResultAdapter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.callback.PoiSelectCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点
 */
public class SettingPointAddressActivity extends BaseActivity implements AMapLocationListener,
        AMap.OnCameraChangeListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener, PoiSelectCallback {
    @BindView(R.id.bmapView)
    MapView mapView;
    @BindView(R.id.pointImage)
    ImageView pointImage;
    @BindView(R.id.comeCenter)
    ImageView comeCenter;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.addressName)
    TextView adName;
    @BindView(R.id.address)
    TextView adLocal;
    @BindView(R.id.text_there)
    TextView textThere;
    @BindView(R.id.loading_text)
    TextView loadingText;
    private AMap aMap;
    /**
     * True until the first fix with an address and a non-zero latitude has recentred the camera;
     * later fixes only update the location layer.
     */
    boolean firstLocate = true;
    private OnLocationChangedListener locationListener;

    /**
     * onPoiSearched compares an incoming result's query to this with equals, to decide whether the
     * result belongs here.
     */
    private PoiSearch.Query poiQuery; // Poi查询条件类
    private List<PoiItem> poiItems; // poi数据
    /**
     * The point the "there" view returns; each successful reverse geocode rebuilds it from
     * searchPoint and the two address strings, and setPoiResults puts it first in the list.
     */
    private PoiItem selectedPoi;
    private GeocodeSearch geocodeSearch; // 逆地理编码
    /**
     * Map centre to reverse-geocode, set by the first location fix and by each finished camera
     * move; it stays null until one of them happens.
     */
    private LatLonPoint searchPoint; // 搜索点
    private SearchResultAdapter resultAdapter;
    private AMapLocationClient locationClient;
    /**
     * Set just before a list item moves the camera, so the following onCameraChangeFinish skips
     * the reverse geocode; that handler clears it after every move.
     */
    private boolean moveByItem;

    /**
     * Places the marker at the screen pixel of the current camera target, so it stays at the
     * centre of the view rather than at a fixed coordinate; the argument is not read.
     */
    private void addCenterMarker(LatLng latlng) {
        LatLng dataLatlng = aMap.getCameraPosition().target;
        Point dataPoint = aMap.getProjection().toScreenLocation(dataLatlng);
        Marker centerMarker = aMap.addMarker((new MarkerOptions()).anchor(0.5F, 0.5F)
                .icon(BitmapDescriptorFactory.fromResource(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_press_white)));
        centerMarker.setPositionByPixels(dataPoint.x, dataPoint.y);
        centerMarker.setZIndex(1.0F);
    }

    /**
     * Tapping a different row recentres the map on that POI at zoom 16 and marks the row selected;
     * tapping the row already selected does nothing.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position != resultAdapter.getSelectedPosition()) {
                PoiItem poiItem = (PoiItem) resultAdapter.getItem(position);
                LatLng curLatlng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem
                        .getLatLonPoint().getLongitude());
                moveByItem = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16));
                resultAdapter.setSelectedPosition(position);
                resultAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Rebuilds the list with selectedPoi at index 0, followed by the results, and selects index 0,
     * so the reverse-geocoded point is the default choice.
     */
    private void setPoiResults(List<PoiItem> poiResults) {
        poiItems.clear();
        resultAdapter.setSelectedPosition(0);
        poiItems.add(selectedPoi);
        poiItems.addAll(poiResults);
        resultAdapter.setPoiItems(poiItems);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * regeocodeCenter does nothing here while searchPoint is still null.
     */
    private void initSearch() {
        showNavigationBar(false);
        navigationBar.setTitle(this.getResources().getString(R.string.choise_map_point));
        resultAdapter = new SearchResultAdapter(getApplicationContext(), this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        regeocodeCenter();
    }

    // 地址信息反查
    private void regeocodeCenter() {
        // Asks for addresses within a 200 metre radius of searchPoint; the answer arrives in
        // onRegeocodeSearched, which hides the loading text again.
        if (searchPoint != null) {
            setLoading(true);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(searchPoint, 200, "autonavi");
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }
    }

    /**
     * The map and its UI are set up only while aMap is null; the camera and load listeners are set
     * on every call. The centre marker waits for the map to load before the camera target is
     * projected to screen pixels.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapUi();
        }
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addCenterMarker(null);
            }
        });
    }


    private void setupMapUi() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // With this activity as location source, enabling the location layer below makes the map
        // call activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    private void setLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(overlayColor);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(2F);
        myLocationStyle.radiusFillColor(dimColor);// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_setting_address);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.app_themeColor));
        ButterKnife.bind(this);
        // The MapView gets onCreate before initMap reads its map.
        mapView.onCreate(savedState);// 必须要写
        initMap();
        initSearch();
        // setPoiResults clears and refills this list, so it must exist before any POI result is
        // applied.
        poiItems = new ArrayList<>();
    }


    /**
     * Called by SearchResultAdapter, which was given this activity as its PoiSelectCallback; it
     * returns the chosen item under the same "poiItem" key as the "there" view.
     */
    @Override
    public void onPoiSelected(PoiItem item) {
        Intent returnIntent = new Intent();
        IntentUtils.putExtra(returnIntent, "poiItem", item);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Swaps the address panel and the loading text, so exactly one of them is visible.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            {
                relative.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
            }
        } else {
            {
                loadingText.setVisibility(View.GONE);
                relative.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationClientOption.setOnceLocation(true);
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationClientOption);
            setLocationStyle();
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        searchPoint = new LatLonPoint(cameraPosition.target.latitude,
                cameraPosition.target.longitude);
        if (!moveByItem) {
            setLoading(true);
            regeocodeCenter();
        }
        moveByItem = false;
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client, which this activity created in activate, along
        // with the map.
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        // Fixes are ignored until the map has activated the source. Error code 0 is forwarded to
        // the map's location layer; any other code is shown with its message in a toast.
        if (locationListener != null && loc != null) {
            if (loc.getErrorCode() == 0) {
                locationListener.onLocationChanged(loc);// 显示系统小蓝点
                if (!StringUtils.isEmpty(loc.getAddress())) {
                    // Only the first fix with a non-empty address and non-zero latitude is stored
                    // in AppContext and recentres the camera at zoom 16. Setting searchPoint here
                    // gives regeocodeCenter a point before the user moves the map.
                    if (firstLocate && loc.getLatitude() != 0) {
                        AppContext.getInstance().setLocation(loc);
                        LatLng latlng = new LatLng(loc.getLatitude(), loc.getLongitude());
                        searchPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16));
                        firstLocate = false;
                    }
                }
            } else {
                String errorText = "定位失败" + loc.getErrorCode() + ":" + loc.getErrorInfo();
                Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The loading text is hidden for any result code. The list changes only for code 1000 with
        // a result whose query equals poiQuery; a missing or different query shows the no-result
        // toast.
        setLoading(false);
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(poiQuery)) {
                    setPoiResults(result.getPois());
                } else {
                    Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 逆地理编码查询回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only code 1000 with a formatted address is handled; otherwise the labels and selectedPoi
        // keep their values and the loading text stays shown.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                StringBuilder adNameBuilder = new StringBuilder();
                // The name line joins province, city, district and, if present, the first road
                // with no separators; for example, parts "A", "B", "C" and road "D" give "ABCD".
                adNameBuilder.append(regeocodeResult.getRegeocodeAddress().getProvince())
                        .append(regeocodeResult.getRegeocodeAddress().getCity())
                        .append(regeocodeResult.getRegeocodeAddress().getDistrict());
                if (regeocodeResult.getRegeocodeAddress().getRoads() != null
                        && !regeocodeResult.getRegeocodeAddress().getRoads().isEmpty()) {
                    adNameBuilder.append(regeocodeResult.getRegeocodeAddress().getRoads().get(0).getName());
                }
                StringBuilder adLocalBuilder = new StringBuilder();
                // The detail line is the first AOI name wrapped in 在…附近 ("near …"); it stays empty
                // when there are no AOIs, and the label is then hidden.
                if (regeocodeResult.getRegeocodeAddress().getAois() != null && regeocodeResult.getRegeocodeAddress().getAois().size() > 0) {
                    adLocalBuilder.append("在").append(regeocodeResult.getRegeocodeAddress().getAois()
                            .get(0).getAoiName()).append("附近");
                }
                adName.setText(adNameBuilder.toString());
                if (adLocalBuilder != null && !adLocalBuilder.toString().equals("")) {
                    adLocal.setVisibility(View.VISIBLE);
                    adLocal.setText(adLocalBuilder.toString());
                } else {
                    adLocal.setVisibility(View.GONE);
                }
                setLoading(false);
                // Built under the fixed id "regeo", with the name line as title and the possibly
                // empty detail line as snippet.
                selectedPoi = new PoiItem("regeo", searchPoint, adNameBuilder.toString(), adLocalBuilder.toString());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @OnClick({R.id.comeCenter, R.id.text_there})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comeCenter: {
                // Recentring needs a location that a first fix already stored in AppContext;
                // without one the tap does nothing. Otherwise the camera moves to zoom 17 with
                // tilt 3, and the client restarts if it has stopped so that a new fix can arrive.
                if (AppContext.getInstance().getLocation() != null) {
                    LatLng latLng = new LatLng(AppContext.getInstance().getLocation()
                            .getLatitude(), AppContext.getInstance().getLocation().getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 3, 0));
                    aMap.animateCamera(cameraUpdate);
                    if (!locationClient.isStarted()) {
                        locationClient.startLocation();
                    }
                }
                break;
            }

            case R.id.text_there: {
                // Returns selectedPoi as it stands, which is whatever the latest successful
                // reverse geocode built, or null if none has finished yet.
                Intent returnIntent = new Intent();
                IntentUtils.putExtra(returnIntent, "poiItem", selectedPoi);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            }

        }
    }
}
