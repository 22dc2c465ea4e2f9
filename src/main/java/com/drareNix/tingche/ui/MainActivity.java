/*
 * Runs the map home screen: an AMap map with continuous location, a clustered overlay of parking
 * lots fed by MainPresenter, a sliding park-detail panel, an advert panel and a city picker. Each
 * successful location fix reaches onLocationChanged. The first usable fix centres the camera and
 * asks the presenter for nearby parks. onParksLoaded refills the shared parks list and hands it to
 * the ClusterManager, which draws markers through getMarkerBitmap and reports taps to onClick;
 * these either zoom into a cluster or load one park's detail, which arrives in showParkDetail.
 * Camera moves add up in moveDistance and trigger a reload past 1000 m, and event-bus actions in
 * onEvent start navigation or refresh the selected park.
 */
package com.drareNix.tingche.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.application.AppHandler;
import com.drareNix.tingche.application.BaseApplication;
import com.drareNix.tingche.bean.MapBournBean;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.ParkLogBean;
import com.drareNix.tingche.callback.PermissionCallback;
import com.drareNix.tingche.contract.MainContract;
import com.drareNix.tingche.library.citys.CitySelector;
import com.drareNix.tingche.library.citys.listener.OnPickListener;
import com.drareNix.tingche.library.citys.model.City;
import com.drareNix.tingche.library.citys.model.LocatedCity;
import com.drareNix.tingche.model.entity.mainEntity.MainMapParkEntity;
import com.drareNix.tingche.model.entity.mainEntity.MainParkLogEntity;
import com.drareNix.tingche.presenter.main.MainPresenter;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.service.NotificationService;
import com.drareNix.tingche.service.TimerService;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.ui.fragment.ParkingAdvertFragment;
import com.drareNix.tingche.ui.fragment.ParkingContentFragment1;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.GuideHelper;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.LocationUtils;
import com.drareNix.tingche.utils.PermissionUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.ViewAnimUtils;
import com.drareNix.tingche.utils.behaivor.SampleAdvertListBehavior;
import com.drareNix.tingche.utils.maputils.ClusterClickListener;
import com.drareNix.tingche.utils.maputils.ClusterItem;
import com.drareNix.tingche.utils.maputils.ClusterManager;
import com.drareNix.tingche.utils.maputils.MapColors;
import com.drareNix.tingche.utils.maputils.MarkerIconProvider;
import com.drareNix.tingche.utils.maputils.MarkerViewFactory;
import com.drareNix.tingche.utils.slidinglayout.SlidingUpPanelLayout;
import com.drareNix.tingche.view.dialog.ShowViewDialog;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path is the key ARouter uses to open this screen; the class also serves as the map's
 * location source, the geocoder listener, the presenter's view and the cluster overlay's icon
 * provider and click listener.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements AMapLocationListener, AMap.OnCameraChangeListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener, MainContract.View, MarkerIconProvider, ClusterClickListener {

    /**
     * The bound views below stay null until ButterKnife.bind runs in initData, so nothing may
     * touch them before that call.
     */
    @BindView(R.id.mapLayout)
    RelativeLayout mapLayout;
    @BindView(R.id.leftMenu)
    RelativeLayout leftMenu;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.fragment)
    FrameLayout frameLayout;
    @BindView(R.id.etcBtn)
    ImageView etcBtn;
    @BindView(R.id.search_layout)
    FrameLayout searchLayout;
    @BindView(R.id.traffic)
    ImageView traffic;
    @BindView(R.id.classify)
    ImageView classify;
    @BindView(R.id.comeCenter)
    ImageView comeCenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.parkingFrameLayout)
    FrameLayout parkingFrameLayout;
    @BindView(R.id.advertLayout)
    RelativeLayout advertLayout;

    private AMapLocationClient locationClient; //定位服务
    private LocationSource.OnLocationChangedListener locationListener; //定位监听器
    private AMap aMap;
    private GeocodeSearch geocodeSearch;//搜索
    private UiSettings uiSettings;
    private ParkingContentFragment1 contentFragment; //停车场信息面板
    private ParkingAdvertFragment advertFragment; //活动信息面板
    private GeocodeQuery geocodeQuery;//地点查询类
    /**
     * The same list object is cleared and refilled by onParksLoaded and passed to the cluster
     * overlay on every load; it is never replaced.
     */
    private List<MapPark> parks; //当前地图加载的停车场
    private List<MapPark> nearbyParks; //附近停车场
    /**
     * Set by showParkDetail and by the park-refresh event; the booking-refresh event reloads this
     * park's detail, so it must already be set when that event arrives.
     */
    private MapPark selectedPark;
    private List<String> cityNames;
    /**
     * Created lazily on the first showParkOverlay call and reused for every later load and zoom
     * change.
     */
    private ClusterManager parkOverlay;
    private BitmapDescriptor markerIcon; //marker图标
    private SlidingUpPanelLayout slidingPanel; //滑动面板布局
    private LatLng currentLatLng;
    private List<ParkLogBean> parkLogs;
    /**
     * Stays true until a fix arrives with a non-empty address and non-zero latitude, so the
     * one-time camera centring and the first nearby-park load wait for such a fix.
     */
    boolean firstLocate  = true; //第一次定位
    /**
     * Kept in a field so the permission result for request code 2 can retry navigation to the same
     * point.
     */
    NaviLatLng naviTarget = null;
    private SampleAdvertListBehavior advertBehavior;
    /**
     * Installed by the city picker's onLocate and called on every later successful fix; it stays
     * null until the picker asks to locate.
     */
    private LocationCallback locationCallback;

    private Double lastDistance = 0d;
    /**
     * A one-shot flag: the first navigation attempt without phone-state permission requests it and
     * returns, and every later attempt only shows a toast and carries on.
     */
    private boolean permissionRequested = false; //权限申请的标志

    /**
     * Starts true to match initTrafficAndClick, which turns traffic on and sets the matching icon.
     */
    private boolean trafficOn = true;
    public long lastBackPressTime; //用于测量最后一次的返回键的按压时间的值

    /**
     * Raw screen coordinates of the last touch-down and touch-up on the map, written by the touch
     * listener set in initMapData.
     */
    private Point upPoint = new Point();
    private Point downPoint = new Point();
    /**
     * Metres added up over camera stops since the last reload; it is reset to 0 when it passes
     * 1000.
     */
    private int moveDistance = 0;
    /**
     * Starts at 0, so the first camera stop at any real zoom counts as a zoom change; onClick also
     * zooms clusters relative to this value.
     */
    private float lastZoom = 0;
    /**
     * Anchor for reload distances; if the camera settles before the first fix moves it, the
     * distance from (0,0) is thousands of kilometres and triggers a load at once.
     */
    private LatLng lastCameraCenter = new LatLng(0, 0);
    /**
     * Slide offset of the anchored panel state; initPanel uses it both to place the anchor and to
     * fade the search bar.
     */
    private float panelAnchor = 0.7f;
    AMapLocation lastLocation ;

    /**
     * Opens the navigation screen with only the destination. On API 23+ without phone-state
     * permission, the first call requests it with code 2 and returns; onRequestPermissionsResult
     * then calls this again with naviTarget. Because permissionRequested is now true, the second
     * call only shows a toast and navigates anyway.
     */
    private void navigateTo(NaviLatLng etime) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (isPhoneStatePermissionDenied()) {
                if (!permissionRequested) {
                    permissionRequested = true;
                    // Request code 2 is routed by onRequestPermissionsResult back into navigateTo
                    // with naviTarget.
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
                    return;
                } else {
                    // After the toast, control falls through, so navigation still starts without
                    // the permission.
                    Toast.makeText(this, "没有完备的权限!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        // lastLocation is null until the first successful location, so naviStart stays null until
        // one has arrived.
        NaviLatLng  naviStart = lastLocation == null ? null : new NaviLatLng(lastLocation.getLongitude(),lastLocation.getLatitude());


        // With no destination there is nothing to hand to the navigation screen.
        if (etime == null)
            return;

        if (etime == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("eNode", etime);//终点坐标
        // Only "eNode" is sent, so the navigation screen gets no start point from here.
        ARouter.getInstance().build("/app/AMapNaviActivity").with(bundle).navigation();
    }

    /**
     * Opens AMapNaviActivity with both a start and an end point. The permission gate checks only
     * phone state but requests five permissions; its result also arrives as code 2, which
     * onRequestPermissionsResult answers by calling navigateTo with naviTarget, not this method.
     */
    private void navigateRoute(NaviLatLng start, NaviLatLng end) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (isPhoneStatePermissionDenied()) {
                if (!permissionRequested) {
                    permissionRequested = true;
                    requestPermissions(new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    }, 2);
                    return;
                } else {
                    Toast.makeText(this, "没有完备的权限!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Both ends are required; a missing one ends the call silently, even after the permission
        // check above.
        if (start == null || end == null)
            return;
        Intent intent = new Intent(this, AMapNaviActivity.class);
        //将路线信息传给导航
        Bundle bundle = new Bundle();
        bundle.putParcelable("sNode", start);//起点坐标
        bundle.putParcelable("eNode", end);//终点坐标
        // The start and end points travel together in one bundle stored under "routePlanNode", not
        // as separate extras.
        IntentUtils.putBundle(intent, "routePlanNode",bundle);
        startActivity(intent);
    }

    /**
     * Builds a fresh style on each call with the accuracy circle colours and type 4 for the first
     * locate or type 5 otherwise; the unconditional type 5 just before the branch is always
     * overwritten. activate calls it with true, and every successful fix calls it with false.
     */
    private void setLocationStyle(boolean firstLocate) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(overlayColor);//设置落点精确度圆形边框颜色
        myLocationStyle.strokeWidth(2);//设置落点精确度圆形边框宽度
        myLocationStyle.radiusFillColor(dimColor); //到达精度圈填充色(支持透明色)
        myLocationStyle.myLocationType(5);
        if(firstLocate){
            myLocationStyle.myLocationType(4);
        }else {
            myLocationStyle.myLocationType(5);
        }
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Opens the given screen only when the permission callback reports success; a denial does
     * nothing and shows nothing.
     */
    private void startActivityWhenPermitted(final Class<?> activity){
        PermissionUtils.checkPermissions(context, new PermissionCallback() {
            @Override
            public void onResult(boolean hasPermission) {
                if(hasPermission)
                    openActivity(activity);
            }
        });
    }

    /**
     * Needs frameLayout to be bound; the map click listener and onClick both read advertBehavior,
     * so it must exist before the first tap.
     */
    private void initAdvertBehavior(){
        advertBehavior = SampleAdvertListBehavior.from(frameLayout);
    }

    /**
     * When the stored "isFirstAdvice" flag is true, the guide over the etc button appears after a
     * 3000 ms delay and the button animates in once the guide finishes. Otherwise the button
     * animates at once. The flag is cleared right away, not after the guide, so the guide shows at
     * most once even if the screen closes during the delay.
     */
    private void showFirstAdvice(){
        if( SharedPrefUtils.getBoolean(getApplicationContext(), "isFirstAdvice")){
            AppHandler.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuideHelper guide = new GuideHelper(MainActivity.this);
                    guide.setEtcBtn(etcBtn);
                    guide.show();
                    guide.setOnFinishListener(new GuideHelper.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            animateEtcButton();
                        }
                    });
                }
            }, 3000);

            SharedPrefUtils.put(this, "isFirstAdvice", false);
        }else{
            animateEtcButton();
        }
    }

    /**
     * Forces the button visible at 20% scale and 10% opacity, then after 200 ms animates scale and
     * alpha to 1 together in one animator.
     */
    private void animateEtcButton(){
        etcBtn.setVisibility(View.VISIBLE);
        etcBtn.setScaleX(0.2f);
        etcBtn.setScaleY(0.2f);
        etcBtn.setAlpha(0.1f);

        ObjectAnimator sx = ObjectAnimator.ofPropertyValuesHolder(etcBtn,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f));
        sx.setStartDelay(200);
        sx.start();
    }

    /**
     * Both fragments come from the layout by id, so the layout must be set before this runs. The
     * anchor ratio must be set before adjustPanelHeight, which sizes the panel from it.
     */
    private void initPanel(){
        advertFragment = (ParkingAdvertFragment) getSupportFragmentManager().findFragmentById(R.id.advertFragment);
        contentFragment = (ParkingContentFragment1) getSupportFragmentManager().findFragmentById(R.id.parkingDetail);
        contentFragment.setAnchorRatio(panelAnchor); //设置锚点位置
        contentFragment.adjustPanelHeight();

        slidingPanel = contentFragment.getSlidingUpPanelLayout();
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelStateListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // At offset 0 the panel is collapsed and the search bar is fully opaque.
                if (slideOffset <= 0) {
                    searchLayout.setAlpha(1);
                }else if(slideOffset < panelAnchor - 0.001) {//锚点以下时搜索框随滑动逐渐透明
                    searchLayout.setVisibility(View.VISIBLE);
                    float val = (panelAnchor - slideOffset);
                    float alpha = val / panelAnchor;
                    searchLayout.setAlpha(alpha);
                } else if (slideOffset > panelAnchor - 0.001) {//从锚点上滑到顶部
                    searchLayout.setVisibility(View.INVISIBLE);
                }

                // Any offset above zero counts as expanded for the content fragment, including
                // positions below the anchor.
                if (slideOffset <= 0) {
                    contentFragment.setExpandedState(false);
                } else {
                    contentFragment.setExpandedState(true);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                super.onPanelStateChanged(panel, previousState, newState);

                // Collapsed brings back the menu and etc button and hides the fragment's map
                // layout; anchored shows that layout; any other state fades the menu and button
                // out.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) { //折叠状态
                    ViewAnimUtils.alphaForVisible(leftMenu);
                    ViewAnimUtils.alphaForVisible(etcBtn);
                    contentFragment.getAMapLayout().setVisibility(View.GONE);
                }else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {//当前所在的位置是锚点
                    contentFragment.getAMapLayout().setVisibility(View.VISIBLE);
                }else { //展开等其他状态
                    ViewAnimUtils.alphaForGone(leftMenu);
                    ViewAnimUtils.alphaForGone(etcBtn);
                }
            }
        });
    }

    /**
     * Continuous GPS-first location every 20 s with a 30 s network timeout. Addresses are
     * requested because onLocationChanged relies on getAddress and getCity.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setGpsFirst(true);//设置gps优先
        option.setHttpTimeOut(30 * 1000);//设置网络请求超时时间为30秒
        option.setInterval(20 * 1000);//设置定位间隔为20秒
        option.setNeedAddress(true);//返回逆地理地址信息
        option.setOnceLocation(false);//持续定位
        option.setOnceLocationLatest(false);//不等待wifi刷新
        return option;
    }

    /**
     * Reads the location that onLocationChanged has just stored in AppContext, so it skips the
     * advert update only when no fix has been stored yet.
     */
    private void updateAdvertLocation(){
        AMapLocation aLocation = AppContext.getInstance().getLocation();
        if( aLocation!= null){
            advertFragment.onLocationReceived(aLocation);
        }
    }

    /**
     * Asks the package manager about this app's own package instead of going through
     * ContextCompat.
     */
    private boolean isPhoneStatePermissionDenied() {
        return getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE,
                getPackageName()) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gathers whichever of five runtime permissions are missing, checking only on API 23+; below
     * that the list stays empty. If any are missing, they are requested with code 0, and
     * onRequestPermissionsResult calls this method again once all are granted. On that second pass
     * the list is empty, so the location-services check runs.
     */
    private void requestStartupPermissions(){
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_SMS);
            }
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
        }

        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            // With every permission granted but location services off, a dialog offers a first
            // button that does nothing and a second that opens the system location settings.
            if (!LocationUtils.isLocationEnabled(getApplicationContext())) {
                showGpsDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The new-task flag starts the settings screen as its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Order matters: the layout is set before ButterKnife binds views, and the map view gets
     * onCreate before initMapData calls getMap. The presenter is attached before map setup so its
     * callbacks have a view. initPanel and initAdvertBehavior run last because they need bound
     * views and fragments.
     */
    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_trading);
        StatusBarUtils.setStatusBarMode(this, false);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        requestStartupPermissions();
        presenter = new MainPresenter();
        presenter.attachView(this);
        initMapData();
        initPanel();
        initAdvertBehavior();
    }

    /**
     * Called by the cluster overlay for each cluster. More than one park gives a rendered cluster
     * view; a single park gives that park's own view from getInfoView. Each call renders a new
     * bitmap from a view.
     */
    @Override
    public BitmapDescriptor getMarkerBitmap(ClusterItem tClusterItem) {
        BitmapDescriptor result;

        if (tClusterItem.getParks().size() > 1){
            // 有多个 Marker，此处获取多个聚合后的图片
            result = BitmapDescriptorFactory.fromView(MarkerViewFactory.createClusterView(this, tClusterItem));
        }else{
            result = BitmapDescriptorFactory.fromView(getInfoView(tClusterItem));
        }

        return result;
    }

    /**
     * Presenter callback after loadParkDetail; remembering the park lets the booking-refresh event
     * reload the same one later.
     */
    @Override
    public void showParkDetail(MapPark park) {
        selectedPark = park;
        parkingFrameLayout.setVisibility(View.VISIBLE);
        this.contentFragment.showPark(park);
    }

    /**
     * Refills the shared list in place, then passes it to the overlay again so markers are rebuilt
     * from the new data.
     */
    @Override
    public void onParksLoaded(MainMapParkEntity mainMapParkEntity) {
        parks.clear();
        parks.addAll(mainMapParkEntity.getParks());
        showParkOverlay();
    }

    /**
     * Ends the loading dialog started through showLoading and replaces the stored park logs in
     * place.
     */
    @Override
    public void onParkLogsLoaded(MainParkLogEntity mainMapParkEntity) {
        hideLoading();
        parkLogs.clear();
        parkLogs.addAll(mainMapParkEntity.getLogBeans());
    }

    /**
     * Handles only the actions listed in getPermissions. The navigation action parses the park's
     * string coordinates with Double.valueOf, so a non-numeric value throws NumberFormatException.
     * The target-address selection parses both POIs from JSON; a current POI with the id
     * "WDPOITEM" navigates to the target alone, and any other id plans a route between the two.
     */
    @Override
    protected void onEvent(String action, Object object) {
        super.onEvent(action, object);
        if(action.equals("com.cb.notification.NAV_BNDEMOGUIDE")) {
            MapPark park = (MapPark)object;
            naviTarget = new NaviLatLng(Double.valueOf(park.getLat()), Double.valueOf(park.getLng()));
            navigateTo(naviTarget);
        }

        if (action.equals("com.cb.notification.SELECT_TARGET_ADDRESS")) {
            MapBournBean bean = (MapBournBean) object;
            PoiItem current = (PoiItem) ResponseParser.getInstance().fromJson(bean.getCurrentPoiItem(), PoiItem.class);
            PoiItem target = (PoiItem) ResponseParser.getInstance().fromJson(bean.getTargetPoiItem(), PoiItem.class);
            naviTarget = new NaviLatLng(target.getLatLonPoint().getLatitude(),target.getLatLonPoint().getLongitude());
            if (current.getPoiId().equals("WDPOITEM")) {
                navigateTo(naviTarget);
            } else {
                NaviLatLng  naviStart = new NaviLatLng(current.getLatLonPoint().getLatitude(),current.getLatLonPoint().getLongitude());
                navigateRoute(naviStart,naviTarget);
            }
        }

        // The object may be null; only a present park replaces selectedPark before its detail is
        // reloaded.
        if (action.equals("com.cb.notification.SHUAXIN_HOME_PARK")) {
            if(object != null) {
                selectedPark = (MapPark)object;
                presenter.loadParkDetail(selectedPark.getCkid(), 1);
            }
        }

        // Reuses selectedPark, so this event needs a park to have been shown or refreshed before
        // it arrives.
        if(action.equals("com.cb.notification.YUDING_CARS_RE")){
            presenter.loadParkDetail(selectedPark.getCkid(), 1);
        }

        // Sends the target's coordinates to NotificationService as decimal strings under "lat" and
        // "lng".
        if (action.equals("com.cb.notification.TARGET_ADDRESS")) {
            LatLng target = (LatLng) object;
            Intent intent = new Intent(this,NotificationService.class);
            Bundle bundle = new Bundle();
            bundle.putString("lat",target.latitude + "");
            bundle.putString("lng",target.longitude + "");
            intent.putExtras(bundle);
            startService(intent);
        }

        if (action.equals("com.cb.notification.parking_type")) {

        }
    }

    /**
     * Each string returned here needs a matching branch in onEvent, or events for it are received
     * and ignored.
     */
    @Override
    protected String[] getPermissions() { //注册事件监听器
        return new String[]{
                "com.cb.notification.NAV_BNDEMOGUIDE",
                "com.cb.notification.SHUAXIN_HOME_PARK",
                "com.cb.notification.SELECT_TARGET_ADDRESS",
                "com.cb.notification.TARGET_ADDRESS",
                "com.cb.notification.YUDING_CARS_RE",
                "com.cb.notification.parking_type"
        };
    }

    /**
     * The map calls this once its location layer is enabled in initMap. The listener is stored on
     * every call, but the location client is created, styled and started only once; later
     * activations just swap the listener that fixes are forwarded to.
     */
    @Override
    public void activate(OnLocationChangedListener locationChangedListener) {
        locationListener = locationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());//初始化定位
            setLocationStyle(true);
            locationClient.setLocationListener(this);//设置定位回调监听
            locationClient.setLocationOption(createLocationOption());//设置定位参数
            locationClient.startLocation();//开始定位
        }
    }

    /**
     * Used only for single-park clusters, so the first park is the only one.
     */
    public View getInfoView(ClusterItem tClusterItem) {
        return MarkerViewFactory.createParkView(this, (MapPark) tClusterItem.getParks().get(0));
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    /**
     * The cluster radius is 40 dp converted to pixels; for example, at density 3.0 that is 120 px.
     * Data and both listeners are set again on every load.
     */
    public void showParkOverlay() {
        if (parkOverlay == null) {
            int len = DensityUtils.dip2px(getApplicationContext(), 40);
            parkOverlay = new ClusterManager(aMap, len, getApplicationContext());
        }
        // 添加停车场图层
        parkOverlay.setData(aMap, parks, cityNames);
        parkOverlay.setClusterClickListener(this); //设置图标点击事件
        parkOverlay.setMarkerIconProvider(this);//设置标记点默认图标
    }

    /**
     * Nothing is stopped here; the location client keeps running until onPause or onDestroy stops
     * it.
     */
    @Override
    public void deactivate() {

    }

    /**
     * The back key with the panel expanded or anchored collapses it. Otherwise two presses within
     * 2000 ms exit the app: a press at 10000 ms shows the toast and stores 10000, and a press at
     * 11500 ms gives 1500, which is not over 2000, so the app exits. Back key-ups and repeats are
     * consumed without action, and other keys go to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isConsume = true;
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
                if(slidingPanel == null || (slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED && slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED)){
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        lastBackPressTime = System.currentTimeMillis();
                        return false;
                    } else {
                        BaseApplication.getInstance().exit();
                        return true;
                    }
                }else {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }

        }else {
            return super.dispatchKeyEvent(event);
        }

        return isConsume;
    }

    /**
     * On touch-down, the keyboard is hidden when the touch falls outside the focused view; the
     * event is consumed only if the keyboard was actually hidden, so that tap does not reach the
     * views below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //调用MotionEvent中的getAction()方法来判断是哪种类型的触摸
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            //获取焦点

            View v = getCurrentFocus();

            //判断是否需要隐藏软键盘

            if (DensityUtils.isShouldHideKeyboard(v, ev) && DensityUtils.hideKeyboard(this, v)) {


                return true;

            }

        }

        //注意这里一定要调用父类的dispatchTouchEvent()方法，保证activity的正常运行

        return super.dispatchTouchEvent(ev);

    }

    /**
     * The map and its settings object are fetched once. The location source must be set before the
     * location layer is enabled so that activate reaches this class. Zoom is limited to 3–20, and
     * a new geocoder is made on each call.
     */
    public void initMap(){
        if (aMap == null) {
            aMap = mMapView.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this); //用于获取当前的定位
        }
        aMap.setMyLocationEnabled(true); //显示定位层并且可以触发定位
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        aMap.setMaxZoomLevel(20f); //设置地图允许的最大缩放级别
        aMap.setMinZoomLevel(3f); //设置地图允许的最小缩放级别
        aMap.setOnCameraChangeListener(this); //地图变化事件监听器设置
        geocodeSearch = new GeocodeSearch(getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(this); //设置地理编码搜索的监听接口
        initTrafficAndClick();
    }

    /**
     * Traffic starts on with the icon to match, in line with trafficOn. A map tap while the park
     * panel is hidden collapses the advert panel; otherwise the tap only hides the park panel, so
     * the advert needs a second tap.
     */
    public void initTrafficAndClick(){
        traffic.setImageResource(R.drawable.amap_navi_lbs_sou18);
        aMap.setTrafficEnabled(true); //是否开启路况
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(parkingFrameLayout.getVisibility() == View.INVISIBLE){
                    if(!advertBehavior.isHidden()){
                        advertBehavior.scheduleCollapse();
                    }else {
                        advertBehavior.collapseIfNeeded();
                    }
                }else{
                    parkingFrameLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The lists are created before initMap so that any map or presenter callback finds them
     * non-null.
     */
    public void initMapData() {
        parks = new ArrayList();
        nearbyParks = new ArrayList();
        cityNames = new ArrayList();
        parkLogs = new ArrayList();
        initMap();

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int sx = (int) motionEvent.getRawX();
                        int sy = (int) motionEvent.getRawY();
                        downPoint.set(sx, sy);
                        break;
                    case MotionEvent.ACTION_UP:
                        int ex = (int) motionEvent.getRawX();
                        int ey = (int) motionEvent.getRawY();
                        upPoint.set(ex, ey);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any camera movement hides the park detail frame, so a selected park is dismissed by panning
     * or zooming.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {  //在移动过程中监听视角的变化
        parkingFrameLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Each stop adds the distance from lastCameraCenter, which moves only on reload. For example,
     * two stops each 600 m from the anchor add 600 + 600 = 1200 > 1000, which triggers a 2000 m
     * nearby load at the new centre. A stop that reloads leaves lastZoom unchanged, so the zoom
     * branch is checked only on stops without a reload.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) { //搜索信息
        currentLatLng = cameraPosition.target;
        moveDistance += (int)AMapUtils.calculateLineDistance(lastCameraCenter, currentLatLng);
        float zoom = cameraPosition.zoom;
        /**
         * 每次地图中心移动超过1000米时重新加载地图数据，
         * 当zoom级别改变时重新布局图标
         */
        if(moveDistance > 1000){
            moveDistance = 0;
            lastCameraCenter = currentLatLng;

            presenter.loadNearbyParks(currentLatLng, currentLatLng, "0", 2000, "");
        }else if(lastZoom != zoom){
            lastZoom = cameraPosition.zoom;
            if(parkOverlay != null){
                parkOverlay.updateClusters();
            }
        }
    }

    /**
     * Any cluster tap first collapses a visible advert panel. A single park loads its detail, and
     * a group zooms the camera onto the cluster at two levels above lastZoom with tilt 3; for
     * example, lastZoom 13 gives 15.
     */
    @Override
    public void onClick(Marker marker, List<MapPark> clusterItems) {
        if(!advertBehavior.isHidden()){
            advertBehavior.scheduleCollapse();
        }

        if (clusterItems.size() == 1) {
            MapPark park = clusterItems.get(0);
            presenter.loadParkDetail(park.getCkid(), 1);
        } else {
            CameraPosition cameraPosition = new CameraPosition(marker.getPosition(), this.lastZoom + 2f, 3f, 0f);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * The map view, both services and the location client are shut down, and the location layer is
     * turned off before the event bus is unregistered and the superclass runs.
     */
    @Override
    protected void onDestroy() {//Activity的销毁
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        stopService(new Intent(this, TimerService.class));
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();
        }

        if (aMap != null) {
            aMap.setMyLocationEnabled(false); //是否允许显示定位层并且可以触发定位
        }

        if (geocodeSearch != null) {
            geocodeSearch = null;
        }

        mMapView.onDestroy();

        if (markerIcon != null) {
            markerIcon.recycle();
            markerIcon = null;
        }

        stopService(new Intent(this, NotificationService.class));
        unregisterEventBus();
        super.onDestroy();
    }

    /**
     * Answers the city picker's query. On success the first address centres the camera at zoom 16,
     * and an empty list shows a dialog; non-success codes are ignored silently.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) { //通过地址查询地理坐标的回调
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                if (address != null && address.getLatLonPoint() != null) {
                    //更新视觉效果
                    LatLng latLng = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                    CameraPosition position = new CameraPosition(latLng, 16f, 3, 0f);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
                    aMap.animateCamera(cameraUpdate);
                }
            } else {
                showMessageDialog("对不起，没有搜索到相关数据！");
            }
        }
    }

    /**
     * Runs only once activate has stored a listener. Each fix with error code 0 is stored,
     * forwarded to the map's location layer, the picker callback and AppContext, and resets the
     * style. The first fix with an address and non-zero latitude also centres the camera and loads
     * nearby parks. lastCameraCenter is set before the camera moves, so the camera stop that
     * follows measures about 0 m and does not reload again.
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {//定位变化侦听器
        if (aLocation != null && mMapView != null && locationListener != null) {//可在其中解析amapLocation获取相应内容
            int errorCode = aLocation.getErrorCode();
            if (errorCode == 0) {
                lastLocation = aLocation;
                locationListener.onLocationChanged(aLocation);

                if(locationCallback != null){
                    locationCallback.onLocated(aLocation);
                }

                AppContext.getInstance().setLocation(aLocation);//保存当前定位
                String cityname = aLocation.getAddress();
                setLocationStyle(false); //定位样式重设为默认
                updateAdvertLocation(); //更新活动定位

                if (!StringUtils.isEmpty(cityname) && firstLocate) {
                    if(aLocation.getLatitude() != 0){//第一次定位时把地图中心点设置到定位点处.
                        LatLng latLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());//定位的经纬度
                        //更新视觉效果
                        CameraPosition position = new CameraPosition(latLng, 16f, 3, 0f);
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
                        this.currentLatLng = latLng;
                        lastCameraCenter = currentLatLng;
                        aMap.animateCamera(cameraUpdate);
                        /**
                         * 初始化附近停车场
                         */
                        presenter.loadNearbyParks(latLng, latLng, "0", 2000, "");
                        firstLocate = false;
                        title.setText(lastLocation.getCity());//设置城市界面表层的名称
                        // The guide and etc button appear only when the first fix's city code
                        // matches MapColors.ADVICE_CITY_CODE; in other cities the button keeps its
                        // layout visibility.
                        if(MapColors.ADVICE_CITY_CODE.equals( aLocation.getCityCode())) {
                            showFirstAdvice();
                        }
                    }
                }

            } else {
                // Each failed fix logs and shows a dialog, so with a 20 s interval a lasting
                // failure shows one dialog per attempt.
                Log.e("AmapError", "city_location Error, ErrorCode:"
                        + aLocation.getErrorCode() + ", ErrInfo:"
                        + aLocation.getErrorInfo());
                showMessageDialog(getString(R.string.locate_failed));
            }
        }
    }

    /**
     * Assumes activate has already created locationClient. Location stops while the screen is
     * paused, and onStart or onResume start it again.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
        if (locationClient.isStarted()) {
            locationClient.stopLocation();//停止定位
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Non-success codes are ignored; a success without a formatted address shows the no-data
     * dialog.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {//把地理坐标返回为具体的地址
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress() + "附近";
            } else {
                showMessageDialog("对不起，没有搜索到相关数据！");
            }
        }
    }

    /**
     * For code 0, the first denied entry opens a dialog to exit or retry and ends the loop. If
     * every entry is granted, the last index calls requestStartupPermissions again, which then
     * only checks location services. For example, results [granted, denied, granted] stop at index
     * 1. In either case the location client is then restarted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 0: {
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i]!= PackageManager.PERMISSION_GRANTED) {
                            // Permission Denied
                            showTitledDialog("温馨提示", "拒绝权限后应用程序将无法正常使用","关闭程序", "重新获取", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    BaseApplication.getInstance().exit();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    requestStartupPermissions();
                                }
                            });
                            break;
                        }else if (i == grantResults.length -1) {// 所有授权都完成
                            requestStartupPermissions();
                        }
                    }

                    if (locationClient.isStarted()) {
                        locationClient.stopLocation();//停止定位
                    }
                    locationClient.startLocation();
                }
                break;
            }
            // The navigation retry always targets naviTarget, whichever method made the request.
            case 2:{
                navigateTo(naviTarget);
                break;
            }

        }

    }

    /**
     * Location restarts only if onPause stopped it; the null check covers a resume before activate
     * has run.
     */
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();//开始定位
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * The same restart as onResume, so location also resumes after the screen returns from being
     * stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();//开始定位
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each id in the annotation needs a case below, or its click is silently ignored.
     */
    @OnClick({R.id.title, R.id.traffic, R.id.classify, R.id.menu_user, R.id.comeCenter, R.id.etcBtn, R.id.searchPark, R.id.parkingPayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etcBtn: //点击etc
                // Opens a web page through the app router with an empty title and a fixed address.
                Bundle params = new Bundle();
                params.putString("title", "");
                params.putString("loadUrl", "http://m.bank.example/cn/creditcard/mobilev3/cards/product_list.html?Rcmd_insID=YOUR_INSTITUTION_ID&Rcmd_Stff_ID=YOUR_STAFF_ID");
                Router.getInstance().navigate(this, "/app/WebParkingWitActivity", params);
                break;
            case R.id.title:
                // The picker shows a located city only when the last fix has a non-empty city
                // name; otherwise it gets null.
                LocatedCity aLocatedCity = lastLocation == null || TextUtils.isEmpty(lastLocation.getCity()) ? null :
                        new LocatedCity(lastLocation.getCity(), lastLocation.getProvince(), lastLocation.getCityCode());
                CitySelector.getInstance().setAnimationEnabled(true).setAnimationStyle(0)
                        .setLocatedCity(aLocatedCity)
                        .setHotCities(null)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onLocate() {
                                // Asking to locate restarts the client and installs a callback
                                // that pushes each later successful fix to the picker; the
                                // callback is not cleared afterwards.
                                if(locationClient != null){
                                    locationClient.startLocation();
                                }

                                locationCallback = new LocationCallback() {//定位成功后，返回定位数据
                                    @Override
                                    public void onLocated(AMapLocation aLocatedCity) {
                                        CitySelector.getInstance().updateLocation(new LocatedCity(aLocatedCity.getCity(), "", aLocatedCity.getCityCode()), 132);
                                    }
                                };
                            }
                            @Override
                            public void onPick(int id, City city) {
                                title.setText(city.getName());
                                //查询详细地址
                                if(!TextUtils.isEmpty(city.getName())){
                                    // The query is created once from the raw city name; later
                                    // picks reuse it with the city set and the location name
                                    // formatted by StringUtils.formatCityName. The result arrives
                                    // in onGeocodeSearched.
                                    if(geocodeQuery == null){
                                        geocodeQuery = new GeocodeQuery(city.getName(), city.getName());//第一个参数表示查找地址，第二个参数表示查找区域。
                                    }else {
                                        geocodeQuery.setCity(city.getName());
                                        geocodeQuery.setLocationName(StringUtils.formatCityName(city.getName()));
                                    }
                                    geocodeSearch.getFromLocationNameAsyn(geocodeQuery);//根据地点名称获取lat和lon
                                }
                            }
                        }).show(getSupportFragmentManager());
                break;
            case R.id.traffic://路况
                // Flips trafficOn, the icon and the map layer together so all three stay in step.
                if(!trafficOn){
                    trafficOn = true;
                    traffic.setImageResource(R.drawable.amap_navi_lbs_sou18);
                    aMap.setTrafficEnabled(true);
                }else{
                    trafficOn = false;
                    traffic.setImageResource(R.drawable.amap_navi_lbs_sou17);
                    aMap.setTrafficEnabled(false);
                }
                break;
            case R.id.classify://显示类型
                new ShowViewDialog(this).showDialog();
                break;
            case R.id.comeCenter://返回到中心位置(当前位置)
                // Uses the location stored in AppContext and does nothing before the first fix. It
                // also restarts the client if it was stopped.
                if (AppContext.getInstance().getLocation() != null) {
                    LatLng latLng = new LatLng(AppContext.getInstance().getLocation().getLatitude(), AppContext.getInstance().getLocation().getLongitude());
                    CameraPosition position = new CameraPosition(latLng, 16f, 3, 0f);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
                    aMap.animateCamera(cameraUpdate);
                    if (!locationClient.isStarted()) {
                        locationClient.startLocation();//开始定位
                    }
                }
                break;
            case R.id.parkingPayment: //停车缴费
                // Payment opens only after the permission check passes; user info and search open
                // directly.
                startActivityWhenPermitted(QuickPaymentActivity.class);
                break;
            case R.id.menu_user://用户信息
                openActivity(UserInfoActivity.class);
                break;
            case R.id.searchPark: //搜索停车场
                openActivity(InputMainSearchActivity.class);
                break;
        }
    }

    /**
     * Hook that onLocationChanged calls with each successful fix while one is installed.
     */
    interface LocationCallback {
        void onLocated(AMapLocation aLocatedCity);
    }
}
