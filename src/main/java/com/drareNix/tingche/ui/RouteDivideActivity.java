/*
 * Shows a driving route from a start point to a destination on an AMap map. initData sets the
 * layout and passes the saved state to the map view, then initRoute does the setup. It reads the
 * MapBournBean extra and parses the two PoiItems it carries. It then sets up the camera and
 * controls, starts a one-shot high-accuracy location request, and issues an asynchronous drive
 * route search. The result arrives in onDriveRouteSearched, which sums the step lengths, draws the
 * overlay and sets hasRoute; that flag decides whether the navigation button sends its broadcast.
 * The lifecycle methods forward to the MapView and start or stop the location client.
 */
package com.drareNix.tingche.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapBournBean;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.drareNix.tingche.utils.maputils.DriveRouteOverlay;
import com.renmevik.tingche.R;
import org.notify.center.core.sender.BroadcastSender;

import java.util.List;

/**
 * 规划驾车路线功能
 */
public class RouteDivideActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * Assigned by RouteDivideActivity_ViewBinding; onDestroy sets it to null, and the location
     * listener checks for that before it moves the camera.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;

    @BindView(R.id.addressName)
    TextView cname;
    @BindView(R.id.btn_navigation)
    ImageView navButton;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.distance)
    TextView length;
    @BindView(R.id.addressDetain)
    TextView addressDetain;

    /**
     * Read from the "mapbourn" extra in initRoute and sent unchanged with the select-target
     * broadcast when navigation is tapped.
     */
    private MapBournBean mapBourn;

    //地图对象
    private AMap aMap;
    /**
     * Created in initRoute; onStart and the recenter button start it again when it is not running,
     * and onPause stops it.
     */
    private AMapLocationClient locationClient;
    //上下文对象
    private Context appContext;
    //定位是否首次调用
    private boolean isFirstLocate = true;
    /**
     * Becomes true only after a drive path has been drawn; until then the navigation button shows
     * has_no_divider_line instead of broadcasting.
     */
    private boolean hasRoute = false;



    /**
     * Expects the "mapbourn" extra to be present and both of its POI strings to parse, since each
     * is dereferenced without a check. The location client and marker style are set up before the
     * start-point check, so the map still tracks the user when no route can be searched.
     */
    private void initRoute() {
        //起始点和目的地,FromAndTo:该类表示一条路径规划的起点和终点
        mapBourn = (MapBournBean) IntentUtils.getExtra(this.getIntent(), "mapbourn", null);
        // The bean stores the departure and arrival POIs as JSON text, which is turned back into
        // PoiItem objects here.
        PoiItem departItem = (PoiItem) ResponseParser.getInstance().fromJson(mapBourn.getCurrentPoiItem(), PoiItem.class);
        PoiItem arriveItem = (PoiItem) ResponseParser.getInstance().fromJson(mapBourn.getTargetPoiItem(), PoiItem.class);
        LatLonPoint toPoint = arriveItem.getLatLonPoint();
        LatLonPoint fromPoint;
        // "WDPOITEM" 表示起点为当前定位位置
        if (departItem.getPoiId().equals("WDPOITEM")){
            // A start of "WDPOITEM" takes the location already cached in AppContext; before any
            // fix there is no start.
            fromPoint = AppContext.getInstance().getLocation() == null ? null : new LatLonPoint(Double.valueOf(AppContext.getInstance().getLocation().getLatitude()), Double.valueOf(AppContext.getInstance().getLocation().getLongitude()));
        }else{
            // Any other departure id uses that POI's own coordinates as the start.
            fromPoint = departItem.getLatLonPoint();
        }
        // The destination title and snippet fill the two address labels before any route is known.
        cname.setText(arriveItem.getTitle());
        addressDetain.setText(arriveItem.getSnippet());

        //获取地图对象
        aMap = mMapView.getMap();
        // Turns on the my-location layer whose appearance setLocationStyle sets further down.
        aMap.setMyLocationEnabled(true);
        //隐藏控件
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        // The starting zoom of 16 lies inside the 3 to 20 range that the next two calls allow.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //限制缩放范围
        aMap.setMaxZoomLevel(20);
        aMap.setMinZoomLevel(3);

        //开始规划
        RouteSearch routeSearch= new RouteSearch(this.getApplicationContext());
        //设置数据回调监听器
        routeSearch.setRouteSearchListener(this);
        //生成线路查找条件类
        //路径规划的起点，终点 fromAndTo，驾车模式 0，途经点列表 null，避让区域列表 null，道路偏好 ""
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(fromPoint, toPoint), 0, null, null, "");

        //定位监听
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //注册监听
        locationClient.setLocationListener(locationListener);
        //定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Only a single fix is requested, so location updates stop after it unless the client is
        // started again.
        option.setOnceLocation(true);//只定位一次
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        //设置定位参数
        locationClient.setLocationOption(option);
        //启动定位
        locationClient.startLocation();

        //定位图标设置
        setLocationStyle();

        // Without a start no route is searched; the screen says the location failed.
        if (fromPoint == null) {
            // Returning here skips both the search and the progress dialog, so hasRoute stays
            // false.
            showMessageDialog(getString(R.string.locate_failed));
            return;
        }
        // 开始算路
        routeSearch.calculateDriveRouteAsyn(query);

        // Shown after the search is issued; onDriveRouteSearched dismisses it before it checks the
        // result.
        showProgressDialog(getResources().getString(R.string.show_calculate_loading));
    }


    /**
     * 定位图标设置
     */
    private void setLocationStyle() {
        // Builds the style for the my-location layer, using the overlayColor and dimColor values
        // for the accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(overlayColor);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(2);
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(dimColor);
        //设置定位蓝点的展示模式
        myLocationStyle.myLocationType(5);
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * Order matters: the layout must be set before bound views are used, and mMapView.onCreate
     * must run before initRoute calls getMap.
     */
    @Override
    protected void initData() {

        setContentLayout(R.layout.activity_route_divide);
        StatusBarUtils.setTransparent(this, true);

        //上下文
        appContext = this.getApplicationContext();

        //此方法必须重写
        mMapView.onCreate(savedState);

        initRoute();


        // Sends the unchanged mapBourn to listeners of the select-target action only once a route
        // is on the map.
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasRoute) {
                    BroadcastSender.getInstance().send("com.cb.notification.SELECT_TARGET_ADDRESS", mapBourn);
                }else{
                    showMessageDialog(getString(R.string.has_no_divider_line));
                }
            }
        });


        // The back image closes the screen through finishWithAnimation.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });

    }


    /**
     * The location client is stopped, unregistered and released before the map. Setting mMapView
     * to null makes a late location callback do nothing, because the listener checks it.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
        }
        aMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

    }

    /**
     * Lets the map view keep its own state in the same bundle after the activity saves its own.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 此方法必须重写
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // The map view resumes before the activity's own onResume.
        mMapView.onResume();
        super.onResume();

    }

    @Override
    protected void onPause() {
        // Stops a running location request while paused; onStart restarts it.
        mMapView.onPause();
        super.onPause();
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The null check covers the case where initRoute has not created the client.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    /**
     * Only drive queries are issued, so the bus, ride and walk callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    /**
     * Uses only the first returned path. Its length is the sum of its step distances, for example
     * 120.5 m and 300 m give 420.5, which the int cast cuts to 420 before DistanceFormatter
     * formats it.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissProgressDialog();
        // 1000 表示检索成功
        if (errorCode == 1000) {
            // A success code with a null result shows nothing. A null or empty path list shows the
            // no-result toast.
            if (result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
                DrivePath drivePath = result.getPaths().get(0);
                if (drivePath != null) {
                    List<DriveStep> stepList = drivePath.getSteps();
                    // A float is used because each step distance is a float, and fractions are
                    // kept until the final cast.
                    float distance = 0;
                    for (int j = 0; j < stepList.size(); j++) {
                        distance += stepList.get(j).getDistance();
                    }

                    length.setText(DistanceFormatter.format((int)distance));

                    // The overlay uses the start and target positions reported in the result and
                    // no waypoints.
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(appContext, aMap, drivePath, result.getStartPos(), result.getTargetPos(), null);

                    drivingRouteOverlay.setNodeIconVisible(true);
                    drivingRouteOverlay.setColorfulLine(true);

                    // Removing before adding keeps this overlay from drawing twice; zoomToSpan
                    // then fits the camera to the route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    hasRoute = true;
                }
            } else if (result != null && (result.getPaths() == null || result.getPaths().isEmpty())) {
                Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
            }

        } else {
            // Every error code except 1000 gets the same no-result toast as an empty path list.
            Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }


    /**
     * 事件监听
     */
    @OnClick({R.id.touch_add, R.id.comeCenter, R.id.touch_reduce})
    public void onViewClicked(View view) {
        // Zoom in and zoom out each animate one zoom step.
        switch (view.getId()) {

            case R.id.touch_add:
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;

            case R.id.touch_reduce:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;

            case R.id.comeCenter:
                // Recentering needs a location already cached in AppContext; without one the tap
                // does nothing. The camera goes to zoom 17, tilt 3 and bearing 0.
                if (AppContext.getInstance().getLocation() != null) {
                    LatLng latLng = new LatLng(AppContext.getInstance().getLocation().getLatitude(), AppContext.getInstance().getLocation().getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 3, 0));
                    aMap.animateCamera(cameraUpdate);

                    // Restarts the one-shot request, but once isFirstLocate is false the new fix
                    // no longer moves the camera.
                    if (!locationClient.isStarted()) {
                        locationClient.startLocation();
                    }
                }
                break;
        }
    }


    /**
     * 内部类定位监听
     */
    public class LocationListener implements AMapLocationListener {


        /**
         * Only the first non-null fix moves the camera to zoom 17; later fixes are ignored here
         * and nothing is stored.
         */
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            if (amapLocation != null && mMapView != null) {
                if (isFirstLocate) {
                    isFirstLocate = false;

                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 3, 0));
                    aMap.animateCamera(cameraUpdate);
                }
            }
        }
    }

    /**
     * Created with the activity, so it exists before initRoute registers it, and onDestroy
     * unregisters this same instance.
     */
    public LocationListener locationListener = new LocationListener();
}
