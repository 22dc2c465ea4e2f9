/*
 * Runs turn-by-turn driving navigation to a destination passed in the launching intent, and
 * watches for the driver coming within a configured radius of it. onCreate sets up the navigation
 * view, reads the radius preference and the intent's start and end points, then registers this
 * activity as listener on the shared AMapNavi instance. From there, control moves through SDK
 * callbacks: init success triggers route calculation, calculation success starts GPS navigation,
 * and location updates are checked against the end point. A single hasEndPoint flag, shared by
 * onLocationChange and onNaviInfoUpdate, makes the proximity action fire at most once. Leaving
 * goes through a confirmation dialog unless navigation is cancelled or the destination is reached.
 */
package com.renmevik.parking.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.amap.api.navi.view.RouteOverLay
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityAmapNaviBinding
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.appcompat

@Route(path = "/app/AMapNaviActivity")
class AMapNaviActivity : BaseVBActivity<ActivityAmapNaviBinding>(),
    AMapNaviViewListener,
    AMapNaviListener {

    /**
     * Assigned at the end of onCreate; onDestroy and every navigation callback assume it is
     * already set.
     */
    private lateinit var mAMapNavi: AMapNavi
    /**
     * Holds the app's current position, if one is known, as read in initData.
     */
    private val sList = ArrayList<NaviLatLng>()
    /**
     * Destination list passed as the first argument of calculateDriveRoute; it has zero or one
     * entry, from the "eNode" extra.
     */
    private val eList = ArrayList<NaviLatLng>()
    /**
     * Same destination as in eList, kept separately so onLocationChange can measure distance to
     * it; null when the intent has no end point, which disables the proximity check.
     */
    private var eNode: NaviLatLng? = null

    /**
     * Receives the "sNode" extra and is passed as the waypoint list to route calculation.
     */
    private val mWayPointList = ArrayList<NaviLatLng>()
    /**
     * Route overlays keyed by int; onStartNavi dims every entry it holds.
     */
    private val routeOverlay = SparseArray<RouteOverLay>()
    /**
     * Proximity threshold in metres for onLocationChange; replaced in initView by the stored
     * "radius" preference, which also defaults to 500.
     */
    private var radius = 500
    /**
     * Starts true and is cleared the first time the driver gets close to the destination, so the
     * proximity action runs at most once per activity instance.
     */
    private var hasEndPoint = true

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityAmapNaviBinding {
        return ActivityAmapNaviBinding.inflate(inflater)
    }

    /**
     * 界面创建完成，设置界面UI
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //mAMapNaviView初始化
        binding!!.mAMapNaviView.onCreate(savedInstanceState)

        binding!!.mAMapNaviView.setAMapNaviViewListener(this)

        // 设置导航Option
        val option = AMapNaviViewOptions()
        option.isAutoChangeZoom = true//设置是否自动调整地图缩放
        option.isAutoLockCar = true//设置是否自动锁车
        val routeOverlayOptions = RouteOverlayOptions() //设置蓝色路线的粗细
        routeOverlayOptions.lineWidth = 50f
        routeOverlayOptions.isOnRouteCameShow = true
        option.routeOverlayOptions = routeOverlayOptions
        option.isScreenAlwaysBright = true //设置导航屏幕是否常亮
        option.isCameraBubbleShow = true //设置摄像头播报信息显示新样式
        binding!!.mAMapNaviView.viewOptions = option
        // initView runs before initData and before the navigator is fetched, so radius is settled
        // before any location callback can arrive.
        initView()
        initData()
        // 初始化AMapNavi, 同一个app里应该仅有一个AMapNavi对象
        mAMapNavi = AMapNavi.getInstance(application)
        // Registering here is what makes onInitNaviSuccess and the later callbacks reach this
        // activity; onDestroy removes it again.
        mAMapNavi.addAMapNaviListener(this)
    }


    override fun initImmersionBar() { //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Both extras are optional; with no "eNode" the route is calculated with an empty
        // destination list and the proximity check never runs.
        intent.extras?.let {
            val startNode = it.getParcelable<NaviLatLng>("sNode")
            val endNode = it.getParcelable<NaviLatLng>("eNode")
            if (startNode != null) {
                mWayPointList.add(startNode)
            }
            if (endNode != null) {
                eList.add(endNode)
                eNode = endNode
            }
        }
        val currentLat = RenmeVikApp.instance.currentLat
        if (currentLat != null) {
            sList.add(NaviLatLng(currentLat.latitude, currentLat.longitude))
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Value in metres, compared with a straight-line distance; for example, a stored 300 makes
        // the check fire once the car is under 300 m away.
        radius = AppPrefsUtils.appPrefsUtils.getInt("radius", 500)
    }

    //生命周期管理
    override fun onResume() {
        super.onResume()
        binding!!.mAMapNaviView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.mAMapNaviView.onPause()
    }

    override fun onDestroy() {
        // Removing the listener first keeps callbacks from the shared navigator from reaching this
        // activity while its view is torn down and navigation is stopped.
        mAMapNavi.removeAMapNaviListener(this)
        if (binding?.mAMapNaviView != null) binding!!.mAMapNaviView.onDestroy()
        mAMapNavi.stopNavi()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding!!.mAMapNaviView.onSaveInstanceState(outState)
    }


    private fun exitNavi() {
        // Confirmation dialog shared by the system back button and the navigation view's back
        // button.
        alert(appcompat, getStringExt(R.string.exit_navigation)) {
            positiveButton(android.R.string.yes) {
                // Finishing is delayed by 500 ms on the app-wide handler rather than done at once
                // inside the dialog click.
                RenmeVikApp.mHandler.postDelayed({
                    finish()
                }, 500)
            }
            negativeButton(android.R.string.no) {}
        }.show()
    }

    override fun onInitNaviFailure() {
        myToast(R.string.calcul_navi_fail)
    }

    override fun onInitNaviSuccess() { /*
         * 方法: int strategy=mAMapNavi.strategyConvert(congestion, avoidhightspeed, cost, hightspeed, multipleroute); 参数:
         *
         * @congestion 躲避拥堵
         *
         * @avoidhightspeed 不走高速
         *
         * @cost 避免收费
         *
         * @hightspeed 高速优先
         *
         * @multipleroute 多路径
         *
         * 说明： 以上参数都是boolean类型，其中multipleroute参数表示是否多条路线，如果为true则此策略会算出多条路线。
         * 注意： 不走高速与高速优先不能同时为true 高速优先与避免收费不能同时为true
         */
        var strategy = 0
        try {
            // Flags in order: avoid congestion on, no highways off, avoid tolls off, highways
            // first off, multiple routes on. If conversion throws, strategy stays 0.
            strategy = mAMapNavi.strategyConvert(
                true, false, false, false, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Route success continues in onCalculateRouteSuccess, which starts navigation; failure
        // shows a toast in onCalculateRouteFailure.
        mAMapNavi.calculateDriveRoute(eList, mWayPointList, strategy)
    }

    override fun onNaviCancel() {
        finish()
    }

    override fun onNaviBackClick(): Boolean {
        exitNavi()
        // Returning true consumes the click so the view does not handle back itself; exiting then
        // waits for the dialog.
        return true
    }

    override fun onNaviMapMode(i: Int) {}
    override fun onNaviTurnClick() {}
    override fun onNextRoadClick() {}
    override fun onScanViewButtonClick() {}
    override fun onLockMap(b: Boolean) {}

    override fun onNaviViewLoaded() {}

    override fun onBackPressed() {
        exitNavi()
    }

    override fun onMapTypeChanged(i: Int) {}
    override fun onNaviViewShowMode(i: Int) {}

    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation?) {
        if (aMapNaviLocation != null) {
            //eNode是保存结束点的对象
            if (eNode != null) {
                // Straight-line distance between the reported position and eNode, not the
                // remaining route distance.
                val sDPoint = DPoint(aMapNaviLocation.coord.latitude, aMapNaviLocation.coord.longitude)
                val eDPoint = DPoint(eNode!!.latitude, eNode!!.longitude)
                val distance = CoordinateConverter.calculateLineDistance(sDPoint, eDPoint)
                // Example: with radius 500 and a distance of 420, hasEndPoint is cleared and
                // sendMessage gets the current position; later updates, even at 100 m, skip this
                // branch.
                if (distance < radius && hasEndPoint) {
                    hasEndPoint = false
                    sendMessage(LatLng(aMapNaviLocation.coord.latitude, aMapNaviLocation.coord.longitude))
                }
            }
        }
    }

    override fun onArrivedWayPoint(i: Int) {}

    override fun onGpsOpenStatus(b: Boolean) {}

    override fun onNaviSetting() {}

    /**
     * 算路成功
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
        // 1: GPS导航
        mAMapNavi.startNavi(1)
    }

    override fun onCalculateRouteSuccess(ints: IntArray?) {}

    /**
     * 算路失败
     */
    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult?) {
        myToast(R.string.calcul_route_fail)
    }

    override fun onCalculateRouteFailure(i: Int) {}

    override fun onStartNavi(i: Int) { //开始导航的时候所有路线设为半透明
        // SparseArray keys need not be contiguous, so entries are visited by index through keyAt;
        // an empty array leaves the loop body unrun.
        val size = routeOverlay.size()
        for (j in 0 until size) {
            val keyAt: Int = routeOverlay.keyAt(j)
            routeOverlay[keyAt].setTransparency(0.4f)
        }
    }

    override fun onTrafficStatusUpdate() {}

    override fun onGpsSignalWeak(b: Boolean) {}

    override fun onArriveDestination() {
        finish()
    }

    override fun onReCalculateRouteForYaw() {}

    override fun onReCalculateRouteForTrafficJam() {}
    override fun onNaviInfoUpdate(aMapNaviInfo: NaviInfo?) {
        if (aMapNaviInfo != null) {
            aMapNaviInfo.currentRoadName
        }
        if (aMapNaviInfo != null) {
            val currentSpeed = aMapNaviInfo.currentSpeed
        }
        if (aMapNaviInfo != null) {
            val curStepRetainDistance = aMapNaviInfo.curStepRetainDistance
        }
        if (aMapNaviInfo != null) {
            val curStepRetainTime = aMapNaviInfo.curStepRetainTime
        }
        if (aMapNaviInfo != null) {
            val iconType = aMapNaviInfo.iconType
        }
        if (aMapNaviInfo != null) {
            val naviType = aMapNaviInfo.naviType
        }
        if (aMapNaviInfo != null) {
            aMapNaviInfo.nextRoadName
        }
        if (aMapNaviInfo != null) {
            val remainDistance = aMapNaviInfo.pathRetainDistance
        }
        if (aMapNaviInfo != null) {
            val remainTime = aMapNaviInfo.pathRetainTime
        }
        // Once the remaining route distance drops below a fixed 500 m, hasEndPoint is cleared,
        // which also stops onLocationChange from firing its proximity action; this threshold does
        // not follow the radius preference.
        if (aMapNaviInfo != null && aMapNaviInfo.pathRetainDistance < 500) {
            if (hasEndPoint) {
                hasEndPoint = false
            }
        }
    }

    override fun updateCameraInfo(aMapNaviCameraInfos: Array<AMapNaviCameraInfo>?) {}
    override fun updateIntervalCameraInfo(first: AMapNaviCameraInfo?, second: AMapNaviCameraInfo?, i: Int) {}
    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {}
    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfos: Array<AMapNaviTrafficFacilityInfo>?) {}
    override fun showCross(aMapNaviCross: AMapNaviCross?) {}
    override fun hideCross() {}
    override fun showModeCross(aMapModelCross: AMapModelCross?) {}
    override fun hideModeCross() {}
    override fun showLaneInfo(laneInfos: Array<AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {}
    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {}
    override fun hideLaneInfo() {}
    override fun notifyParallelRoad(i: Int) {}

    override fun onServiceAreaUpdate(aMapServiceAreaInfos: Array<AMapServiceAreaInfo>?) {}
    override fun onEndEmulatorNavi() {}
    override fun onGetNavigationText(s: String?) {}
    override fun onGetNavigationText(i: Int, s: String?) {}
    override fun onPlayRing(i: Int) {}
    private fun sendMessage(startLatLng: LatLng) {}

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {}

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {}

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?) {
        // Recalculates with the same flags as onInitNaviSuccess, but without the try-catch and its
        // fallback to strategy 0.
        val strategy = mAMapNavi!!.strategyConvert(
            true, false,
            false, false, true
        )
        mAMapNavi!!.reCalculateRoute(strategy)
    }

    /**
     * 是否沉浸式状态栏
     */
    override fun isImmersionBarEnable(): Boolean {
        return true
    }

}
