/*
 * Drives the home screen: an AMap map with the user's location, clustered parking markers, a panel
 * with the nearest car park, a pager of the user's cars, a traffic-restriction line and the last
 * search. onCreate wires the map, and enabling its location layer makes the map call activate,
 * which creates the location client whose fixes arrive in onLocationChanged. The first usable fix
 * centres the camera and asks the presenter for nearby parking and traffic data around it.
 * HomeView callbacks such as getParkList, getParkNearList, showTrafficMsg and showUserCarList then
 * fill the overlay, panel and pager. The map view's lifecycle calls are forwarded from the
 * matching activity callbacks.
 */
package com.renmevik.parking.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.ui.fragment.BaseVBFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityHomeBinding
import com.renmevik.parking.db.DbMapPark
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.CarOrderBean
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.TrafficControlBean
import com.renmevik.parking.presenter.HomePresenter
import com.renmevik.parking.presenter.view.HomeView
import com.renmevik.parking.ui.adapter.HomeViewPager2Adapter
import com.renmevik.parking.ui.adapter.ParkingListAdapter
import com.renmevik.parking.ui.fragment.AddCarFragment
import com.renmevik.parking.ui.fragment.CarNoOrderFragment
import com.renmevik.parking.ui.fragment.CarOrderFragment
import com.renmevik.parking.utils.AppConfigUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapLayoutUtils
import com.renmevik.parking.utils.amap.Cluster
import com.renmevik.parking.utils.amap.ClusterOverlay
import com.renmevik.parking.utils.amap.ClusterRender
import com.renmevik.parking.weight.ScreenPark
import com.renmevik.provider.NormalWebViewClientActivity
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.utils.LoginUtils
import com.renmevik.tingche.subjoin.city.CityPicker
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.LocatedCity
import com.renmevik.tingche.subjoin.city.inter.OnLocationChangeFinishListener
import com.renmevik.tingche.subjoin.city.inter.OnPickListener
import com.renmevik.tingche.subjoin.upgrade.UpgradeInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.Comparator
import java.util.Locale

import javax.inject.Inject

import org.jetbrains.anko.startActivity

@Route(path = "/app/HomeActivity")
class HomeActivity : BaseVBMvpActivity<ActivityHomeBinding, HomePresenter>(), AMap.OnCameraChangeListener, LocationSource, AMapLocationListener, HomeView, ClusterRender, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    // 获取上次点击时间
    private var nowTime: Long = 0
    // 定义两次点击事件间最少时间间隔
    private val prepeatTime: Long = 300
    /**
     * Last zoom the clusters were rebuilt for; starting at 0 means the first settle within 1000 m
     * of beforeLatLng rebuilds them.
     */
    private var mapZoom: Float = 0.toFloat()
    private var beforeLatLng = LatLng(0.0, 0.0)       //停止地图时地图的中心点
    private var distances: Float = 0.toFloat()   //停止地图时距离上次地图中心点距离
    private lateinit var latLng: LatLng
    /**
     * Latest camera centre, or the first fix before the camera has moved; pull-to-refresh reloads
     * around this point.
     */
    private var xzLatLng: LatLng? = null
    lateinit var geocoderSearch: GeocodeSearch
    /**
     * Built on the first city pick and then reused, with its city and name overwritten on later
     * picks.
     */
    var geocodeQuery: GeocodeQuery? = null
    /**
     * Created once in activate and nulled in onDestroy, so the null-safe calls elsewhere do
     * nothing before activation or after teardown.
     */
    var mLocationClient: AMapLocationClient? = null
    private lateinit var aMap: AMap
    /**
     * Created lazily by initMarker the first time park data arrives, then reused for later data.
     */
    private var mClusterOverlay: ClusterOverlay? = null
    private lateinit var viewPagerAdapter: HomeViewPager2Adapter
    /**
     * Same list instance handed to viewPagerAdapter; showUserCarList clears and refills it before
     * passing it again.
     */
    private val mVpData = mutableListOf<Fragment>()
    @Inject
    lateinit var adapter: ParkingListAdapter
    /**
     * Map callback received in activate; fixes are forwarded to it so the blue location dot moves.
     */
    private var onLocationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * While true, camera settles are ignored; any map touch sets it back to false in initMarker.
     */
    private var isAnchor: Boolean = false
    /**
     * Ensures the camera centring and the initial data fetch happen on the first fix with an
     * address only.
     */
    private var isFirstLocation: Boolean = true
    /**
     * Parks drawn as clusters on the map.
     */
    private val mapParks = arrayListOf<MapPark>()
    /**
     * Holds at most one park, the first of the nearby results, which is what the list adapter
     * shows.
     */
    private val nearParks = arrayListOf<MapPark>()
    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private var backPressTime: Long = 0

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    /**
     * Runs when the camera stops moving. Distances from AMapUtils are in metres.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (isAnchor)
            return
        val target = cameraPosition!!.target
        xzLatLng = target
        distances = AMapUtils.calculateLineDistance(xzLatLng, beforeLatLng)
        val zoom = cameraPosition.zoom
        // Far moves only record the new anchor; near moves rebuild clusters only on zoom change.
        // Example: beforeLatLng at (0,0) and a settle in a real city puts the distance well over
        // 1000, so only beforeLatLng is updated; a later 300 m pan that changes zoom from 12 to 13
        // takes the second branch and calls updateClusters, while a 300 m pan at the same zoom
        // does nothing.
        if (distances > 1000) {
            distances = 0f
            beforeLatLng = xzLatLng!!
        } else if (mapZoom != zoom) {
            mapZoom = zoom
            mClusterOverlay?.let {
                it.updateClusters()
            }
        }
    }

    /**
     * 高德地图定位的监听事件
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null location, a missing map view or no map callback all just end the refresh spinner
        // without touching the map.
        if (null != aMapLocation) {
            binding!!.let {
                if (it.mapView == null) {
                    refreshResult(false)
                    return
                }
                if (onLocationListener == null) {
                    refreshResult(false)
                    return
                }
                // errorCode 0 is success in the AMap location API; anything else goes to the
                // failure branch.
                if (aMapLocation.errorCode == 0) { //定位成功回调信息

                    // Forwards the fix to the map's location layer and to a pending city-picker
                    // locate request before anything else.
                    onLocationListener!!.onLocationChanged(aMapLocation)
                    locationChangeFinishListener?.onChangeFinish(aMapLocation)

                    var address = aMapLocation.address
                    // The refresh and first-fix fetches read the city from this stored location;
                    // a refresh before any fix locates again instead.
                    RenmeVikApp.instance.setLocation(aMapLocation)
                    aMap.setMyLocationStyle(AMapConfigUtils.getUpLocationStyle(false))

                    if (null != address && isFirstLocation) {
                        isFirstLocation = false
                        // After the first usable fix the client is switched to the single-fix
                        // option from AMapConfigUtils.
                        mLocationClient!!.setLocationOption(AMapConfigUtils.getSingleDefaultOption())
                        binding!!.apply {
                            searchBinding.locationCity.text = aMapLocation.city
                        }
                        latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)

                        xzLatLng = latLng

                        // CameraPosition takes target, zoom, tilt and bearing, so this centres on
                        // the fix at zoom 12 with a slight tilt.
                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 12f, 3f, 0f))
                        aMap.animateCamera(cameraUpdate)

                        // The city comes from the location stored a few lines above, so it is
                        // non-null here.
                        mPresenter.fetchNearParkingAndTrafficData(latLng, 2000, RenmeVikApp.instance.getLocation()!!.city)

                    }
                } else {
                    // Failure both notifies a waiting city picker and turns the near panel into an
                    // error, unless a list is already visible.
                    getStringExt(R.string.get_location_failed).toast()
                    locationChangeFinishListener?.onChangeFailed()
                    refreshResult(false)
                    showNearError(getStringExt(R.string.get_location_failed))
                }
            }
        } else {
            refreshResult(false)
        }
    }

    /**
     * The map calls this once the location source is set and the location layer enabled (see
     * initMapView).
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        onLocationListener = listener
        // The client and the custom map style are set up only on the first activation; later calls
        // only replace onLocationListener.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this.applicationContext)
            mLocationClient?.let {
                it.setLocationListener(this)
                it.setLocationOption(AMapConfigUtils.getDefaultOption())
                it.startLocation()

                AppConfigUtils.configUtils.getMapStyleOption()?.let { option ->
                    aMap.setCustomMapStyle(option)
                }
            }
        }
    }

    override fun deactivate() {
    }

    companion object {
        /**
         * 开启当前页面的入口方法
         */
        fun actionStart(context: Context) = context.startActivity<HomeActivity>()
    }

    /**
     * Injects the adapter field and the presenter, then hands this activity to the presenter as
     * its view. initView reads the injected adapter, so it relies on this having run first.
     */
    override fun initInjectComponent() {
        DaggerParkingComponent.builder()
            .activityComponent(activityComponent)
            .parkModule(ParkModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive onCreate before initMapView reads its map.
        binding!!.mapView.onCreate(savedInstanceState)
        initView()
        initRequestManifest()
        initMapView()
        initEvent()
        // Runs last, creating the pager with a single add-car page until showUserCarList replaces
        // the pages.
        initCarOrder()
    }

    private fun initCarOrder() {
        mVpData.add(AddCarFragment())

        viewPagerAdapter = HomeViewPager2Adapter(this)

        binding!!.viewPager.adapter = viewPagerAdapter

        viewPagerAdapter.setFragment(mVpData)
    }

    private fun initView() {
        binding!!.apply {
            recyclerView.bindToAdapter(adapter)
            refreshLayout.setEnableLoadMore(false)
        }
        // A list row opens the park detail; its menu action starts route planning to the park when
        // AMapConfigUtils yields coordinates for it.
        adapter.setOnItemClickListener { mapPark, position ->
            ParkingContentActivity.actionStart(this, mapPark.parkid)
        }
        adapter.setOnMenuClickListenr(object : ParkingListAdapter.OnMenuClickListener {
            override fun onMenuClick(mapPark: MapPark) {
                val end = AMapConfigUtils.getParkingLatLng(mapPark.lat, mapPark.lng)
                end?.let {
                    val latLng = NaviLatLng(end.latitude, end.longitude)
                    AMapConfigUtils.routePlainToNavi(this@HomeActivity, eNode = latLng)
                }
            }

        })
        binding!!.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With no centre or stored location yet, locate again; otherwise reload around the
                // last centre.
                if (xzLatLng == null || RenmeVikApp.instance.getLocation() == null) {
                    mLocationClient?.startLocation()
                } else {
                    xzLatLng?.let {
                        mPresenter.fetchNearParkingAndTrafficData(it, 2000, RenmeVikApp.instance.getLocation()!!.city)
                    }
                }
            }

        })
        // Registers this activity with the upgrade helper.
        UpgradeInfo.instance.init().addActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // Restarts positioning if the client exists but is stopped; before activate the client is
        // null and nothing happens here.
        mLocationClient?.let {
            if (!it.isStarted) {
                mLocationClient?.startLocation()
            }
        }
        // Reloads the search history each time the screen becomes visible; showSearchParking
        // renders it.
        mPresenter.searchParkingHistory()
    }

    /**
     * Every control routes to onClick, which applies the shared double-tap guard.
     */
    private fun initEvent() {
        binding!!.apply {
            menuUser.onClick(this@HomeActivity)
            classify.onClick(this@HomeActivity)

            traffic.onClick(this@HomeActivity)
            comeCenter.onClick(this@HomeActivity)
            searchBinding.apply {
                parkingPayment.onClick(this@HomeActivity)
                locationCity.onClick(this@HomeActivity)
                tvSearchParking.onClick(this@HomeActivity)
            }
            tvParkingList.onClick(this@HomeActivity)
            tvOwnerService.onClick(this@HomeActivity)
            tvDestination.onClick(this@HomeActivity)
            tvBike.onClick(this@HomeActivity)
            ivScanQrCode.onClick(this@HomeActivity)
            tvOrder.onClick(this@HomeActivity)
        }
    }

    /**
     * 初始化地图设置
     */
    private fun initMapView() {
        // Map style is prepared here and applied to the map in activate.
        AppConfigUtils.configUtils.setMapCustomStyle()
        binding!!.mapView.apply {
            // aMap comes from the map view, so it is only usable after mapView.onCreate in
            // onCreate.
            aMap = map

            val uiSettings = aMap.uiSettings
            aMap.setLocationSource(this@HomeActivity)// 设置定位监听
            aMap.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = false
            uiSettings.isCompassEnabled = false
            // All gestures are off, so the map here is a preview; a tap opens MainActivity at the
            // current camera position instead.
            uiSettings.setAllGesturesEnabled(false)

            aMap.maxZoomLevel = 20f//最大缩放级别
            aMap.minZoomLevel = 3f // 最小缩放级别

            aMap.setOnCameraChangeListener(this@HomeActivity)// 设置地图的在移动时或移动后的监听事件。地图移动时会在停止移动后一段实时回调该接口。

            geocoderSearch = GeocodeSearch(applicationContext)
            geocoderSearch.setOnGeocodeSearchListener(this@HomeActivity)
        }
        aMap.setOnMapClickListener {
            val cameraPosition = aMap.cameraPosition
            MainActivity.actionStart(this, cameraPosition)
        }
        // The near panel starts in its loading state until park data or an error arrives.
        showNearLoading()
    }

    /**
     * 权限请求
     */
    private fun initRequestManifest() {
        // Location permissions are needed for positioning.
        val perms = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE"
        )
        //初始化权限
        handlePermission(perms, object : DefaultPermissionListener(this) {

            // On grant, positioning is restarted so a fix is attempted with the new permissions;
            // if the client does not exist yet, nothing happens.
            override fun onGranted() {
                mLocationClient?.let {
                    if (it.isStarted) {
                        it.stopLocation()
                    }
                    it.startLocation()
                }
            }

        })
    }

    override fun onClick(v: View?) {
        val nowTime: Long = System.currentTimeMillis()
        // Clicks within prepeatTime of the last accepted click are dropped. Example: accepted tap
        // at 1000 ms, tap at 1200 ms ignored (200 < 300), tap at 1400 ms accepted (400 ≥ 300);
        // ignored taps do not move nowTime.
        if (nowTime - this.nowTime < prepeatTime) {
            return
        }
        this.nowTime = nowTime
        when (v?.id) {
            R.id.menuUser -> {
                LoginUtils.checkLoginAction { startActivity<UserInfoActivity>() }
            }
            R.id.traffic -> {
                // The button's selected state is the single source for whether the traffic layer
                // is shown.
                binding!!.traffic.isSelected = !binding!!.traffic.isSelected
                aMap.isTrafficEnabled = binding!!.traffic.isSelected
            }
            R.id.comeCenter -> {
                // Recentres on the app's stored current position; if there is none, asks the
                // client for a new fix instead.
                val location = RenmeVikApp.instance.currentLat
                location?.let {
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(location, 12f, 3f, 0f))
                    aMap.animateCamera(cameraUpdate)
                } ?: mLocationClient?.startLocation()

            }
            R.id.classify -> {
                ScreenPark(this).show()
            }
            R.id.ivScanQrCode -> {
                handlePermission(arrayOf("android.permission.CAMERA"), object : DefaultPermissionListener(this) {
                    override fun onGranted() {
                        QRCodeActivity.actionStart(this@HomeActivity)
                    }

                })
            }
            R.id.parkingPayment -> {
                LoginUtils.checkLoginAction { startActivity<QuickPaymentActivity>() }
            }
            R.id.tvOrder -> {
                LoginUtils.checkLoginAction {
                    NormalWebViewClientActivity.actionStart(this, WebProviderUrl.WEB_MY_ORDER_LIST_ROUTE)
                }
            }
            R.id.tvSearchParking -> {
                InputMainSearchActivity.actionStart(this, binding!!.searchBinding.llSearchLayout)
            }
            R.id.tvDestination -> {
                ARouterUtils.instance.startNavigation("/destination/QueryDestinationActivity")
            }
            R.id.tvParkingList -> {
                ParkingListActivity.actionStart(this)
            }
            R.id.tvOwnerService -> {
                ParkingOweListActivity.actionStart(this)
            }
            R.id.tvBike -> {
                ParkingOweDetailActivity.actionStart(this, "慢行系统", 5)
            }
            R.id.locationCity -> {
                // The picker is seeded with the stored location's city, or with a fixed default
                // city when no fix has been stored yet.
                val city: LocatedCity = RenmeVikApp.instance.getLocation()?.let {
                    val province = it.city
                    val area = it.country
                    val code = it.cityCode
                    LocatedCity(province, area, code)
                } ?: LocatedCity("北京市", "北京", "2201")

                val cityPickerView = CityPicker.instance.setLocatedCity(city)
                cityPickerView.setAnimationStyle(R.style.FragmentDialogAnimator)
                    .setOnPickListener(object : OnPickListener {
                        override fun onPick(position: Int, data: City) {
                            binding!!.apply {
                                searchBinding.locationCity.text = data.city
                                // The label is updated even for an empty city, but only a
                                // non-empty one is geocoded.
                                if (TextUtils.isEmpty(data.city)) {
                                    return
                                }
                                if (null == geocodeQuery) {
                                    geocodeQuery = GeocodeQuery(data.city, data.city)
                                } else {
                                    geocodeQuery!!.setCity(data.city)
                                    geocodeQuery!!.setLocationName(data.city)
                                }
                                // The result arrives asynchronously in onGeocodeSearched, which
                                // moves the camera.
                                geocoderSearch.getFromLocationNameAsyn(geocodeQuery)
                            }
                        }

                        // Starts a new fix and installs a one-shot bridge so onLocationChanged
                        // reports success or failure back to the picker.
                        override fun onLocate() {
                            mLocationClient?.let {
                                it.startLocation()
                            }
                            locationChangeFinishListener = object : OnLocationChangeFinishListener {
                                override fun onChangeFailed() {
                                    CityPicker.instance.locateComplete(city, 321)
                                }

                                override fun onChangeFinish(location: AMapLocation) {
                                    val loca = LocatedCity(location.city, "", location.cityCode)
                                    CityPicker.instance.locateComplete(loca, 132)
                                }

                            }
                        }

                        override fun cancel() {

                        }

                    })
                    .show(supportFragmentManager)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
        refreshResult(false)
    }

    override fun onDestroy() {
        // The location layer is turned off and the overlay destroyed before the map view itself is
        // destroyed.
        aMap.isMyLocationEnabled = false// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mClusterOverlay?.onDestroy()
        binding?.mapView.let {
            it?.onDestroy()
        }
        super.onDestroy()
        // The picker is shared through its instance, so its listener, which captures this
        // activity, is cleared here.
        CityPicker.instance.setOnPickListener(null)
        // Stops, unregisters and destroys the client, then nulls it so no later null-safe call
        // reaches a destroyed client.
        mLocationClient?.let {
            it.stopLocation()//停止定位后，本地定位服务并不会被销毁
            it.unRegisterLocationListener(this)
            it.onDestroy()//销毁定位客户端，同时销毁本地定位服务。
            mLocationClient = null
        }
    }

    /**
     * Both overloads forward the state to the map view so it can restore itself in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        binding!!.mapView.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding!!.mapView.onSaveInstanceState(outState)
    }

    /**
     * Presenter errors stop the refresh spinner and are shown in the near panel when no list is
     * visible.
     */
    override fun showError(msg: String) {
        super.showError(msg)
        refreshResult(false)
        showNearError(msg)
    }

    /**
     * ClusterOverlay calls this to draw a cluster; the icon is built from a view for the cluster's
     * first park.
     */
    override fun getBitmapDes(cluster: Cluster): BitmapDescriptor {
        val view = getView(cluster)
        return BitmapDescriptorFactory.fromView(view)
    }

    /**
     * Set by the city picker's locate request and called on the next fix, successful or failed.
     */
    private var locationChangeFinishListener: OnLocationChangeFinishListener? = null

    private fun getView(cluster: Cluster): View {
        return AMapLayoutUtils.instance.getView(this, cluster.getClusterItems()[0] as MapPark, false)!!
    }

    /**
     * Ends the pull-to-refresh with the given success flag.
     */
    private fun refreshResult(result: Boolean) {
        binding!!.refreshLayout.refreshSuccess(1, result)
    }

    /**
     * Hands the current mapParks to the overlay and wires its listeners; listeners and renderer
     * are set again on every call.
     */
    private fun initMarker() {
        if (mClusterOverlay == null) {
            mClusterOverlay = ClusterOverlay(
                aMap,
                AndroidUtils.dip2Px(applicationContext, 40f).toInt()
            )
        }
        mClusterOverlay?.setClusterRenderer(this@HomeActivity)
        mClusterOverlay?.setMapParkData(mapParks, null)
        mClusterOverlay?.setClusterClickListener { marker, clusterItems ->

        }
        mClusterOverlay?.setOnMarkerClosedListener {

        }
        // Any touch on the map clears isAnchor, so camera settles are handled again.
        aMap.setOnMapTouchListener { isAnchor = false }
    }


    /**
     * A null content leaves the markers and panel state unchanged; otherwise the park list is
     * replaced and the overlay refreshed.
     */
    override fun getParkList(t: BaseEntity<MapPark>) {
        t.content?.let {
            showNearContent()
            mapParks.clear()
            mapParks.addAll(it)
            initMarker()
        }
    }

    /**
     * A null entity with no shown park shows a load error; a null entity after an earlier success
     * keeps the old park.
     */
    override fun getParkNearList(t: BaseEntity<MapPark>?) {
        if (t != null) {
            val mapParks = t.content
            if (mapParks != null && mapParks.isNotEmpty()) {
                nearParks.clear()
                // Only the first nearby park is kept and shown.
                nearParks.add(mapParks[0])
                adapter.setData(nearParks)
            } else {
                // Because showNearError only acts while the list is hidden, this message is not
                // shown over a list that is already visible.
                showNearError("附近暂无停车场")
            }
        } else if (nearParks.isEmpty()) {
            showNearError("获取附近停车场失败")
        }
    }

    override fun showSearchParking(parks: MutableList<DbMapPark>) {
        if (parks.isNotEmpty()) {
            binding!!.apply {

                // Only the most recent entry is shown; its click target is replaced on every call.
                val item = parks[0]
                searchBinding.apply {
                    tvSearchHistory.visibility = View.VISIBLE
                    searchDivider.visibility = View.VISIBLE
                    val park = item.getContent2()!!
                    tvSearchHistory.text = park.parkname
                    tvSearchHistory.onClick {
                        ParkingContentActivity.actionStart(this@HomeActivity, park.parkid)
                    }
                }
            }
        } else {
            binding!!.apply {
                searchBinding.tvSearchHistory.visibility = View.GONE
                searchBinding.searchDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Loading state: spinner shown, list and error text hidden.
     */
    private fun showNearLoading() {
        binding!!.apply {
            recyclerView.visibility = View.GONE
            loadBinding.progress.visibility = View.VISIBLE
            loadBinding.tvError.visibility = View.GONE
        }
    }

    private fun showNearContent() {
        binding!!.apply {
            recyclerView.visibility = View.VISIBLE
            loadBinding.progress.visibility = View.GONE
            loadBinding.tvError.visibility = View.GONE
        }
    }

    private fun showNearError(msg: String) {
        binding!!.apply {
            // An error never replaces a visible list; it only applies while loading or already in
            // the error state.
            if (recyclerView.visibility != View.VISIBLE) {
                recyclerView.visibility = View.GONE
                loadBinding.progress.visibility = View.GONE
                loadBinding.tvError.visibility = View.VISIBLE
                loadBinding.tvError.text = msg
            }
        }
    }

    /**
     * A traffic result also counts as a successful refresh.
     */
    override fun showTrafficMsg(result: TrafficControlBean) {
        refreshResult(true)
        val builder = StringBuilder()
        if (result.restrictNo == null || result.restrictNo.isEmpty()) {
            builder.append(getStringExt(R.string.none))
            builder.append(",")
        } else {
            for (restrict in result.restrictNo) {
                builder.append(restrict)
                builder.append(",")
            }
        }
        // Drops the trailing comma. Example: restrictNo [1, 6] builds "1,6," and yields "1,6"; an
        // empty or null list yields the "none" string alone.
        val msgStr = builder.substring(0, builder.length - 1)
        binding!!.apply {
            searchBinding.trafficNumber.visibility = View.VISIBLE
            searchBinding.trafficNumber.text = Html.fromHtml(getStringExt(R.string.home_traffic_control_lab, msgStr))
        }
    }

    /**
     * Rebuilds the pager from the user's bound cars, sorted as below.
     */
    override fun showUserCarList(result: MutableList<BindCarBean>) {
        val carList = mutableListOf<CarOrderBean>()
        // Cars with parktimestr come before cars without it, and among them the larger parktime
        // comes first; pairs where neither has parktimestr return 0 and keep the order of result.
        val bindCars = result.sortedWith(Comparator { o1: BindCarBean, o2: BindCarBean ->
            return@Comparator if (o1.fee?.parkingFeeInfo?.parktimestr != null && o2.fee?.parkingFeeInfo?.parktimestr != null) {
                o2.fee!!.parkingFeeInfo.parktime.compareTo(o1.fee!!.parkingFeeInfo.parktime)
            } else if (o2.fee?.parkingFeeInfo?.parktimestr != null) {
                1
            } else if (o1.fee?.parkingFeeInfo?.parktimestr != null) {
                -1
            } else {
                0
            }
        })
        // Missing fields fall back to an empty car number or park name, a fee of 0 and a park time
        // of 0.
        for (car in bindCars) {
            carList.add(
                CarOrderBean(
                    car.carno ?: "",
                    car.fee?.parkingFeeInfo?.parkname ?: "",
                    car.fee?.parkingFeeInfo?.unpaidfee ?: 0.0f,
                    car.fee?.parkingFeeInfo?.parktime ?: 0,
                    car.status
                )
            )
        }
        mVpData.clear()
        for (car in carList) {
            // A car with a park name gets an order page; one without gets a no-order page.
            val fragment: BaseVBFragment<*> = if (!TextUtils.isEmpty(car.parkName)) {
                CarOrderFragment.instance(car)
            } else {
                CarNoOrderFragment.instance(car)
            }
            mVpData.add(fragment)
        }
        // The add-car page is appended only while there are fewer than five car pages. Example: 3
        // cars give 4 pages, 5 cars give 5 pages with no add page, and an empty result leaves only
        // the add-car page.
        if (mVpData.size < 5) {
            mVpData.add(mVpData.size, AddCarFragment())
        }
        viewPagerAdapter.setFragment(mVpData)
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, resultCode: Int) {
        // Non-success codes do nothing; a success with no addresses shows a no-results toast.
        if (resultCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null
                && geocodeResult.geocodeAddressList.size > 0
            ) {
                // Only the first geocoded address is used.
                val address = geocodeResult.geocodeAddressList[0]
                if (address?.latLonPoint != null) {
                    val geometry = LatLng(address.latLonPoint.latitude, address.latLonPoint.longitude)
                    // Zooms closer (16) than the location fix (12) since the target is a picked
                    // city.
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(geometry, 16f, 3f, 0f))
                    aMap.animateCamera(cameraUpdate)
                }
            } else {
                myToast("对不起，没有搜索到相关数据！")
            }
        }
    }

    override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {

    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Exiting needs two presses within 2000 ms. Example: a press at t=0 shows the hint and
        // records the time; a press at 1.5 s exits; a press at 2.5 s shows the hint again and
        // restarts the window.
        if (currentTime - backPressTime > 2000) {
            val str = String.format(
                Locale.getDefault(),
                getStringExt(R.string.press_again_app),
                getStringExt(R.string.app_name)
            )
            myToast(str)
            backPressTime = currentTime
        } else {
            super.onBackPressed()
        }
    }

}
