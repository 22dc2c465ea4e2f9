/*
 * Shows a driving route on an AMap map from the last location held by AppContext to a parking lot
 * passed in the intent, together with the lot's name, address and total route distance. initData
 * binds the views, starts the MapView's lifecycle and calls initMapAndRoute. That method sets up
 * the map and a location client, starts locating, and fires an asynchronous drive route search if
 * a start point exists. The result arrives in onDriveRouteSearched, which sums the path length and
 * draws the route with DriveRouteOverlay. Fixes from the location client only move the camera
 * once, and the lifecycle callbacks forward to the MapView and start or stop locating.
 */
package com.drareNix.tingche.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.drareNix.tingche.utils.maputils.DriveRouteOverlay;
import com.renmevik.tingche.R;
import org.notify.center.core.sender.BroadcastSender;

import java.util.List;

/**
 * Only the drive callback does work; the bus, walk and ride callbacks are required by the listener
 * interface and left empty.
 */
public class RouteActivity extends BaseActivity implements  RouteSearch.OnRouteSearchListener{
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.btn_navigation)
    ImageView navButton;
    @BindView(R.id.addressName)
    TextView cname;
    @BindView(R.id.distance)
    TextView length;
    @BindView(R.id.addressDetain)
    TextView addressDetain;

    @BindView(R.id.bmapView)
    MapView mMapView;

    private AMap aMap;
    private AMapLocationClient locationClient ;
    private Context appContext;
    private MapPark mapPark;

    /**
     * Cleared by the first non-null fix so the camera jumps to the user only once; later fixes,
     * every 10 seconds, leave the view alone.
     */
    private boolean firstLocation=true;

    boolean initialLocate = false;

    /**
     * Receives fixes from locationClient; the mMapView null check covers fixes that arrive after
     * onDestroy has released the map view.
     */
    public class LocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location ) {
            if (location == null || mMapView == null) {
                return;
            }
            if (firstLocation) {
                firstLocation = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Centers on the fix at zoom 17 with a 3 degree tilt and no rotation.
                CameraPosition target = new CameraPosition(latLng, 17.0F, 3.0F,
                        0.0F);
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(target);
                aMap.animateCamera(update);
            }


        }
    }

    public LocationListener locationListener=new LocationListener();

    private void initMapAndRoute() {
        // The park must be in the intent under "mapPark" with lat and lng strings that
        // Double.valueOf can parse, or setup throws.
        mapPark = (MapPark) IntentUtils.getSerializableExtra(getIntent(), "mapPark", null);
        com.amap.api.services.core.LatLonPoint endPoint = new com.amap.api.services.core.LatLonPoint(Double.valueOf(mapPark.getLat()), Double.valueOf(mapPark.getLng()));
        // The route starts at the location AppContext holds; before any fix there is no start.
        com.amap.api.services.core.LatLonPoint startPoint = AppContext.getInstance().getLocation() == null ? null : new LatLonPoint(Double.valueOf(AppContext.getInstance().getLocation().getLatitude()),Double.valueOf(AppContext.getInstance().getLocation().getLongitude()));
        cname.setText(mapPark.getCname());
        // An empty detail address falls back to the no_address_text resource.
        if(StringUtils.isEmpty(mapPark.getXxdz())){
            addressDetain.setText(getResources().getString(R.string.no_address_text));
        }else {
            addressDetain.setText(mapPark.getXxdz());
        }

        aMap =   mMapView.getMap();
        aMap.setMyLocationEnabled(true);

        // The initial zoom is 16, inside the 3 to 20 range set on the next two lines.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
        aMap.setMaxZoomLevel(20.0F);
        aMap.setMinZoomLevel(3);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);//地图上是否显示缩放按钮  这里设置不开启 自定义

        //路线搜索
        RouteSearch t_routeSearch = new RouteSearch(getApplicationContext());
        // The search object is local, and once this listener is set its results come back to this
        // activity's onDriveRouteSearched.
        t_routeSearch.setRouteSearchListener(this);

        //初始化定位
        locationClient=new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setGpsFirst(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        // Must come after aMap is assigned, because the style is applied to aMap.
        setMyLocationStyle();//设置自定义的定位样式
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(mLocationOption);
        //启动定位
        locationClient.startLocation();

        // Without a start no route is searched; the screen says the location failed.
        if (startPoint == null) {
            showMessageDialog(getString(R.string.locate_failed));
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // The search is asynchronous; the progress dialog shown next is closed at the start of
        // onDriveRouteSearched whatever the outcome.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,null, null, "" );
        t_routeSearch.calculateDriveRouteAsyn(query);
        showProgressDialog(getResources().getString(R.string.show_calculate_loading));

    }

    //设置自定义的定位样式
    private void setMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(overlayColor);
        myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(dimColor);//圆圈的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_route_divide);
        StatusBarUtils.setLightStatusBar(this, true);
        ButterKnife.bind(this);
        // ButterKnife.bind has just filled mMapView, and its lifecycle has to start here before
        // initMapAndRoute uses its map.
        mMapView.onCreate(savedState);

        // Used as the overlay's context once the route result arrives.
        appContext = getApplicationContext();

        initMapAndRoute();

        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the selected park on through a broadcast instead of starting navigation in
                // this activity.
                BroadcastSender.getInstance().send("com.cb.notification.NAV_BNDEMOGUIDE", mapPark);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });

    }

    /**
     * The zoom buttons step one level. Recentering uses AppContext's stored location, not this
     * screen's own fixes, and does nothing while none is stored.
     */
    @OnClick({R.id.touch_add, R.id.comeCenter, R.id.touch_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.touch_add:
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.touch_reduce:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.comeCenter:
                if (AppContext.getInstance().getLocation() != null) {
                    LatLng myCenter = new LatLng(AppContext.getInstance().getLocation().getLatitude(), AppContext.getInstance().getLocation().getLongitude());
                    CameraPosition target = new CameraPosition(myCenter, 17.0F, 3.0F,
                            0.0F);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(target);
                    aMap.animateCamera(update);
                    // Restarts locating if it was stopped, for example by onPause, so fixes resume
                    // after recentering.
                    if(!locationClient.isStarted()) {
                        locationClient.startLocation();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before it is destroyed, so no further fix
        // reaches this activity.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            // Nulling mMapView makes LocationListener return early for any fix delivered after
            // this point.
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        dismissProgressDialog();
         // Only code 1000 is treated as a result to read; any other code shows the no_result
         // toast.
         if (errorCode == 1000) {
             // Only the first path is drawn and measured.
             if (driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                 //有可能搜路线搜到海外去了，所以要判断个数再取具体的值。
                    DrivePath path = driveRouteResult.getPaths().get(0);
                 if(path!=null) {
                     List<DriveStep> list = path.getSteps();//全程距离
                     // The distance is the sum of the step lengths, truncated to an int for
                     // DistanceFormatter; for example, steps of 120.5 and 300.7 add up to 421.2,
                     // which is passed on as 421.
                     float distance=0;
                     for (int i=0;i<list.size();i++){
                         distance+=list.get(i).getDistance();
                     }

                     length.setText(DistanceFormatter.format((int) distance));
                     DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                                 appContext, aMap, path,
                                 driveRouteResult.getStartPos(),
                                 driveRouteResult.getTargetPos(), null);
                         drivingRouteOverlay.setNodeIconVisible(true);//设置节点marker是否显示
                         drivingRouteOverlay.setTrafficVisible(true);//是否用颜色展示交通拥堵情况
                         // Clears whatever this overlay has drawn before adding the 20-wide route,
                         // and zoomToSpan then fits the camera to it.
                         drivingRouteOverlay.removeFromMap();
                         drivingRouteOverlay.setWidth(20);
                         drivingRouteOverlay.addToMap();
                         drivingRouteOverlay.zoomToSpan();
                     }
                 } else if (driveRouteResult != null && (driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty())) {
                     Toast.makeText(this,R.string.no_result,Toast.LENGTH_SHORT).show();
                 }
             } else {
             Toast.makeText(this,R.string.no_result,Toast.LENGTH_SHORT).show();
         }
    }
    @Override
    protected void onPause() {
        // Location stops on pause and is restarted in onResume (and in onStart).
        mMapView.onPause();
        super.onPause();
        if(locationClient.isStarted()) {
            // Stopping here is paired with the restarts in onStart and onResume.
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // Both onStart and onResume try to restart locating, and the isStarted check keeps the
        // second call from starting it again.
        if(locationClient!=null &&! locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle.
        mMapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onStart() {
        super.onStart();
        if(locationClient!=null &&! locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
