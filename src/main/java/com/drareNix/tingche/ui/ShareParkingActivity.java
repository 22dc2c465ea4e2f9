/*
 * Shows a map of parking spots near the user, either loaded from the presenter or found by a
 * keyword place search, grouped into clustered markers with a detail panel and navigation to the
 * chosen spot. initData sets up the views, marker icon and place query, then a Timer fires after
 * 300 ms and posts to ActivityHandler, which runs initMap on the main thread to build the map and
 * start location. The first good location fix centers the camera and starts the first search. Both
 * result callbacks replace parkList and redraw clusters, and camera moves start a new search once
 * accumulated movement passes 500 m. Tapping a cluster fills the panel and sets selectedPark,
 * which the navigation button reads.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.HomeBottom;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.contract.ShareParkContract;
import com.drareNix.tingche.presenter.ParkPresenter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.maputils.ClusterClickListener;
import com.drareNix.tingche.utils.maputils.ClusterItem;
import com.drareNix.tingche.utils.maputils.ClusterManager;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.drareNix.tingche.utils.maputils.MarkerIconProvider;
import com.drareNix.tingche.utils.maputils.NaviHelper;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 共享停车 地图
 */
@Route(path = "/app/ShareParkingActivity")
public class ShareParkingActivity extends BaseMvpActivity<ParkPresenter> implements AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener, ShareParkContract.ParkListView, MarkerIconProvider, ClusterClickListener {
    //缓存marker显示图标
    private LruCache<LatLng, BitmapDescriptor> markerIconCache;
    //缩放 、查询用,单球移动记录
    private int moveDistance;
    //中心点经纬度
    private LatLng centerLatLng;

    /**
     * Location client listener that passes only fixes with error code 0 on to onLocationUpdated;
     * fixes with any other code are dropped without notice.
     */
    public static class LocationReceiver implements AMapLocationListener {
        private WeakReference<ShareParkingActivity> activityRef;

        private ShareParkingActivity activity;

        public LocationReceiver(ShareParkingActivity reference) {
            this.activityRef = new WeakReference<>(reference);
            this.activity = activityRef.get();
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                activity.onLocationUpdated(aMapLocation);
            }
        }
    }

    //定位监听回调对象
    public LocationReceiver locationListener = new LocationReceiver(this);

    //缩放级别
    private int zoomLevel;
    //是否是第一次定位
    private boolean firstLocate=true;

    @BindView(R.id.bmapView)
    TextureMapView bmapView;
    /**
     * Null until initMap runs, about 300 ms after initData. onDestroy null-checks it, but most
     * other users expect the map to be ready by the time they are called.
     */
    private AMap aMap;

    @BindView(R.id.bikeinfo)
    ImageView bikeinfo;
    @BindView(R.id.comeCenter)
    ImageView comeCenter;
    //点击侦听记录x、y坐标
    private Point touchDownPoint = new Point();
    /**
     * Raw screen coordinates of the last press and release on the map. The touch listener writes
     * them and onCameraChangeFinish reads them to estimate how far a drag moved the map.
     */
    private Point touchUpPoint = new Point();
    @BindView(R.id.relative_touch)
    RelativeLayout relativeTouch;
    @BindView(R.id.show_detain)
    RelativeLayout showDetain;
    @BindView(R.id.addressName)
    TextView addressName;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.addressDetain)
    TextView addressDetain;

    //定位客户端
    private AMapLocationClient locationClient;
    //地址解析
    private GeocodeSearch geocodeSearch;
    //是否正在查询
    private boolean searching = false;

    //标注聚合管理器
    private ClusterManager clusterManager;

    /**
     * Created while the activity is constructed on the main thread, so the timer's message is
     * handled there and initMap can safely touch views.
     */
    private final ActivityHandler mapInitHandler = new ActivityHandler(this);


    //查询类型
    private int searchType;
    /**
     * Set from the intent only when a "keywords" extra exists, otherwise null. It is used both as
     * the screen title and as the place-search text.
     */
    private String keywords;
    /**
     * Built once in initPoiSearch. onPoiSearched ignores any result whose query is not equal to
     * this object.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    /**
     * Drawable chosen from searchType in initMarkerIcon; it stays 0 for any type outside 0 to 4.
     */
    private int markerIconRes;

    /**
     * The one list both result paths fill in place and the cluster manager draws; it is created in
     * initViews.
     */
    private List<MapPark> parkList;
    /**
     * Set by a cluster tap. While it is null the navigation button does nothing.
     */
    private MapPark selectedPark;
    private NaviHelper naviHelper;
    /**
     * Kept so the permission result for request code 2 can start navigation to the same point
     * again.
     */
    private NaviLatLng naviDestination;


    /**
     * Used for the single delayed map-init task and cancelled in onDestroy.
     */
    private Timer timer = new Timer();


    /**
     * 点击地图时，将marker等恢复到初始状态
     */
    private void setupMapListeners() {
        // Only records raw touch positions; the map still handles the gesture itself. Only the
        // latest DOWN and UP are kept, so a gesture that ends in ACTION_CANCEL leaves the earlier
        // UP point in place.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int downX = (int) motionEvent.getRawX();
                        int downY = (int) motionEvent.getRawY();
                        touchDownPoint.set(downX, downY);
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) motionEvent.getRawX();
                        int upY = (int) motionEvent.getRawY();
                        touchUpPoint.set(upX, upY);
                        break;
                    default:
                        break;
                }
            }
        });

        // A tap on an empty part of the map hides the detail panel, and adjustDetailLayout then
        // moves the zoom controls back down.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                showDetain.setVisibility(View.GONE);
                adjustDetailLayout();

            }
        });
    }

    /**
     * 设置当前位置样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.strokeColor(overlayColor);// 设置圆形的边框颜色
        locationStyle.strokeWidth(1.0f);
        locationStyle.radiusFillColor(dimColor);// 设置圆形的填充颜色
        // 设置定位蓝点的展现模式
        locationStyle.myLocationType(5);
        //将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * Icons are cached by item position, up to 80 entries. Items whose count is not above 0 get a
     * fresh default descriptor each time and are never cached. Every entry is built from the same
     * markerIconRes, so a cache hit only saves creating a new descriptor.
     */
    @Override
    public BitmapDescriptor getMarkerIcon(ClusterItem clusterItem) {
        //首先从缓存读取标注点的显示图标
        BitmapDescriptor icon = markerIconCache.get(clusterItem.getLatLng());
        //如果为空,读取默认的图标
        if (icon == null) {
            icon = BitmapDescriptorFactory.fromResource(markerIconRes);
            //缓存获得的显示图标
            if (clusterItem.getCount() > 0 && icon != null) markerIconCache.put(clusterItem.getLatLng(), icon);
        }
        return icon;
    }


    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_share_parking);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        // The anonymous subclass keeps the default sizeOf of 1 per entry, so the limit is 80
        // icons.
        markerIconCache = new LruCache<LatLng, BitmapDescriptor>(80){};

        presenter = new ParkPresenter(getApplicationContext());

        // The view is attached before the map exists; loadParks is called only after a location
        // fix or a camera move, both of which need initMap.
        presenter.attachView(this);

        initViews();

        // Must run after initViews, because both the icon choice and the place query depend on
        // searchType and keywords read from the intent there.
        initMarkerIcon();
        // 延迟300毫秒后初始化地图
        timer.schedule(new RefreshTask(), 300);
    }

    /**
     * 定位成功回调：逆地理编码，首次定位时移动地图并查询附近数据
     */
    public void onLocationUpdated(final AMapLocation loc) {
        // Each fix replaces geocodeSearch with a new instance and starts a reverse-geocode lookup
        // of that point within 200 m, whose answer goes to onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(getApplicationContext());
        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(loc.getLatitude(), loc.getLongitude()),
                200, GeocodeSearch.GPS);
        // 异步查询
        geocodeSearch.getFromLocationAsyn(query);
        //注册监听回调
        geocodeSearch.setOnGeocodeSearchListener(this);

        // Only the first fix moves the camera (zoom 17, tilt 3, bearing 0) and starts a search;
        // later fixes only geocode. This search skips the 500 m check, and zoomLevel is whatever
        // onCameraChangeFinish last stored, or 0 if it has not run yet.
        if(firstLocate){
            firstLocate=false;
            LatLng mapCenter = new LatLng(loc.getLatitude(), loc.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(mapCenter, 17, 3, 0));
            aMap.animateCamera(update);

            this.centerLatLng = mapCenter;

            if (searchType == 0)
                presenter.loadParks(centerLatLng, zoomLevel);
            else try {
                // Place searches are limited to 5000 m around the new center, the same radius used
                // after camera moves.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerLatLng.latitude,
                        centerLatLng.longitude), 5000, true));
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showParkList(HomeBottom parks) {
        // Presenter callback for searchType 0. It clears the busy flag and replaces parkList's
        // contents in place rather than assigning a new list.
        searching = false;
        parkList.clear();
        parkList.addAll(parks.getData());
        refreshClusterMarkers();
    }

    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("keywords")) {
                // type defaults to 0 and is read only together with keywords, so without a
                // keywords extra searchType stays 0 and keywords stays null.
                searchType = IntentUtils.getInt(intent, "type", 0);
                keywords = IntentUtils.getString(intent, "keywords");
            }
        }

        showNavigationBar(false);
        navigationBar.setTitle(keywords);
        parkList = new ArrayList<>();


        showDetain.setVisibility(View.GONE);
        // Starting with the panel hidden and calling adjustDetailLayout gives the zoom controls
        // their base 24 px bottom margin.
        adjustDetailLayout();
    }


    public void initPoiSearch() {
        // The query is created once, with no type or city filter, and then reused; each call wraps
        // a new PoiSearch around it. The search bound is set later, just before each search.
        if (poiQuery == null) {
            poiQuery = new PoiSearch.Query(keywords, "", "");
            poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
            poiQuery.setPageNum(0);//设置查询页码
        }
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
    }

    /**
     * 根据详情浮窗高度调整缩放按钮布局
     */
    public void adjustDetailLayout() {
        // Waits for the next layout pass so the panel's height matches its new visibility, and
        // removes itself so it runs once per call. The controls are pinned bottom-right with 24 px
        // plus the panel height: a visible 200 px panel gives a 224 px bottom margin, a hidden one
        // gives 24.
        ViewTreeObserver observer = showDetain.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showDetain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = (showDetain.getVisibility() == View.VISIBLE) ? showDetain.getHeight() : 0;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 24, height + 24);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.alignWithParent = true;
                relativeTouch.setLayoutParams(params);
            }
        });
    }


    /**
     * Creates the manager on first use with 40 dp converted to pixels. Each call passes the whole
     * parkList again and registers both listeners again. It needs aMap, so it must run after
     * initMap.
     */
    public void refreshClusterMarkers() {
        //初始化聚合管理器
        if (clusterManager == null)
            clusterManager = new ClusterManager(aMap, DensityUtils.dp2px(getApplicationContext(), 40),
                    getApplicationContext());
        //刷新标注列表
        clusterManager.setItems(aMap, parkList, null);
        //注册标注点击侦听器
        clusterManager.setClusterClickListener(this);
        //注册标注显示图标获取侦听器
        clusterManager.setMarkerIconProvider(this);
    }


    public void initMarkerIcon() {
        // Picks the marker drawable for searchType and then always prepares the place search, even
        // for type 0, which loads through the presenter instead.
        switch (searchType) {
            case 0:
                markerIconRes = com.amap.api.navi.R.drawable.amap_navi_selector_radio_text_broadcast_black;
                break;
            case 1:
                markerIconRes = com.amap.api.navi.R.drawable.amap_navi_shape_button_emulator_navi_white;
                break;
            case 2:
                markerIconRes = com.amap.api.navi.R.drawable.amap_navi_shape_button_emulator_navi_black;
                break;
            case 3:
                markerIconRes = com.amap.api.navi.R.drawable.amap_navi_selector_radio_text_broadcast_white;
                break;
            case 4:
                markerIconRes = com.amap.api.navi.R.drawable.landback_b;
                break;
            default:
                break;
        }
        initPoiSearch();
    }


    /**
     * Runs on the main thread through ActivityHandler. It limits zoom to 3 to 20, starts at zoom
     * 16, and registers for camera changes before starting high-accuracy, GPS-first location.
     * locationClient is created only here, which is why the lifecycle methods null-check it.
     */
    public void initMap(){
        //高德地图 在MapView创建地图
        bmapView.onCreate(savedState);
        aMap = bmapView.getMap();
        //启用地图可绘图特性之一，即 显示我的位置
        aMap.setMyLocationEnabled(true);
        aMap.setMaxZoomLevel(20);
        aMap.setMinZoomLevel(3);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //true::获取指南针，false:永远不显示指南针。
        aMap.getUiSettings().setCompassEnabled(false);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setOnCameraChangeListener(this);

        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setNeedAddress(true);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(true);
        locationClient.setLocationOption(locationOption);
        //开始定位
        locationClient.startLocation();

        setupLocationStyle();
        setupMapListeners();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 调用moveCamera ,animateCamera方法，移动地图后调用后回调
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Converts the last press and release points to map coordinates and adds their ground
        // distance to moveDistance. For example, drags of 300 m and then 250 m add up to 550,
        // which is over 500, so the second finish searches and resets the total to 0; the first
        // finish only redraws clusters.
        LatLng pointLatLng = aMap.getProjection().fromScreenLocation(touchDownPoint);
        LatLng pointLatLng2 = aMap.getProjection().fromScreenLocation(touchUpPoint);

        moveDistance = (int) AMapUtils.calculateLineDistance(pointLatLng, pointLatLng2) + moveDistance;

        LatLng mapCenter = cameraPosition.target;
        // The zoom is truncated, so 16.8 is passed to the presenter as 16.
        zoomLevel = (int) cameraPosition.zoom ;
        this.centerLatLng = mapCenter;

        // While a reply is pending, movement keeps adding up and clusters are only redrawn; the
        // first finish after the reply arrives can search again.
        if (moveDistance > 500 && !searching) {
            searching = true;
            moveDistance = 0;
            if (searchType == 0)
                presenter.loadParks(centerLatLng, zoomLevel);
            else {
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerLatLng.latitude,
                        centerLatLng.longitude), 5000, true));
                poiSearch.searchPOIAsyn();
            }
        } else refreshClusterMarkers();
    }

    /**
     * 停车小球点击事件
     */
    @Override
    public void onClick(Marker marker, List<MapPark> items) {
        //名称
        addressName.setText(items.get(0).getCname());
        // Only the first item of the tapped cluster is shown and selected, so the list must not be
        // empty.
        selectedPark = items.get(0);
        if (!StringUtils.isEmpty(items.get(0).getXxdz())) { // 详细地址
            addressDetain.setText(items.get(0).getXxdz());
        }
        //计算经纬度之间的距离。
        int dist = (int) AMapUtils.calculateLineDistance(AppContext.getInstance().getCurrentLatLng(),
                new LatLng(Double.parseDouble(selectedPark.getLat()),
                        Double.parseDouble(selectedPark.getLng())));
        distance.setText(DistanceFormatter.format(dist));
        if (showDetain.getVisibility() == View.GONE)
            showDetain.setVisibility(View.VISIBLE);
        // Runs after the visibility change so the deferred layout pass sees the panel's real
        // height.
        adjustDetailLayout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before the client is stopped and destroyed, so no fix
        // reaches the activity during teardown.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap.clear();
        }
        if (geocodeSearch != null) {
            geocodeSearch = null;
        }
        bmapView.onDestroy();

        bmapView = null;
        if (timer != null) {
            timer.cancel();
        }
        // Removes the init message sent by RefreshTask, so initMap cannot run after the activity
        // is destroyed.
        mapInitHandler.removeMessages(1);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        bmapView.onPause();
        // Location stops while paused; onResume starts it again.
        if(locationClient != null && locationClient.isStarted()){
            //停止定位
            locationClient.stopLocation();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The busy flag is cleared for every result code. Only code 1000 with a query equal to
        // poiQuery changes the list.
        searching = false;
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = result.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，返回的建议城市
                    // An empty result keeps the previous markers. A dialog is shown only when
                    // suggested cities come back.
                    if (poiItems != null && poiItems.size() > 0) {
                        parkList.clear();
                        for (int j = 0; j < poiItems.size(); j++) {
                            MapPark mapPark = new MapPark();
                            mapPark.setCname(poiItems.get(j).getTitle());
                            mapPark.setXxdz(poiItems.get(j).getSnippet());
                            // Coordinates are stored as decimal strings to fit MapPark; onClick
                            // and navigation parse them back into doubles.
                            mapPark.setLat(poiItems.get(j).getLatLonPoint().getLatitude() + "");
                            mapPark.setLng(poiItems.get(j).getLatLonPoint().getLongitude() + "");
                            parkList.add(mapPark);
                        }
                        refreshClusterMarkers();
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        showMessageDialog("对不起，附近沒有搜索到相关数据！");
                    }
                }
            } else {
                // Reached when code 1000 arrives with a null result or a null query.
                showMessageDialog("对不起， 附近没有搜索到相关数据");
            }
        }
    }

    /**
     * 调用 GeocodeSearch.getFromLocationAsyn(RegeocodeQuery regeocodeQuery)  执行回调
     *
     * @param result 是地理编码描述返回结果类。调用getRegeocodeAddress()方法即可得到逆地理编码结果
     * @param rCode   1000: 返回结果成功
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // For request code 2, navigation starts again toward naviDestination, which the last
            // navigation button press stored.
            case 2:
                for (int grantResult : grantResults) {
                }
                naviHelper.start(naviDestination);
                break;
            default:
                break;
        }
    }

    /**
     * Only message 1 is ever sent, by RefreshTask, and onDestroy removes it. handleMessage runs
     * initMap for any message it gets.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<ShareParkingActivity> activityRef;

        private ActivityHandler(ShareParkingActivity reference) {
            this.activityRef = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activityRef.get().initMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks skip the work before initMap. Location restarts here after onPause stopped
        // it.
        if (bmapView != null)
            bmapView.onResume();
        if (locationClient != null && !locationClient.isStarted())
            locationClient.startLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the same bundle.
        bmapView.onSaveInstanceState(outState);//Mapview调用
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isStarted keeps a client that is already running from being started a second time.
        if (locationClient != null && !locationClient.isStarted())
            locationClient.startLocation();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * 延迟触发地图初始化
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so it only posts to mapInitHandler, which
            // runs initMap on the main thread.
            mapInitHandler.sendEmptyMessage(1);
        }
    }

    @OnClick({R.id.bikeinfo, R.id.btn_navigation, R.id.touch_add, R.id.touch_reduce, R.id.comeCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_navigation:
                // Navigation needs a selected park. NaviHelper is created on first use and then
                // reused.
                if (selectedPark != null) {
                    if (naviHelper == null)
                        naviHelper = new NaviHelper(this);
                    naviDestination = new NaviLatLng(Double.parseDouble(
                            selectedPark.getLat()), Double.parseDouble(selectedPark.getLng()));
                    naviHelper.start(naviDestination);
                }
                break;

            case R.id.touch_add:
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;

            case R.id.touch_reduce:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;

            case R.id.comeCenter://定位到当前位置
                // Recenters on the app-wide last location with the same zoom 17 view as the first
                // fix, and restarts location if it was paused. With no last location, nothing
                // happens.
                if (AppContext.getInstance().getLastLocation() != null) {
                    LatLng mapCenter = new LatLng(AppContext.getInstance().getLastLocation().getLatitude(),
                            AppContext.getInstance().getLastLocation().getLongitude());
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(mapCenter, 17, 3, 0));
                    //移动视角到当前位置
                    aMap.animateCamera(update);
                    if (!locationClient.isStarted())
                        locationClient.startLocation();
                }
                break;

            default:
                break;
        }
    }
}
