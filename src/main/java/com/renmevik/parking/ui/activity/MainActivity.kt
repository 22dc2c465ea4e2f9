/*
 * Shows a map centred on the user's location or a picked city, loads nearby parking data as the
 * camera moves, and sends taps on its controls to search, payment, reporting, navigation and a
 * city picker. The AMap location client delivers fixes to onLocationChanged, which draws the
 * location dot, stores the fix in the app and centres the camera on the first usable fix. Each
 * finished camera move is measured against the point of the last request, and the presenter is
 * asked for a new parking list only after a move of more than 1000 m. The list comes back through
 * getParkList into mapParks, which initMarker hands to a ClusterOverlay that draws markers through
 * getBitmapDes and opens details when one is tapped. The activity passes its own lifecycle calls
 * on to the MapView and shuts down the location client in onDestroy.
 */
package com.renmevik.parking.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.rx.BaseObserver
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.ui.activity.ParkingReportActivity
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityMainBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.MainPresenter
import com.renmevik.parking.presenter.view.MainView
import com.renmevik.parking.utils.AppConfigUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapLayoutUtils
import com.renmevik.parking.utils.amap.Cluster
import com.renmevik.parking.utils.amap.ClusterOverlay
import com.renmevik.parking.utils.amap.ClusterRender
import com.renmevik.parking.weight.ScreenPark
import com.renmevik.provider.utils.LoginUtils
import com.renmevik.tingche.subjoin.city.CityPicker
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.LocatedCity
import com.renmevik.tingche.subjoin.city.inter.OnLocationChangeFinishListener
import com.renmevik.tingche.subjoin.city.inter.OnPickListener
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.startActivity

/**
 * Serves as the map's location source, camera, location and geocode listener, cluster renderer and
 * MVP view all at once, so every map and SDK callback below runs on this single instance and
 * shares its fields.
 */
class MainActivity : BaseVBMvpActivity<ActivityMainBinding, MainPresenter>(), LocationSource, AMap.OnCameraChangeListener, AMapLocationListener, View.OnClickListener, ClusterRender, MainView, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * The park whose marker was tapped last; the report and navigation actions read it.
     */
    private var mapPark: MapPark? = null
    /**
     * Target of the most recent finished camera move that was not skipped by isAnchor.
     */
    private lateinit var xzLatLng: LatLng
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Stays true until the first fix that has an address, which then switches the client to the
     * single-shot option and moves the camera.
     */
    private var isFirstLocation = true
    private lateinit var aMap: AMap

    private var mUiSettings: UiSettings? = null

    //蓝点
    private var onLocationListener: LocationSource.OnLocationChangedListener? = null

    private var cameraPosition: CameraPosition? = null

    //聚合覆盖物
    private var mClusterOverlay: ClusterOverlay? = null

    //聚合的车场数据
    private val mapParks: MutableList<MapPark> = ArrayList()

    //车场类型
    private val parkTypes: MutableList<String> = ArrayList()

    private var marker: Marker? = null
    /**
     * While true, onCameraChangeFinish ignores every camera move.
     */
    private var isAnchor = false
    /**
     * Installed by the city picker's onLocate and kept afterwards, so each later fix, good or
     * failed, is also reported to the picker.
     */
    private var locationChangeFinishListener: OnLocationChangeFinishListener? = null
    private var disposable: Disposable? = null
    /**
     * Point of the last parking request; it starts at (0,0), so the first finished camera move is
     * normally far enough away to trigger the first load.
     */
    private var beforeLatLng = LatLng(0.0, 0.0)
    private var distances = 0f
    /**
     * Zoom level at which the clusters were last rebuilt, used to skip rebuilding when only
     * panning within 1000 m.
     */
    private var mapZoom = 0f

   override fun initInjectComponent() {
       DaggerParkingComponent.builder().activityComponent(activityComponent).parkModule(
            ParkModule()
        ).build().inject(this)
        // Links the presenter back to this view; it has to run after inject, because mPresenter is
        // only set once injection is done.
        mPresenter.mView = this
    }


    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityMainBinding {

        return ActivityMainBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        // The style list must hold at least two entries: the first is used as the style data path
        // and the second as the extra path. The subscription is bound to the activity lifecycle.
        AppConfigUtils.configUtils.setMapCustomStyle().compose(bindToLifecycle())
            .subscribe(object : BaseObserver<ArrayList<String>>(this) {
                override fun onNext(t: ArrayList<String>) {
                    aMap.setCustomMapStyle(
                        CustomMapStyleOptions()
                            .setEnable(true)
                            .setStyleDataPath(t[0])
                            .setStyleExtraPath(t[1])
                    )
                }
            })
    }

    private fun initData() {
        val intentCamera =
            intent.getParcelableExtra<CameraPosition>(CURRENT_MAP_STATE)
    }

    override fun onStart() {
        super.onStart()
        if (mLocationClient != null) {
            if (!mLocationClient!!.isStarted) {
                if (mLocationClient != null) {
                    mLocationClient!!.startLocation()
                }
            }
        }
    }

    fun initView() {
        // The MapView must receive onCreate before its map is read in initMapView.
        binding!!.mapView.onCreate(savedInstanceState)
        initRequestManifest()
        initMapView()
        initEvent()
    }

    private fun initMapView() {
        aMap = binding!!.mapView.map
        mUiSettings = aMap.uiSettings
        // The location source is set before my-location is enabled, because enabling it makes the
        // map call activate on this source.
        aMap.setLocationSource(this) //设置定位监听
        aMap.isMyLocationEnabled = true
        mUiSettings?.isZoomControlsEnabled = false //缩放按钮
        mUiSettings?.isScaleControlsEnabled = true //比例尺控件
        // Zoom is kept between 3 and 20.
        aMap.maxZoomLevel = 20f
        aMap.minZoomLevel = 3f //缩放最小大等级
        aMap.setOnCameraChangeListener(this)
        // One geocoder is created for the activity; its results come back in onGeocodeSearched.
        geocoderSearch = GeocodeSearch(applicationContext)
        geocoderSearch.setOnGeocodeSearchListener(this)
    }

    private fun initEvent() {
        binding!!.traffic.onClick(this)
        binding!!.classify.onClick(this)
        binding!!.comeCenter.onClick(this)
        binding!!.llSearchLayout.onClick(this)
        binding!!.locationCity.onClick(this)
        binding!!.ivFinish.onClick { this.finish() }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.searchPark -> InputMainSearchActivity.Companion.actionStart(
                this,
                binding!!.searchPark
            )
            R.id.menuUser -> LoginUtils.Companion.checkLoginAction {
                startActivity<UserInfoActivity>(

                )
            }
            R.id.traffic -> {
                // Flips the button's selected state and uses the new state as the traffic layer
                // switch, so the two stay in step.
                binding!!.traffic.setSelected(!binding!!.traffic.isSelected())
                aMap.isTrafficEnabled = binding!!.traffic.isSelected()
            }
            R.id.llSearchLayout -> InputMainSearchActivity.Companion.actionStart(
                this,
                binding!!.llSearchLayout
            )
            R.id.comeCenter -> mLocationClient?.startLocation()
            R.id.classify -> ScreenPark(this).show()
            R.id.ivSlideDown -> {
            }
            R.id.parkingPayment -> LoginUtils.Companion.checkLoginAction {
                startActivity<QuickPaymentActivity>(
                    
                )
            }
            R.id.report -> LoginUtils.Companion.checkLoginAction {
                // Builds the report from the park chosen last through openParkingDetails.
                val bean = ParkingBean(mapPark!!.parkid, mapPark!!.parkname!!, mapPark!!.address)
                ParkingReportActivity.Companion.actionStart(
                    this,
                    bean
                )
            }
            R.id.navigation -> {
                // If no coordinate can be made from the park's lat and lng, the tap does nothing.
                val latLng = AMapConfigUtils.getParkingLatLng(mapPark!!.lat, mapPark!!.lng)
                if (latLng != null) {
                    val naviLatLng = NaviLatLng(latLng.latitude, latLng.longitude)
                    AMapConfigUtils.routePlainToNavi(this, eNode = naviLatLng)
                }
            }
            R.id.locationCity -> {
                //获取定位信息
                val location: AMapLocation? = RenmeVikApp.instance.getLocation()
                val city: LocatedCity
                if (location != null) {
                    city = LocatedCity(location.city, location.country, location.cityCode)
                } else {
                    city = LocatedCity("北京市", "北京", "2201")
                }
                val cityPicker = CityPicker.instance
                    .setLocatedCity(city)
                    .setAnimationStyle(R.style.FragmentDialogAnimator)
                    .setOnPickListener(object : OnPickListener {
                        override fun onPick(position: Int, data: City) {
                            binding!!.locationCity.setText(data.city)
                            // The label is updated before the empty check, so an empty pick clears
                            // it but starts no search.
                            if (TextUtils.isEmpty(data.city)) {
                                return
                            }
                            // A single query object is created on the first pick and then reused,
                            // with its city and name overwritten on later picks.
                            if (geocodeQuery == null) {
                                geocodeQuery = GeocodeQuery(data.city, data.city)
                            } else {
                                geocodeQuery!!.setCity(data.city)
                                geocodeQuery!!.setLocationName(data.city)
                            }
                            geocoderSearch.getFromLocationNameAsyn(geocodeQuery)
                        }

                        override fun onLocate() {
                            //去定位
                            mLocationClient?.startLocation() //启动定位
                            // The picker's locate result arrives later through onLocationChanged,
                            // which calls onChangeFinish or onChangeFailed.
                            locationChangeFinishListener =
                                object : OnLocationChangeFinishListener {
                                    override fun onChangeFinish(location: AMapLocation) {
                                        val city = LocatedCity(location.city, "", location.cityCode)
                                        // 132: 定位成功
                                        CityPicker.instance
                                            .locateComplete(city, 132)
                                    }

                                    // On failure the picker gets back the city it was opened with.
                                    override fun onChangeFailed() {
                                        // 321: 定位失败
                                        CityPicker.instance
                                            .locateComplete(city, 321)
                                    }
                                }
                        }

                        override fun cancel() {

                        }
                    })
                cityPicker.show(supportFragmentManager)
            }
        }
    }

    private fun initRequestManifest() {
        handlePermission(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            ), object : DefaultPermissionListener(this) {
                override fun onGranted() {
                    // Restarts location once permissions are granted; if activate has not created
                    // the client yet, nothing happens here and activate starts it.
                    if (mLocationClient != null) {
                        if (mLocationClient!!.isStarted) {
                            mLocationClient!!.stopLocation()
                        }
                        mLocationClient!!.startLocation()
                    }
                }
            })
    }

    //方法：激活定位
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        onLocationListener = listener
        // The client is created and started only once; later activations just store the new
        // listener.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(applicationContext)
            //设置定位回调监听
            mLocationClient!!.setLocationListener(this)

            //设置定位参数
            mLocationClient!!.setLocationOption(AMapConfigUtils.getDefaultOption())
            mLocationClient!!.startLocation()
        }
        // Applies a stored map style, if there is one, each time the source is activated.
        val mapStyleOption = AppConfigUtils
            .configUtils.getMapStyleOption()
        if (mapStyleOption != null) {
            aMap.setCustomMapStyle(mapStyleOption)
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        if (isAnchor) {
            return
        }
        // Distance is measured in metres from the point of the last request. Example: a pan of
        // 1500 m gives 1500 > 1000, so the anchor moves, 2000 is passed to requestParkingList and
        // any open marker is reversed; a pan of 400 m only rebuilds clusters, and only if the zoom
        // changed.
        xzLatLng = position!!.target
        //计算两个点之间直线的距离
        distances = AMapUtils.calculateLineDistance(xzLatLng, beforeLatLng)
        val zoom = position.zoom //缩放倍数
        if (distances > 1000) {
            distances = 0f
            beforeLatLng = xzLatLng
            mPresenter.requestParkingList(xzLatLng, 2000)
            closeParkingDetails()
        } else {
            // Clusters are recomputed only when the zoom differs from the last value seen, because
            // their grouping depends on the on-screen distance between markers.
            if (mapZoom != zoom) {
                mapZoom = zoom
                if (mClusterOverlay != null) {
                    mClusterOverlay!!.updateClusters()
                }
            }
        }
    }

    override fun deactivate() {}

    //回调方法：地位信息回调方法
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A result is used only when the map has activated this source, that is, when
        // onLocationListener is set; otherwise it is dropped, and so is any picker callback.
        if (aMapLocation != null && binding!!.mapView != null) {
            if (onLocationListener != null) {
                // An error code of 0 means the fix succeeded; any other code is reported to the
                // picker listener as a failure.
                if (aMapLocation.errorCode == 0) {
                    onLocationListener!!.onLocationChanged(aMapLocation) //定位小蓝点
                    if (locationChangeFinishListener != null) {
                        //定位成功调用
                        locationChangeFinishListener!!.onChangeFinish(aMapLocation)
                    }
                    val address = aMapLocation.address
                    RenmeVikApp.instance.setLocation(aMapLocation)
                    aMap.setMyLocationStyle(AMapConfigUtils.getUpLocationStyle(false))
                    binding!!.locationCity.setText(aMapLocation.getCity())
                    if (address != null) {
                        //第一次定位完毕更新定位频率
                        if (isFirstLocation) {
                            isFirstLocation = false
                            mLocationClient!!.setLocationOption(AMapConfigUtils.getSingleDefaultOption())

                            /*移动地图到定位点*/
                            val zlatLng = LatLng(
                                aMapLocation.latitude,
                                aMapLocation.longitude
                            )
                            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                                CameraPosition(
                                    zlatLng,
                                    15f, 3f, 0f
                                )
                            )
                            aMap.animateCamera(cameraUpdate)
                        }
                    }
                } else {
                    // Failed fixes are not passed to the location dot.
                    if (locationChangeFinishListener != null) {
                        locationChangeFinishListener!!.onChangeFailed()
                    }
                }
            }
        }
    }

    private lateinit var geocoderSearch: GeocodeSearch
    private var geocodeQuery: GeocodeQuery? = null
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        // Only the first geocode match is used, and the camera moves there at zoom 16. A
        // successful call with no matches shows a toast; a call that fails is ignored.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.geocodeAddressList.size > 0) {
                val address = result.geocodeAddressList[0]
                if (address != null && address.latLonPoint != null) {
                    val latLng = LatLng(
                        address.latLonPoint.latitude,
                        address.latLonPoint.longitude
                    )
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            latLng,
                            16f, 3f, 0f
                        )
                    )
                    aMap.animateCamera(cameraUpdate)
                }
            } else {
                myToast("对不起，没有搜索到相关数据！")
            }
        }
    }

    /*标记初始化*/
    private fun initMarker() {
        if (mClusterOverlay == null) {
            // The overlay is created once, with a cluster radius of 50 dp in pixels; after that
            // each new list only replaces its data.
            val clusterRadius = AndroidUtils.dip2Px(this, 50f).toInt()
            mClusterOverlay = ClusterOverlay(aMap, clusterRadius)
        }
        mClusterOverlay?.setClusterRenderer(this)
        mClusterOverlay?.setMapParkData(mapParks, parkTypes)
        // A tapped cluster opens the details of its first item.
        mClusterOverlay?.setClusterClickListener { marker, clusterItems ->
            openParkingDetails(
                marker,
                clusterItems[0]
            )
            this.marker = marker
        }
    }

    /*  车场气泡详情  */
    private fun closeParkingDetails() {
        if (mClusterOverlay != null) {
            // Hands the last tapped marker back to the overlay to reverse it.
            mClusterOverlay!!.reverseMarker()
        }
    }

    private fun openParkingDetails(marker: Marker, mapPark: MapPark) {
        this.mapPark = mapPark
        changePointToCenter(marker)
        ParkingContentActivity.Companion.actionStart(this, mapPark.parkid)
    }

    private fun changePointToCenter(marker: Marker) {
        val cameraUpdate: CameraUpdate
        val camera = aMap.cameraPosition.zoom
        // Example: at zoom 14 the camera zooms to 16 on the marker; at zoom 17 it only pans, so
        // the user's closer zoom is kept.
        cameraUpdate = if (camera < 16) {
            CameraUpdateFactory
                .newLatLngZoom(marker.position, 16f)
        } else {
            CameraUpdateFactory.newLatLng(marker.position)
        }
        // The camera position is recorded only if the animation finishes; a cancelled animation
        // leaves the old value.
        aMap.animateCamera(cameraUpdate, object : AMap.CancelableCallback {
            override fun onFinish() {
                cameraPosition = aMap.cameraPosition
            }

            override fun onCancel() {}
        })
    }

    /*获取车场列表信息*/
    override fun getParkList(parks: BaseEntity<MapPark>) {
        val content = parks.content
        if (content != null) {
            // The list is replaced only when content is present; a null content keeps the markers
            // already shown.
            mapParks.clear()
            mapParks.addAll(content)
            initMarker()
        }
    }

    override fun getParkDetail(parks: ParkDetailBean) {}
    override fun getParkDetailError() {}

    override fun showAddCollect(b: Boolean) {

    }

    //设置标记大头针图标样式
    override fun getBitmapDes(cluster: Cluster): BitmapDescriptor {
        // Each marker icon is built from a layout view, so its look is set by AMapLayoutUtils.
        return BitmapDescriptorFactory.fromView(getView(cluster))
    }

    private fun getView(cluster: Cluster): View {
        // The cluster's first item is cast to MapPark, so every cluster item must be a MapPark.
        return AMapLayoutUtils.Companion.getInstance().getView(
            this,
            cluster.getClusterItems()[0] as MapPark, false
        )!!
    }

    private fun getView(mapPark: MapPark): View {
        return AMapLayoutUtils.Companion.getInstance().getView(this, mapPark, true)!!
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        val mapScreenMarkers = aMap.mapScreenMarkers
        // Sets every marker on the screen back to full opacity before the map pauses.
        for (marker1 in mapScreenMarkers) {
            marker1.setAlpha(1.0f)
        }
        binding!!.mapView.onPause()
    }

    override fun onDestroy() {
        // Location display is turned off before the location client is stopped, unregistered and
        // destroyed.
        aMap.isMyLocationEnabled = false
        if (disposable != null) {
            if (!disposable!!.isDisposed()) {
                disposable!!.dispose()
            }
            disposable = null
        }
        // The client is set to null so that onStart or onGranted do not touch the destroyed
        // client.
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.unRegisterLocationListener(this)
            mLocationClient?.onDestroy()
            mLocationClient = null
        }
        // The picker is shared through its instance, so it is released here together with the
        // overlay and the MapView.
        CityPicker.instance.onDestory()
        mClusterOverlay?.onDestroy()
        binding!!.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    companion object {
        const val CURRENT_MAP_STATE = "current_map_state"

        fun actionStart(
            activity: Activity,
            cameraPosition: CameraPosition
        ) {
            // Passes the camera position under CURRENT_MAP_STATE, the key read back in initData.
            activity.startActivity<MainActivity>(
                CURRENT_MAP_STATE to cameraPosition
            )

        }
    }
}
