/*
 * Shows a driving route from the user's position to a parking destination on an AMap map, and
 * launches turn-by-turn navigation on request. Intent extras supply the place name, address and
 * both coordinate pairs, and initData turns them into start and end points and a DriveRouteQuery.
 * The map calls activate once this activity becomes its location source, which starts the location
 * client and fires the route search; onDriveRouteSearched then shows the summed distance and draws
 * the path. initData must run before initMapView, because activate reads query as soon as the
 * location layer is enabled.
 */
package com.renmevik.parking.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityRouteDividerBinding
import com.renmevik.parking.utils.AppConfigUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapUtil
import com.renmevik.parking.utils.amap.DrivingRouteOverlay
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale

class RouteDividerActivity : BaseVBActivity<ActivityRouteDividerBinding>(), LocationSource,
    AMapLocationListener, RouteSearch.OnRouteSearchListener {
    /**
     * Built in initData and stays null when extras are absent or the destination is missing;
     * activate passes it to the search as is.
     */
    private var query: RouteSearch.DriveRouteQuery? = null
    /**
     * Route start, taken from the extras or, when they lack it, from the app-wide last known
     * location; it is also the navigation origin.
     */
    public var mStartLatLng: LatLonPoint? = null
    /**
     * Route end; a null here stops route building and makes the navigation button do nothing.
     */
    public var mEndLatLng: LatLonPoint? = null

    private var aMap: AMap? = null
    private var onLocationListener: LocationSource.OnLocationChangedListener? = null
    private var mSearch: RouteSearch? = null

    // ----------------------声明定位服务 开始-------------------------
    private var mLocationClient: AMapLocationClient? = null
    // ----------------------声明定位服务 结束-------------------------

    companion object {
        const val PARKING_ROUTE = "parking_route"
    }

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityRouteDividerBinding {
        return ActivityRouteDividerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs lifecycle calls forwarded, and its onCreate runs before initMapView reads
        // the map.
        binding!!.aMapView.onCreate(savedInstanceState)
        initData()
        initMapView()
        initEvent()

        //切换地图样式
        var mapStyle: CustomMapStyleOptions? = AppConfigUtils.configUtils.getMapStyleOption()
        // Applied only when the config provides a style, after initMapView has set aMap.
        mapStyle?.let{aMap?.setCustomMapStyle(it)}
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        val intent:Intent = getIntent()
        val extras = intent.getExtras()
        // 初始化搜索对象
        mSearch = RouteSearch(getApplication())
        mSearch?.setRouteSearchListener(this)
        if (extras!=null){

            var placeName: String? = extras.getString("placeName")
            var address: String? = extras.getString("address")
            var currentLat: String? = extras.getString("currentLat")
            var currentLng: String? = extras.getString("currentLng")
            var targetLat: String? = extras.getString("targetLat")
            var targetLng: String? = extras.getString("targetLng")

            //设置标题及地址
            binding!!.addressName.setText(placeName)
            binding!!.address.setText(address)

            //设置起点目的地
            mStartLatLng =
                if (currentLat == null || extras?.getString("currentLng") == null) {
                    //当前经纬度
                    LatLonPoint(
                        RenmeVikApp.instance.currentLat!!.latitude,
                        RenmeVikApp.instance.currentLat!!.longitude
                    )
                } else {
                    var currentLatLng: LatLng =
                        AMapConfigUtils.getParkingLatLng(currentLat, currentLng!!)!!
                    LatLonPoint(currentLatLng.latitude, currentLatLng.longitude)
                }
            mEndLatLng = if (targetLat == null || targetLng == null) {
                null
            } else {
                var currentLatLng: LatLng =
                    AMapConfigUtils.getParkingLatLng(targetLat, targetLng)!!
                LatLonPoint(currentLatLng.latitude, currentLatLng.longitude)
            }
            // With no destination the user gets a toast and query stays unset, but mStartLatLng
            // has already been assigned.
            if (!(mEndLatLng==null)) {
                val fromAndTo =
                    mStartLatLng?.let {
                        RouteSearch.FromAndTo(
                            it,
                            LatLonPoint(targetLat!!.toDouble(),targetLng!!.toDouble())
                        )
                    }
                // DRIVING_SINGLE_DEFAULT requests the default single driving route; no waypoints
                // or avoid areas are passed.
                query =
                RouteSearch.DriveRouteQuery(
                        fromAndTo,
                        RouteSearch.DRIVING_SINGLE_DEFAULT,
                        null,
                        null,
                        ""
                )
            } else {
                myToast(R.string.locate_failed)
                return
            }
        }
    }

    /**
     * 初始化地图
     */
    private fun initMapView() {
        aMap = binding!!.aMapView.map
        aMap?.setLocationSource(this)
        //是否显示定位按钮，设置true定位的蓝点可见
        aMap?.isMyLocationEnabled = true
        // Zoom is clamped to the 6 to 20 range, so the zoom buttons below stop at those limits.
        aMap?.maxZoomLevel = 20f
        aMap?.minZoomLevel = 6f
        val uiSettings = aMap?.uiSettings
        uiSettings?.isScaleControlsEnabled = false
        uiSettings?.isMyLocationButtonEnabled = false
        uiSettings?.isZoomControlsEnabled = false
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        binding!!.back.onClick {
            finish()
        }
        binding!!.touchAdd.onClick {
            //放大事件
            aMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        binding!!.touchReduce.onClick {
            //缩小事件
            aMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
        // Navigation needs a destination, and it starts only after all five permissions are
        // granted.
        binding!!.btnNavigation.onClick {
            //启动导航
            if (mEndLatLng==null){
                return@onClick
            }
            val endLatLng: NaviLatLng =
                NaviLatLng(mEndLatLng!!.latitude, mEndLatLng!!.longitude)
            // This local shadows the field and stays null when no start point was set, in which
            // case null is passed as the origin.
            var mStartLatLng: NaviLatLng? = null
            if (this.mStartLatLng != null) {
                mStartLatLng = NaviLatLng(
                    this.mStartLatLng!!.latitude,
                    this.mStartLatLng!!.longitude
                )
            }
            handlePermission(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ),
                object : DefaultPermissionListener(this@RouteDividerActivity) {
                    override fun onGranted() {
                        AMapConfigUtils.routePlainToNavi(
                            this@RouteDividerActivity,
                            mStartLatLng,
                            endLatLng
                        )
                    }
                }
            )
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding!!.headBar)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The client is created and started only on the first call, but every call, including repeated
     * activations, issues a new route search and shows the progress dialog.
     */
    override fun activate(l: LocationSource.OnLocationChangedListener?) {
        onLocationListener = l
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(getApplicationContext())
            mLocationClient?.setLocationListener(this)
            val mLocationOption = AMapConfigUtils.getDefaultOption()
            mLocationClient?.setLocationOption(mLocationOption)
            mLocationClient?.startLocation()
        }
        mSearch?.calculateDriveRouteAsyn(query)
        showSubmitDialog()
    }

    override fun deactivate() {}


    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // A null fix is ignored, and so is any fix that arrives before the map has handed over its
        // listener.
        if ((amapLocation == null) || (binding!!.aMapView == null)) return
        if (onLocationListener != null) {
            // An errorCode of 0 marks a successful fix; failed fixes update neither the blue dot
            // nor the global location.
            if (amapLocation?.errorCode == 0) {
                onLocationListener!!.onLocationChanged(
                    amapLocation
                ) // 显示系统小蓝点
                //全局归属地
                RenmeVikApp.instance.setLocation(amapLocation)
                //配置定位小蓝点
                aMap?.setMyLocationStyle(AMapConfigUtils.getUpLocationStyle(false));
            }
        }
    }

    /**
     * The progress dialog opened in activate is closed first, whatever the outcome.
     */
    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode:Int) {
        closeSubmitDialog()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                for (path in result.paths) {
                    // A null entry ends the loop, so any later paths are not drawn.
                    if (path == null) {
                        break
                    }
                    // Step distances are in metres and are summed per path; for example, steps of
                    // 120.5 and 300 give 420.5.
                    var distance = 0F
                    for (step in path.steps) {
                        distance += step.distance
                    }
                    binding!!.distance.text =
                        String.format(
                            Locale.getDefault(),
                            getStringExt(this, R.string.parking_distance),
                            distance
                        )
                    // This assignment replaces the raw value formatted just above, so the label
                    // shows the getFriendlyLength text of the distance truncated to whole metres.
                    binding!!.distance.text =  String.format(
                        Locale.getDefault(),
                        getString(R.string.parking_distance),
                        AMapUtil.getInstance().getFriendlyLength(distance.toInt())
                    )

                    // Each path gets a new overlay, so when the result holds several paths each is
                    // drawn and the last one sets the camera.
                    var drivingRouteOverlay = DrivingRouteOverlay(
                        this,
                        aMap!!,
                        path,
                        result.startPos,
                        result.targetPos,
                        null
                    )
                    drivingRouteOverlay.setNodeIconVisibility(false) //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true) //是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.setRouteWidth(20f)
                    drivingRouteOverlay.addToMap()
                    // Moves the camera so that the whole drawn route is in view.
                    drivingRouteOverlay.zoomToSpan();
                }
            } else if (result != null && result.paths == null) {
                myToast(R.string.no_result)
            }
        } else {
            myToast(R.string.no_result)
        }
    }

    override fun onBusRouteSearched(result: BusRouteResult?, p1: Int) {
    }

    override fun onRideRouteSearched(result: RideRouteResult?, p1: Int) {
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, p1: Int) {
    }

    override fun onResume() {
        super.onResume()
        binding!!.aMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.aMapView.onPause()
    }

    /**
     * Stopping and destroying the client ends location updates, and nulling it lets a later
     * activate create a fresh one.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.aMapView?.onDestroy()
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView restore its own state, which onCreate receives through
        // savedInstanceState.
        binding?.aMapView?.onSaveInstanceState(outState)
    }
}
