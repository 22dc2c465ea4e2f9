/*
 * Runs turn-by-turn driving navigation on an AMap navigation view. The route goes from the
 * device's current location to a destination passed in the launching intent, with at most one
 * optional waypoint. initData builds the view, registers the activity as listener on the shared
 * AMapNavi instance and fills the origin, waypoint and destination lists. Once the SDK reports it
 * is initialised, onInitNaviSuccess plans a route from those lists and onCalculateRouteSuccess
 * starts navigation. Each location update is measured against the destination, and the first fix
 * inside the reminder radius sends one broadcast with the current position. The back key and the
 * view's back button ask for confirmation before finishing, while arrival or cancel finishes at
 * once.
 */
package com.drareNix.tingche.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.application.AppHandler;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.maputils.NaviErrorUtils;
import com.drareNix.tingche.utils.PrefsUtils;
import com.renmevik.tingche.R;

import org.notify.center.core.sender.BroadcastSender;

import java.util.ArrayList;
import java.util.List;

@Route(path="/app/AMapNaviActivity")
public class AMapNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Filled by ButterKnife.bind in initData. onPause, onResume, onSaveInstanceState and onDestroy
     * all dereference it.
     */
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    //起点列表
    protected List<NaviLatLng> originNodes = new ArrayList<>();
    //终点列表
    protected final List<NaviLatLng> destNodes = new ArrayList<>();
    //多途径点列表
    protected List<NaviLatLng> sNodes = new ArrayList<>();

    /**
     * Read from the "eNode" extra and also placed in destNodes for route planning.
     * onLocationChange measures the distance to it on every fix.
     */
    private NaviLatLng endNode;//终点

    /**
     * Shared navigator obtained from AMapNavi.getInstance in initData. This activity listens to
     * it, plans and restarts routes on it, and releases it in onDestroy.
     */
    private AMapNavi navi;
    /**
     * Keyed by route id. onStartNavi walks its entries and dims each overlay.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();
    private boolean naviStarted = false;

    private boolean routeCalculating = false;
    /**
     * Starts true and is cleared on the first fix inside reminderRadius, so the target-address
     * broadcast goes out at most once per activity instance.
     */
    private boolean arrivalPending = true;
    /**
     * Threshold compared against the straight-line distance from the current fix to endNode. It is
     * 500 until initData replaces it with the "radius" preference, which also falls back to 500.
     */
    private int reminderRadius = 500;

    /**
     * Order matters here: the content view and ButterKnife binding come first so mAMapNaviView
     * exists before its onCreate and listener setup. Listener registration on the navigator
     * precedes the intent nodes, view options, origin and radius.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarMode(this, false);

        setContentView(R.layout.activity_amap_navi);
        ButterKnife.bind(this);
        // The navigation view needs the saved state forwarded before use, just as the lifecycle
        // methods further down forward their calls.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);// 设置导航界面监听
        navi = AMapNavi.getInstance(getApplicationContext());
        // After this registration, route, location, arrival and GPS callbacks below are delivered
        // to this activity.
        navi.addAMapNaviListener(this);
        navi.setUseInnerVoice(true);

        readIntentNodes();

        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();

        //是否自动改变缩放级别
        viewOptions.setAutoChangeZoom(true);

        // 是否自动锁车
        viewOptions.setAutoLockCar(true);

        // 路线的设置
        RouteOverlayOptions routeOptions = new RouteOverlayOptions();
        routeOptions.setLineWidth(50.0f);
        routeOptions.setOnRouteCameShow(true);

        viewOptions.setRouteOverlayOptions(routeOptions);

        //设置屏幕常亮方法
        viewOptions.setScreenAlwaysBright(true);

        // 是否启动摄像头气泡
        viewOptions.setCameraBubbleShow(true);

        // All view options are collected first and applied in a single call.
        mAMapNaviView.setViewOptions(viewOptions);

        // 以当前位置作为起点
        originNodes.add(new NaviLatLng(AppContext.getInstance().getCurrentLocation().getLatitude(),AppContext.getInstance().getCurrentLocation().getLongitude()));
        // Read after the origin is added. onLocationChange compares against this value on every
        // fix.
        reminderRadius = PrefsUtils.getInstance().getInt("radius", 500);
    }

    /**
     * 读取intent中的途经点和终点
     */
    private void readIntentNodes() {
        Bundle extras = getIntent().getExtras();
        // The waypoint is optional. It is added only when the extra is present and non-null, so
        // sNodes stays empty for a direct route.
        if(extras != null && extras.containsKey("sNode")) {
            NaviLatLng node = extras.getParcelable("sNode");
            if(node != null) {
                sNodes.add(node);
            }
        }

        // The destination is kept both as endNode for distance checks and as the only entry of
        // destNodes for route planning.
        endNode = extras.getParcelable("eNode");
        destNodes.add(endNode);
    }

    /**
     * 通知已到达目标地址附近
     */
    public void sendTargetAddress(LatLng bean) {
        // Broadcasts the given position under a fixed action through the notification library.
        // onLocationChange calls it once, when the reminder radius is first entered.
        BroadcastSender.getInstance().send("com.cb.notification.TARGET_ADDRESS", bean);
    }

    /**
     * Positive handler of the exit dialog. It dismisses the dialog, then posts finish to the app
     * handler to run 300 ms later rather than finishing right away.
     */
    private DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppHandler.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AMapNaviActivity.this.finish();
                }
            }, 300);
        }
    };

    /**
     * Shared by the hardware back key and the navigation view's back button, so both paths show
     * the same confirmation. Only exitListener leads to finish.
     */
    public void showExitDialog() {
        showTitledDialog(getResources().getString(R.string.reminder),
                getResources().getString(R.string.exit_navi),
                getResources().getString(R.string.no),
                getResources().getString(R.string.yes),
                null,
                exitListener);
    }

    @Override
    public void onArriveDestination() {
        // Reaching the final destination closes the screen directly, without the exit dialog.
        finish();
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish-on-back with the confirmation dialog.
        showExitDialog();
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // Both failure overloads clear the flag, log the error code and show the same long toast.
        // The activity stays open and no new calculation is started.
        routeCalculating = false;
        Log.e("dm", "--------------------------------------------");
        Log.i("dm", "路线计算失败：错误码=" + errorInfo + ",Error Message= "
                + NaviErrorUtils.getErrorInfo(errorInfo));
        Log.i("dm","错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
        Toast.makeText(AMapNaviActivity.this, getResources().getString(R.string.calcul_route_fail), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        routeCalculating = false;
        Log.e("dm", "--------------------------------------------");
        Log.i("dm", "路线计算失败：错误码=" + aMapCalcRouteResult.getErrorCode() + ",Error Message= "
                + aMapCalcRouteResult.toString());
        Log.i("dm","错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
        Toast.makeText(AMapNaviActivity.this, getResources().getString(R.string.calcul_route_fail), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Navigation starts as soon as a route is planned. The loop after it only logs each
        // guide's coordinates, name, length in metres, time in seconds, icon type and step range.
        navi.startNavi(1);

        List<AMapNaviGuide> guides = navi.getNaviGuideList();
        for (int i = 0; i < guides.size(); i++) {
            AMapNaviGuide naviGuide = guides.get(i);
            Log.d("wlx", "AMapNaviGuide 路线经纬度:" + naviGuide.getCoord());
            Log.d("wlx", "AMapNaviGuide 路线名:" + naviGuide.getName());
            Log.d("wlx", "AMapNaviGuide 路线长:" + naviGuide.getLength()+"m");
            Log.d("wlx", "AMapNaviGuide 路线耗时:" + naviGuide.getTime()+"s");
            Log.d("wlx", "AMapNaviGuide 路线IconType" + naviGuide.getIconType());
            Log.d("wlx", "AMapNaviGuide 路段step开始索引"+naviGuide.getStartSegId());
            Log.d("wlx", "AMapNaviGuide 路段step数量"+naviGuide.getSegCount());

        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the navigation view and, when it was obtained, the shared navigator.
        mAMapNaviView.onDestroy();
        if(navi != null) {
            navi.destroy();
            navi.stopNavi();
        }
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
        // Only a disabled GPS triggers a prompt. The dialog's action opens the system location
        // settings through gpsSettingsListener.
        if(!enabled) {
            showGpsDialog(null, gpsSettingsListener);
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, getResources().getString(R.string.calcul_navi_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        int strategy;
        // If converting the strategy flags throws, strategy falls back to 0 and route planning
        // still goes ahead.
        try {
            //多路线算路策略
            strategy = navi.strategyConvert(true, false,false, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = 0;
        }
        //调用路径规划
        navi.calculateDriveRoute(originNodes, destNodes, sNodes, strategy);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // 进入提醒半径后只通知一次
        float distance = CoordinateConverter.calculateLineDistance(new DPoint(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude()),
                new DPoint(endNode.getLatitude(), endNode.getLongitude()));
        // For example, with reminderRadius 500, a fix 480 m from endNode sends the broadcast and
        // clears arrivalPending. A later fix at 300 m sends nothing.
        if(distance < reminderRadius && arrivalPending) {
            arrivalPending = false;
            sendTargetAddress(new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude()));
        }
    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    /**
     * 返回按键
     * @return 总是消费该事件
     */
    @Override
    public boolean onNaviBackClick() {
        showExitDialog();
        return true;
    }

    /**
     * 取消导航
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        naviinfo.getCurrentRoadName();
        naviinfo.getCurrentSpeed();
        naviinfo.getCurStepRetainDistance();
        naviinfo.getCurStepRetainTime();
        naviinfo.getIconType();
        naviinfo.getNaviType();
        naviinfo.getNextRoadName();
        naviinfo.getPathRetainDistance();
        naviinfo.getPathRetainTime();
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the navigation view follows the activity lifecycle. onResume,
        // onSaveInstanceState and onDestroy do the same.
        mAMapNaviView.onPause();
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        // On a traffic-jam notice, the current route is replanned using the same strategy flags as
        // the initial plan in onInitNaviSuccess.
        int strategy = navi.strategyConvert(true, false,false, false, true);
        navi.reCalculateRoute(strategy);
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int i) {
        // The SparseArray is walked by index. keyAt gives each id, get maps it back to its
        // overlay, and the overlay is set to 0.4 transparency when navigation begins.
        for (int j = 0; j < routeOverlays.size(); j++) {
            int id = routeOverlays.keyAt(j);
            routeOverlays.get(id).setTransparency(0.4f);
        }

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    /**
     * 启动gps设置监听
     */
    private DialogInterface.OnClickListener gpsSettingsListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Opens the system location source settings. FLAG_ACTIVITY_NEW_TASK launches it in a
            // new task.
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    };

}
