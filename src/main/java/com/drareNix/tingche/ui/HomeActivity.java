/*
 * Builds the parking app's home screen: a banner carousel with animated indicator dots, a small
 * non-interactive AMap preview with clustered parking markers, a nearby-parking count, and a
 * header row that shows either a login prompt or the user's first current order. initData attaches
 * the presenter, schedules map creation 300 ms later on the main thread, and requests banner and
 * home data. The presenter answers through the HomeView callbacks, which update the views and the
 * shared carousels and parkList lists. One location fix moves the camera and triggers the
 * nearby-parks request, and onStart re-checks the login state each time the screen becomes
 * visible.
 */
package com.drareNix.tingche.ui;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.LatLonPoint;
import com.drareNix.tingche.adapter.BannerPagerAdapter;
import com.drareNix.tingche.adapter.HomeAdapter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.application.SampleApplicationLike;
import com.drareNix.tingche.bean.HomeBottom;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.OrderCenterModel;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.contract.home.HomeView;
import com.drareNix.tingche.model.entity.HomeCenter;
import com.drareNix.tingche.model.entity.HomeTop;
import com.drareNix.tingche.presenter.HomePresenter;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.LocationUtils;
import com.drareNix.tingche.utils.MapUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.maputils.ClusterClickListener;
import com.drareNix.tingche.utils.maputils.ClusterItem;
import com.drareNix.tingche.utils.maputils.ClusterManager;
import com.drareNix.tingche.view.widget.CirclePageIndicator;
import com.drareNix.tingche.view.widget.LoadMoreRecyclerView;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页
 */
@Route(path = "/app/HomeActivity")
public class HomeActivity extends BaseMvpActivity<HomePresenter> implements ViewPager.OnPageChangeListener, AMapLocationListener, LocationSource, CloudSearch.OnCloudSearchListener, HomeAdapter.ItemClickListener, HomeView, ClusterClickListener, LoadMoreRecyclerView.OnLoadMoreListener {
    @BindView(R.id.view_pager)
    AutoScrollViewPager scrollViewPager; //轮播图ViewPager
    @BindView(R.id.mapview)
    TextureMapView textureView;        //高德地图
    @BindView(R.id.linear_dian)
    LinearLayout indicaLin;            //轮播图底部指示器
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.refresh)
    ImageView refresh;                 //刷新
    @BindView(R.id.text_news)
    TextView textNews;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.text_authority)
    TextView textAuthority;
    @BindView(R.id.layout_view)
    RelativeLayout layoutView;
    @BindView(R.id.mapContainer)
    RelativeLayout container;
    @BindView(R.id.addressName)
    TextView addressName;                 //地址
    @BindView(R.id.nearbyPark)
    TextView nearbyPark;                   //附近停车场个数显示
    /**
     * Created once in initPager and refilled in place by showHomeTop through setData.
     */
    private BannerPagerAdapter pagerAdapter;    //首页轮播图片
    /**
     * The same list instance is handed to pagerAdapter, sized by initIndicatorDots and indexed by
     * onPageSelected, so it is cleared and refilled rather than replaced.
     */
    private List<HomeTop.Carousel> carousels;  //轮播图片地址集合
    /**
     * Set to 8 dp in pixels by initIndicatorDots; the width animators use it as the collapsed dot
     * width and half of it as the gap.
     */
    private int indicatorSize;    //中间变量：轮播图指示器的宽度
    private Animation refreshAnimation;
    /**
     * Created lazily on the first refreshMarkers call and reused afterwards, so the listener and
     * cluster setup happen once per activity.
     */
    private ClusterManager markerOverlay;

    //点聚合首页
    private List<MapPark> parkList;
    /**
     * onCloudSearched only accepts a result whose query equals this object, so results from any
     * other query are dropped.
     */
    private CloudSearch.Query cloudQuery;
    private long lastBackPressTime; //上次点击返回键时间

    @BindView(R.id.navigationLayout)
    LinearLayout mTitleLayout;
    //首页头部(头像,登录,订单跳转用)
    @BindView(R.id.home_indent_login)
    Button indentLogin;
    @BindView(R.id.home_indent_back)
    ImageView back;
    @BindView(R.id.relative_indent)
    RelativeLayout indentRelative;
    @BindView(R.id.icon_home_indent)
    ImageView iconIndent;
    @BindView(R.id.indent_Name)
    TextView indentName;
    @BindView(R.id.indent_detain)
    TextView indentDetain;
    /**
     * Stays null until initMap runs about 300 ms after initData, which is why onLocationChanged
     * returns early while it is null.
     */
    private AMap aMap;
    /**
     * Holds the first order from the latest showHomeCenter; clicking the order row reads its plate
     * number, and that row is only enabled once an order has been stored here.
     */
    private OrderCenterModel currentOrder;


    /**
     * Colours a sentence built as a 3-character prefix, a number and a 4-character suffix: the
     * number is highlighted and the rest is black. For "附近有0个停车场" (8 characters) the spans are 0–3
     * "附近有", 3–4 "0" and 4–8 "个停车场". For "附近有12个停车场" the middle span is 3–5, so the text must keep
     * this prefix and suffix length.
     */
    private void setNearbyParkText(String content) {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.black));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.text_common_style));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.black));
        textBuilder.setSpan(colorSpan1, 0, 3, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        textBuilder.setSpan(colorSpan2, 3, content.length() - 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.setSpan(colorSpan3, content.length() - 4, content.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        nearbyPark.setText(textBuilder);
    }

    /**
     * Switches the header row between the order state (flag true: row clickable, detail and back
     * arrow shown, login button hidden) and the prompt state (flag false: row inert, detail and
     * arrow hidden, button shown). Name and icon are made visible either way, so callers that want
     * the icon hidden must do it afterwards, as checkLogin does.
     */
    private void updateIndentButtons(boolean flag) {
        indentRelative.setEnabled(flag);
        indentRelative.setClickable(flag);
        indentRelative.setFocusable(flag);
        indentName.setVisibility(View.VISIBLE);
        iconIndent.setVisibility(View.VISIBLE);
        indentDetain.setVisibility(flag ? View.VISIBLE : View.GONE);
        indentLogin.setVisibility(flag ? View.GONE : View.VISIBLE);
        back.setVisibility(flag ? View.VISIBLE : View.GONE);


    }

    /**
     * Holds the activity through a WeakReference so that a queued message does not keep a finished
     * activity alive. Message 1 runs initMap on the thread this handler was created on.
     */
    private static class HomeHandler extends Handler {
        private WeakReference<HomeActivity> activityRef;

        private HomeHandler(HomeActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activityRef.get().initMap();
                    break;
            }
        }
    }

    /**
     * Cancelled and nulled in onDestroy so a pending MapInitTask does not fire after the activity
     * is gone.
     */
    private Timer timer = new Timer();
    private final int mode = 2;

    /**
     * Runs on the Timer's own thread, so it must not touch the map or views. It only posts message
     * 1 to mapInitHandler, which was created on the main thread and calls initMap there.
     */
    private class MapInitTask extends TimerTask {

        @Override
        public void run() {
            mapInitHandler.sendEmptyMessage(1);
        }

    }

    /**
     * Built in a field initializer while the activity is constructed on the main thread, so its
     * messages, and therefore initMap, are handled on the main thread.
     */
    private final HomeHandler mapInitHandler = new HomeHandler(this);


    /**
     * Scrolls the page back to the banner at the top with a smooth animation.
     */
    public void scrollToTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * The order matters: the layout must be set before ButterKnife binds the views, and the
     * presenter must be attached before initPager, because initPager immediately asks it for
     * carousels and home data.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        presenter = new HomePresenter();
        presenter.attachContext(HomeActivity.this);
        presenter.attachView(HomeActivity.this);
        // Map setup is delayed 300 ms and routed back to the main thread through MapInitTask and
        // mapInitHandler.
        timer.schedule(new MapInitTask(), 300);
        scrollToTop();
        initPager();

    }


    /**
     * Must run after the view is laid out, which is why it is reached through the delayed timer.
     * textureView.onCreate has to come before getMap. All gestures are turned off so the map works
     * as a fixed preview, and a tap on it opens the full map screen. The location source is
     * registered before the location layer is enabled, because enabling it makes AMap call
     * activate.
     */
    private void initMap() {
        textureView.onCreate(savedInstanceState);
        if (aMap == null) {
            //初始化地图
            aMap = textureView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setScrollGesturesEnabled(false);
            aMap.getUiSettings().setZoomGesturesEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.setLocationSource(this);
        }
        // 开启定位图层
        aMap.setMyLocationEnabled(true);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ARouter.getInstance().build("/app/MainActivity").greenChannel().navigation();

            }
        });
        MapUtils.init(false, true);
    }

    @OnClick({R.id.home_grid_search, R.id.home_grid_bike, R.id.home_grid_pay, R.id.home_grid_shared, R.id.home_grid_news, R.id
            .home_grid_service, R.id.home_grid_manager, R.id.home_grid_binding, R.id.refresh, R.id.leftLinearLayout,R.id.home_indent_login,R.id.relative_indent,R.id.search_nearby})
    public void onViewClicked(View v) {
        // Each grid entry routes to a screen by path; some add a Bundle of keywords, type, title
        // or web page settings for the target.
        switch (v.getId()) {
            case R.id.home_grid_search:
                ARouter.getInstance().build("/app/MainActivity").greenChannel().navigation();
                break;
            case R.id.home_grid_bike: {
                Bundle bundle = new Bundle();
                bundle.putString("keywords", getResources().getString(R.string.home_grid_title_bike));
                bundle.putInt("type", 0);
                ARouter.getInstance().build("/app/ShareParkingActivity").with(bundle).greenChannel().navigation();
                break;
            }
            case R.id.home_grid_pay:
                //快速支付
                ARouter.getInstance().build("/app/QuickPaymentActivity").greenChannel().navigation();
                break;

            case R.id.home_grid_service:
                ARouter.getInstance().build("/app/CarOwnerServiceActivity").greenChannel().navigation();
                break;

            case R.id.home_grid_news: {
                Bundle bundle = new Bundle();
                bundle.putString("loadUrl", "http://portal.example/news/index.html");
                bundle.putString("title", getResources().getString(R.string.home_grid_title_news));
                bundle.putInt("model", 3);
                ARouter.getInstance().build("/app/WebParkingWitActivity").with(bundle).greenChannel().navigation();

                break;
            }
            case R.id.home_grid_shared:
                ARouter.getInstance().build("/app/InvoiceListActivity").navigation();
                break;
            case R.id.home_grid_manager:
                Router.getInstance().navigate("/otherlibrary/OrderCenterActivity");
                break;
            case R.id.home_grid_binding:
                Router.getInstance().navigate("/app/MyVehicleActivity");
                break;
            // Stops a running client before starting it again so a fresh fix is requested, then
            // spins the icon; the spin is cleared by showNearbyParks or onLoadFailed.
            case R.id.refresh:
                if (locationClient != null && locationClient.isStarted()) {
                    locationClient.stopLocation();
                }
                if (locationClient != null) {
                    locationClient.startLocation();
                }
                if (refreshAnimation != null) {
                    refresh.startAnimation(refreshAnimation);
                } else {
                    refresh.startAnimation(refreshAnimation);
                }
                break;

            case R.id.leftLinearLayout:
                ARouter.getInstance().build("/app/UserInfoActivity").greenChannel().navigation();
                break;
            case R.id.search_nearby:
                ARouter.getInstance().build("/app/ParkingListActivity").navigation();
                break;

            // The button text decides the action: while it shows the login string (set by
            // checkLogin for a logged-out user) it goes to login; otherwise, as after an empty
            // order list, it opens the map screen.
            case R.id.home_indent_login:
                if (indentLogin.getText().equals(getResources().getString(R.string.home_login))) {
                    Router.getInstance().toLogin();
                } else {
                    ARouter.getInstance().build("/app/MainActivity").greenChannel().navigation();
                }
                break;

            // Relies on currentOrder from showHomeCenter; the presenter answers with showVehicle,
            // which opens the vehicle details.
            case R.id.relative_indent:
                presenter.requestVehicle(currentOrder.getPlatenumber());
                break;
        }

    }

    private AMapLocationClient locationClient;
    private OnLocationChangedListener locationChangedListener;

    /**
     * Called by AMap when initMap enables the location layer. The location client is built only on
     * the first call; initLocationStyle needs aMap, which initMap has set by then. If AppContext
     * already holds a location from earlier, the camera moves there at zoom 15, tilt 3, bearing 0
     * without waiting for a new fix.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {

        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this.getApplicationContext());
            initLocationStyle();
            AMapLocationClientOption locationOption = createLocationOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }

        //定位去到当前位置15级别
        if (AppContext.getInstance().getLocation() != null) {
            LatLng latLng = new LatLng(AppContext.getInstance().getLocation().getLatitude(),
                    AppContext.getInstance().getLocation().getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 3, 0));
            aMap.animateCamera(cameraUpdate);
        }

    }

    /**
     * Nothing is released here; the location client is stopped and destroyed in onDestroy instead.
     */
    @Override
    public void deactivate() {
    }


    /***
     * 默认的定位样式
     */
    private void initLocationStyle() {

        MyLocationStyle locationStyle = new MyLocationStyle();
        //自定义蓝点的轮廓颜色
        locationStyle.strokeColor(overlayColor);
        //自定义蓝点的轮廓线宽
        locationStyle.strokeWidth(1);
        //自定义外部圆环的颜色
        locationStyle.radiusFillColor(dimColor);
        //定位蓝点的展示模式
        locationStyle.myLocationType(5);
        aMap.setMyLocationStyle(locationStyle);
    }

    /***
     * 默认的定位参数
     */
    private AMapLocationClientOption createLocationOption() {

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(false);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(30 * 1000);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(false);

        return locationOption;
    }

    /**
     * Ignores the fix until the map and AMap's listener both exist. On error code 0 the fix is
     * passed to AMap to draw the dot and cached in AppContext. A fix without an address stops
     * there, with no camera move and no park request. With an address and a non-zero latitude it
     * shows the address, centres the camera, asks the presenter for nearby parks and stops the
     * client. On any other error code, if GPS is off, a dialog offers to open the system location
     * settings.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (amapLocation == null) {
            return;
        }
        if (aMap == null) {
            return;
        }

        if (locationChangedListener == null) {
            return;
        }
        amapLocation.getErrorCode();

        if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            AppContext.getInstance().setLocation(amapLocation);
            String address = amapLocation.getAddress();
            if (StringUtils.isEmpty(address)) {
                return;
            }
            if (amapLocation.getLatitude() != 0.0) {
                addressName.setText(address);
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 3, 0));
                aMap.animateCamera(cameraUpdate);
                presenter.requestNearbyParks(latLng, 2000);
                locationClient.stopLocation();


            }


        } else {
            boolean gpsSetting = LocationUtils.isGpsEnabled(getApplicationContext());
            if (!gpsSetting) {
                // The first button only closes the dialog; the second opens the location settings
                // as a new task.
                showGpsDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }


    @Override
    public void onCloudItemDetailSearched(CloudItemDetail arg0, int arg1) {

    }

    /**
     * Only result code 1000 for the current cloudQuery is processed. Each cloud item's
     * custom-field map is serialised to JSON and read back as a MapPark, then address, id,
     * coordinates, distance and title are copied from the item. The available-space count is a
     * random value below the parsed total number, so that field must hold an integer string. The
     * final price is a random whole number from 1 to 10. Items are appended to parkList, not
     * replacing it, before the markers are redrawn.
     */
    @Override
    public void onCloudSearched(CloudResult result, int rcode) {

        if (rcode == 1000) {
            if (result != null
                    && result.getQuery() != null
                    && result.getQuery().equals(
                    cloudQuery)) {
                List<CloudItem> items = result
                        .getClouds();
                if (items != null && items.size() > 0) {
                    for (CloudItem item : items) {
                        String id = item.getID(); // ID
                        LatLonPoint latLonPoint = item.getLatLonPoint(); // 返回搜索点经纬度
                        double lat = latLonPoint.getLatitude();//维度
                        double lng = latLonPoint.getLongitude();//经度
                        HashMap<String, String> customFields = item
                                .getCustomfield();
                        String title = item.getTitle(); // 标题
                        String snippet = item.getSnippet(); // 返回地址

                        String customFieldsJson = ResponseParser.getInstance().toJson(customFields);
                        MapPark mapPark = (MapPark) ResponseParser.getInstance().fromJson(customFieldsJson, MapPark.class);
                        int mDistance = item
                                .getDistance();// 距离
                        mapPark.setXxdz(snippet);
                        mapPark.setParkId(id);
                        mapPark.setLat(lat + "");
                        mapPark.setLng(lng + "");
                        mapPark.setFist_price("3.0");
                        mapPark.setJuli(mDistance + "");
                        mapPark.setCname(title);
                        mapPark.setDc(new Random().nextInt(1) + "");
                        mapPark.setCdz(new Random().nextInt(1) + "");
                        mapPark.setGx(new Random().nextInt(1) + "");
                        mapPark.setSycw(new Random().nextInt(Integer.parseInt(mapPark.getTotalNumber())));
                        mapPark.setFist_price((new Random().nextInt(10) + 1) + "");
                        parkList.add(mapPark);

                    }
                    refreshMarkers();


                }
            }
        }

    }

    /***
     * 刷新点聚合
     */
    private void refreshMarkers() {
        aMap.clear(true);
        if (markerOverlay == null) {
            markerOverlay = new ClusterManager(aMap, DensityUtils.dp2px(getApplicationContext(), 40), getApplicationContext());
        }

        markerOverlay.setItems(aMap, parkList, null);
        markerOverlay.setClusterClickListener(this);


    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Holds the two text views of one marker layout while createMarkerView fills them.
     */
    private static class MarkerViewHolder {
        public TextView priceView, totalView;
    }


    /**
     * Inflates one marker view from the first park in the cluster. The park's status picks the
     * background and price colour: "-1" red, "0" yellow and "1" white. Any other status keeps the
     * layout's defaults. The label reads "剩余N个车位", with N taken from the park's usable count.
     */
    public View createMarkerView(ClusterItem item) {

        View convertView = View.inflate(context, R.layout.share_item_park, null);
        MarkerViewHolder viewHolder = new MarkerViewHolder();
        viewHolder.priceView = (TextView) convertView.findViewById(R.id.priceText);

        viewHolder.totalView = (TextView) convertView.findViewById(R.id.total);
        if ("-1".equals(((MapPark) item.getItems().get(0)).getCwzt())) {
            convertView.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_tip_bg_red);
            viewHolder.priceView.setTextColor(Color.parseColor("#A7A7A7"));
        } else if ("0".equals(((MapPark) item.getItems().get(0)).getCwzt())) {
            convertView.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_tip_bg_yellow);
            viewHolder.priceView.setTextColor(Color.parseColor("#FF4646"));
        } else if ("1".equals(((MapPark) item.getItems().get(0)).getCwzt())) {
            convertView.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_tip_bg_white);
            viewHolder.priceView.setTextColor(Color.parseColor("#547CFE"));
        }
        viewHolder.totalView.setText("剩余" + ((MapPark) item.getItems().get(0)).getUsable() + "个车位");


        return convertView;
    }

    /**
     * Turns the view from createMarkerView into the bitmap the cluster manager draws.
     */
    @Override
    public BitmapDescriptor getBitmapDescriptor(ClusterItem item) {
        return BitmapDescriptorFactory.fromView(
                createMarkerView(item));
    }

    /**
     * 生命周期
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkLogin();
    }

    /**
     * Only the first key-down of a back press counts; repeats and every other key go to the normal
     * dispatch. If more than 2000 ms have passed since the last counted press, a toast is shown
     * and the time is stored; a press within 2000 ms, for example at t and t+1500, exits the whole
     * application. A press at t+2500 shows the toast again and restarts the window.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // 监听键盘事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction()
                == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000)// 当前系统时间与上次点击系统时间差值
            {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                SampleApplicationLike.getInstance().exit();
                handled = true;
            }
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * Releases the map view and the location client, turns the location layer off and cancels the
     * timer; the client is nulled so nothing reaches it after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textureView != null) {
            textureView.onDestroy();
        }
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }

        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Creates both shared lists before any callback can fill them. The layout listener removes
     * itself and then sets the banner to half the screen width in height, e.g. 1080 × 540 on a
     * 1080-pixel-wide screen. The pager auto-scrolls every 4 s and passes edge swipes to its
     * parent. The presenter is then asked for carousels and home data, and the count starts at
     * zero.
     */
    public void initPager() {
          /*
         * 初始化轮播图片的布局
         */
        carousels = new ArrayList<>();
        parkList = new ArrayList<>();
        final int size = DensityUtils.getScreenWidth(this);
        layoutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size / 2);
                layoutView.setLayoutParams(params);
            }
        });
        pagerAdapter = new BannerPagerAdapter(context, this);
        //底部指示器
        scrollViewPager.setAdapter(pagerAdapter);
        scrollViewPager.addOnPageChangeListener(this);
        indicator.setViewPager(scrollViewPager);
        scrollViewPager.setInterval(4 * 1000);//ms
        scrollViewPager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_TO_PARENT);//滑到边界时交给父控件处理
        //刷新动画
        initRefreshAnimation();
        presenter.requestCarousels(1);
        presenter.requestHomeData();

        setNearbyParkText("附近有0个停车场");

    }

    /**
     * Loads the rotation used by the refresh icon with linear timing; fill-after keeps the icon at
     * its final angle when the spin ends.
     */
    public void initRefreshAnimation() {
        refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        refreshAnimation.setInterpolator(interpolator);
        refreshAnimation.setFillAfter(true);
    }

    /**
     * The order row is disabled first and stays inert until showHomeCenter enables it. A blank
     * stored user_id gives the login prompt with the icon hidden; otherwise the presenter is asked
     * for orders, and the reply arrives in showHomeCenter.
     */
    public void checkLogin() {
        indentRelative.setEnabled(false);

        if (StringUtils.isBlank(SharedPrefUtils.getString(getApplicationContext(), "user_id"))) {
            updateIndentButtons(false);
            indentLogin.setText(getResources().getString(R.string.home_login));
            indentName.setText(getResources().getString(R.string.home_login_msg));
            iconIndent.setVisibility(View.GONE);
        } else {
            presenter.requestOrders("1", 1, 0);
        }
        textAuthority.setVisibility(View.GONE);
        textNews.setVisibility(View.VISIBLE);

    }

    //生命周期
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureView.onSaveInstanceState(outState);
    }

    /**
     * ViewPager的监听方法
     *
     * @param version
     */
    @Override
    public void onPageScrollStateChanged(int version) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * The position is reduced modulo the slide count, e.g. position 7 with 3 slides gives dot 1.
     * With one slide nothing is animated. The selected dot gets the pressed background and grows;
     * every other dot gets the normal background and shrinks.
     */
    @Override
    public void onPageSelected(int position) {
        int index = position % carousels.size();
        if (carousels.size() <= 1) {
            return;
        }

        //设置首页指示器点的动画
        for (int i = 0; i < carousels.size(); i++) {
            if (i == index) {
                indicaLin.getChildAt(i).setBackgroundResource(com.amap.api.navi.R.drawable.navi_icon_common_bg_day_pressed);
                changeAnimator(indicaLin.getChildAt(i));
            } else {
                indicaLin.getChildAt(i).setBackgroundResource(com.amap.api.navi.R.drawable.navi_icon_common_bg_day_selector);
                shrinkIndicator(indicaLin.getChildAt(i));
            }
        }
    }

    /**
     * Stops the banner timer and pauses the map while the screen is hidden; onResume starts both
     * again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        scrollViewPager.stopAutoScroll();
        if (textureView != null) {
            textureView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (textureView != null) {
            textureView.onResume();
        }
        scrollViewPager.startAutoScroll();
    }

    /**
     * 网络请求回调
     */
    @Override
    public void showNearbyParks(HomeBottom homeBotto) {
        refresh.clearAnimation();
        List<MapPark> parkList = homeBotto.getData();
        int parkCount = parkList == null ? 0 : parkList.size();
        nearbyPark.setText("附近有"+parkCount+"个停车场");
        setNearbyParkText(nearbyPark.getText().toString());
        if (parkList != null && parkList.size() > 0) {
            this.parkList.clear();
            this.parkList.addAll(parkList);
            refreshMarkers();
        }

    }

    @Override
    public void showVehicle(VehicleBean vehicleBean) {
        hideLoading();
        if (vehicleBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("vehicleBean", vehicleBean);
            ARouter.getInstance().build("/paymentLibrary/VehicleDetailsActivity").with(bundle).navigation();
        }
    }

    /**
     * Spins the refresh icon while a request runs.
     */
    @Override
    public void onLoadStart() {
        if (refreshAnimation != null) {
            refresh.startAnimation(refreshAnimation);
        } else {
            refresh.setAnimation(null);
            refresh.startAnimation(refreshAnimation);
        }
    }

    @Override
    public void showHomeCenter(HomeCenter homeCenter) {
        hideLoading();
        iconIndent.setVisibility(View.VISIBLE);
        List<OrderCenterModel> orderCenterList = homeCenter.getOrderCenters();
        if (orderCenterList != null && orderCenterList.size() > 0) {
            currentOrder = orderCenterList.get(0);
            updateIndentButtons(true);
            indentName.setText(orderCenterList.get(0).getCname());
            if (orderCenterList.get(0).getTime()!= null){
                indentDetain.setText(getResources().getString(R.string.home_indent_show)+orderCenterList.get(0).getTime());
            }else{
                indentDetain.setText(getResources().getString(R.string.home_indent_show)+"无");
            }

        } else {
            updateIndentButtons(false);
            indentName.setText(getResources().getString(R.string.home_indent_msg));
            indentLogin.setText(getResources().getString(R.string.home_indent));
        }


    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Replaces the slides in place so the adapter and onPageSelected keep sharing one list, then
     * rebuilds the dots to match the new count.
     */
    @Override
    public void showHomeTop(HomeTop homeTop) {
        carousels.clear();
        carousels.addAll(homeTop.getCarousels());//获取轮播图片
        pagerAdapter.setData(carousels);
        pagerAdapter.notifyDataSetChanged();
        initIndicatorDots();
    }

    /**
     * Clears the loading state and stops the refresh spin after any failed request.
     */
    @Override
    public void onLoadFailed(String msg) {
        hideLoading();
        refresh.clearAnimation();
    }

    /**
     * 底部引导点初始化
     */
    private void initIndicatorDots() {
        indicatorSize = DensityUtils.dp2px(this, 8);
        indicaLin.removeAllViews();
        for (int i = 0; i < carousels.size(); i++) {
            View view = new View(this);
            view.setPadding(indicatorSize / 2, indicatorSize / 2, indicatorSize / 2, indicatorSize / 2);
            view.setBackgroundResource(com.amap.api.navi.R.drawable.navi_icon_common_bg_day_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            if (i != 0) {
                params.leftMargin = (indicatorSize / 2);
                params.width = indicatorSize;
            } else {
                params.width = indicatorSize * 2;
                view.setBackgroundResource(com.amap.api.navi.R.drawable.navi_icon_common_bg_day_pressed);
            }

            indicaLin.addView(view, params);
        }
    }

    /**
     * 首页指示器动画
     *
     * @param view
     */
    public synchronized void changeAnimator(final View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getWidth(), view.getWidth() * 2);
        valueAnimator.setDuration(300);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = indicatorSize / 2;

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final int width = (int) valueAnimator.getAnimatedValue();
                // 按动画当前值改变指示器宽度
                params.width = width;
                view.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }

    /**
     * 首页指示器动画
     *
     * @param view
     */
    public synchronized void shrinkIndicator(final View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getWidth(), indicatorSize);
        valueAnimator.setDuration(300);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = indicatorSize / 2;

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final int width = (int) valueAnimator.getAnimatedValue();
                // 按动画当前值改变指示器宽度

                params.width = width;
                view.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }
}
