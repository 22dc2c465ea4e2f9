/*
 * Shows parking lots around the user on an AMap map as clustered markers, with a sliding panel
 * that holds the details of a tapped lot. Each location fix is passed to the map's my-location
 * layer and stored in RenmeVikApp. The first fix that has an address also moves the camera and
 * asks MainPresenter for nearby parks. After that, a finished camera move asks again only once the
 * map centre has drifted more than 1000 m from the last request point. The presenter replies
 * through getParkList, which rebuilds the cluster overlay, and getParkDetail, which slides the
 * detail frame in. The panel callbacks and the map listeners share isAnchor, marker and
 * cameraPosition. A marker tap records the marker and, once the camera settles, the camera. The
 * anchored panel then centres on that marker, and collapsing the panel animates back to the
 * recorded camera.
 */
package com.renmevik.parking.ui.activity

import android.Manifest
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.GsonUtils
import com.renmevik.base.utils.ViewAnimatorUtils
import com.renmevik.base.utils.sliding.SlidingUpPanelLayout
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity
import com.renmevik.parking.R
import com.renmevik.parking.bean.ScreenBean
import com.renmevik.parking.databinding.ActivityMainV2Binding
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.MainPresenter
import com.renmevik.parking.presenter.view.MainView
import com.renmevik.parking.ui.fragment.ParkingAdvertFragment
import com.renmevik.parking.ui.fragment.ParkingContentFragment
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapLayoutUtils
import com.renmevik.parking.utils.amap.Cluster
import com.renmevik.parking.utils.amap.ClusterOverlay
import com.renmevik.parking.utils.amap.ClusterRender
import com.renmevik.parking.weight.behavior.SampleAdvertListBehavior01
import com.renmevik.tingche.subjoin.city.CityPicker
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.LocatedCity
import com.renmevik.tingche.subjoin.city.inter.OnLocationChangeFinishListener
import com.renmevik.tingche.subjoin.city.inter.OnPickListener
import com.renmevik.tingche.subjoin.upgrade.UpgradeInfo
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.Disposable
import java.util.Locale
import org.jetbrains.anko.startActivity

/**
 * The activity is its own location source, location listener, camera listener, info-window adapter
 * and cluster renderer, so AMap and ClusterOverlay call straight back into the methods below.
 */
class MainActivityV2 : BaseVBMvpActivity<ActivityMainV2Binding, MainPresenter>(), MainView, View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, ClusterRender {

    private lateinit var aMap: AMap
    private var mUiSettings: UiSettings? = null//定义一个UiSettings对象

    /**
     * Handed over by AMap in activate; fixes reach the my-location layer only once this is set.
     */
    private var onLocationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Created lazily in activate, not in onCreate. Until then onStart and the permission callback
     * find it null and do nothing.
     */
    private var mLocationClient: AMapLocationClient? = null

    private var parkingAdvertFragment: ParkingAdvertFragment?=null
    private var content: ParkingContentFragment? = null
    private lateinit var behavior: SampleAdvertListBehavior01
    /**
     * Built by the first park-list response and then reused; each later response only feeds it new
     * data.
     */
    private var mClusterOverlay: ClusterOverlay? = null
    /**
     * Recorded when the camera finishes moving to a tapped marker; changePointForCenter2 animates
     * back to it.
     */
    private var cameraPosition: CameraPosition? = null
    private lateinit var xzLatLng: LatLng

    /**
     * Only the first fix that carries an address moves the camera, sets the city label and asks
     * for parks.
     */
    private var isFirstLocation = true
    /**
     * Time of the last back press that showed the exit toast.
     */
    private var backPressTime:Long = 0
    private var distances:Float=0f
    /**
     * Zoom of the last recluster, so a move at the same zoom does not recluster again.
     */
    private var mapZoom=0f
    /**
     * Starts at 0,0, so the first finished camera move more than 1000 m from that point triggers a
     * park request. It is updated only when a request is sent, so small moves add up against the
     * last request point.
     */
    private var beforeLatLng=LatLng(0.0,0.0)
    /**
     * Set on every panel state change and cleared on any map touch; while it is true,
     * onCameraChangeFinish ignores the camera moves the panel itself starts.
     */
    private var isAnchor=false

    private val screens = mutableListOf<ScreenBean>()

    /**
     * Replaced as a whole by each park-list response and handed to the cluster overlay.
     */
    private val mapParks= arrayListOf<MapPark>()
    private val parkTypes= arrayListOf<String>()

    /**
     * Last tapped cluster marker; changePointForCenter centres the camera on it.
     */
    private var marker: Marker?=null
    private var disposable: Disposable? = null
    /**
     * Installed when the city picker asks to relocate and never cleared here, so every later fix
     * result is reported to the picker.
     */
    private var locationChangeFinishListener: OnLocationChangeFinishListener?=null


    /**
     * The presenter needs its view before any request result can be delivered.
     */
    override fun initInjectComponent() {
        mPresenter.mView=this
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityMainV2Binding {
        return ActivityMainV2Binding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Restarts location only when the client already exists and is not running.
        mLocationClient?.apply {
            if(!isStarted){
                mLocationClient?.startLocation()
            }
        }
    }

    fun initView() {
        // MapView needs its own onCreate with the saved state before initMapView reads its map.
        binding!!.aMapView.onCreate(savedInstanceState)
        initRequestManifest()
        initMapView()
        initEvent()
        initScreenList()
        initFragment()
        // Registers this activity with the upgrade helper.
        UpgradeInfo.instance.init().addActivity(this@MainActivityV2)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding!!.searchLayout)
            .keyboardEnable(true).init()
    }

    private fun initMapView() {

        aMap = binding!!.aMapView.map
        mUiSettings = aMap.uiSettings
        aMap.setLocationSource(this)
        // Turning on the my-location layer with this as the source is what leads AMap to call
        // activate.
        aMap.isMyLocationEnabled = true

        mUiSettings?.isZoomControlsEnabled = false
        mUiSettings?.isScaleControlsEnabled=true
        // Users can zoom only between levels 3 and 20.
        aMap.maxZoomLevel=20f
        aMap.minZoomLevel=3f
        aMap.setOnCameraChangeListener(this@MainActivityV2)
    }

    private fun initEvent() {
        binding!!.traffic.onClick(this)
        binding!!.comeCenter.onClick(this)
        binding!!.classify.onClick(this)
        binding!!.headerBinding.menuUser.onClick(this)
        binding!!.headerBinding.searchPark.onClick(this)
        binding!!.headerBinding.locationCity.onClick(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.traffic -> {
                // The button's selected flag is the only record of traffic state; each tap flips
                // it and copies it to the map.
                binding!!.traffic.let {
                    it.isSelected = !it.isSelected
                    aMap.isTrafficEnabled = it.isSelected
                }
            }
            R.id.searchPark -> {
                startActivity<InputMainSearchActivity>()
            }
            R.id.comeCenter -> {
                // With a stored position, animates to it at zoom 16 and tilt 3; without one it
                // starts a new location request instead.
                RenmeVikApp.instance.currentLat?.let {
                    val camera = CameraPosition(it, 16f, 3f, 0f)
                    val update = CameraUpdateFactory.newCameraPosition(camera)
                    aMap.animateCamera(update)
                } ?: kotlin.run {
                    mLocationClient?.startLocation()
                }

            }
            R.id.parkingPayment -> {
                startActivity<QuickPaymentActivity>()
            }
            R.id.locationCity -> {
                val location = RenmeVikApp.instance.getLocation()

                // Used before any successful fix has been stored in RenmeVikApp.
                val city:LocatedCity =if(location!=null){
                    LocatedCity(location.city, location.country, location.cityCode)
                }else{
                    LocatedCity("北京市", "北京", "2201")
                }
                CityPicker.instance
                    .setLocatedCity(city)
                    .setAnimationStyle(R.style.FragmentDialogAnimator)
                    .setOnPickListener(object : OnPickListener {
                        // Picking a city only changes the header label; the map is not moved.
                        override fun onPick(position: Int, data: City) {
                            binding!!.headerBinding.locationCity.text=data.city
                        }

                        // Starts a fix and then waits: the next result reaches onLocationChanged,
                        // which calls onChangeFinish or onChangeFailed below.
                        override fun onLocate() {
                            mLocationClient?.apply {
                                startLocation()
                            }
                            locationChangeFinishListener= object : OnLocationChangeFinishListener {
                                override fun onChangeFailed() {
                                    // On failure the picker gets back the same city it was opened
                                    // with.
                                    CityPicker.instance.locateComplete(city,321)
                                }

                                override fun onChangeFinish(location: AMapLocation) {
                                    // The shadowing city is built from the new fix, with an empty
                                    // country.
                                    val city = LocatedCity(location.city, "", location.cityCode)
                                    CityPicker.instance.locateComplete(city,132)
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

    private fun initScreenList() {
        // Each entry holds a label, an icon-font string and a selector background.
        val shared = ScreenBean(
            "共享车位",
            R.string.park_iconfont_main_shared,
            R.drawable.shared_selector_bg
        )
        val dc = ScreenBean("地磁车位", R.string.park_iconfont_main_dc, R.drawable.dc_selector_bg)
        val battery= ScreenBean(
            "充电桩",
            R.string.park_iconfont_main_battery,
            R.drawable.battery_selector_bg
        )
        screens.add(shared)
        screens.add(dc)
        screens.add(battery)
    }

    private fun initHeadData() {
        // Does nothing until a fix has been stored in RenmeVikApp.
        RenmeVikApp.instance.getLocation()?.let {
            parkingAdvertFragment?.setLocationMsg(it)
        }

    }

    private fun initFragment() {
        // Both fragments come from the inflated layout by id, and the non-null casts need them to
        // be there.
        parkingAdvertFragment= supportFragmentManager.findFragmentById(R.id.advertFragment) as ParkingAdvertFragment
        content = supportFragmentManager.findFragmentById(R.id.parkingDetail) as ParkingContentFragment
        behavior = SampleAdvertListBehavior01.from(binding!!.fragment)

        content?.setSlidingUpPanelChangeHeight()

        content?.setSlidingChangedListener(object : ParkingContentFragment.SlidingUpPanelChangedListener {
            // Fades the search bar as the panel rises. For example, an offset of 0.3 gives an
            // alpha of (0.6 − 0.3) / 0.6 = 0.5, and any offset above 0.59 and below 1 hides the
            // bar. An offset of exactly 0.59 or exactly 1 leaves the bar as it is, and an offset
            // of 0 or less makes it fully opaque.
            override fun onPanelSlide(slideOffset: Float) {

                if (slideOffset> 0) {
                    if (slideOffset < 0.59) {
                        binding!!.searchLayout.isVisible=true
                        binding!!.searchLayout.alpha = ((0.6 - slideOffset) / 0.6).toFloat()
                    } else if (1 > slideOffset && slideOffset> 0.59) {
                        binding!!.searchLayout.isInvisible=true
                    }
                } else {
                    binding!!.searchLayout.alpha=1f
                }
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {

                // Set before any camera animation below starts, so those moves do not trigger a
                // refetch.
                isAnchor=true

                // Collapsed restores the menu, the search bar and the saved camera. Anchored
                // centres on the tapped marker. Every other state, such as expanded or dragging,
                // fades the left menu out.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    ViewAnimatorUtils.alphaForVisible(binding!!.leftMenu, 200)
                    binding!!.searchLayout.isVisible=true
                    changePointForCenter2()

                } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    binding!!.searchLayout.isInvisible=true
                    changePointForCenter()
                } else {
                    ViewAnimatorUtils.alphaForGone(binding!!.leftMenu)
                }
            }
        })
    }

    /**
     * Undoes changePointForCenter: the map's screen anchor goes back to the display centre and all
     * gestures are allowed again.
     */
    fun changePointForCenter2() {
        aMap.setPointToCenter(AndroidUtils.getDisplayW(this) / 2, AndroidUtils.getDisplayH(this)/2)
        binding!!.aMapView.isEnabled = true//设置支不支持地图拖动
        binding!!.aMapView.isFocusableInTouchMode = false//设置支不支持拖动动画
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        mUiSettings?.setAllGesturesEnabled(true)
    }

    private fun changePointForCenter() {
        val lng=marker?.position
        val i = AndroidUtils.getDisplayW(this) / 2
        // Centres the marker in the part of the screen the panel leaves free. For example, on a
        // 1920 px tall display with a 1000 px sliding layout, d = 1920 − 850 = 1070, so the anchor
        // is at height 535.
        val d=(AndroidUtils.getDisplayH(this) - (content!!.getSlidingLayout().height*0.85)).toInt()
        aMap.setPointToCenter(i, d/2)
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(lng, 18f)))
        // The map is locked while the panel is anchored, so the marker stays framed.
        mUiSettings?.setAllGesturesEnabled(false)
        // Adds the marker back from its options if it is no longer among the on-screen markers.
        if (!aMap.mapScreenMarkers.contains(marker)) {
            aMap.addMarker(marker?.options)
        }
    }

    private fun initRequestManifest() {

        var permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )

        // After a grant, location is stopped if running and then started again, so a fresh fix is
        // taken; if activate has not run yet, the client is null and nothing happens.
        handlePermission(permissions, object:DefaultPermissionListener(this){
            override fun onGranted() {
                mLocationClient?.apply {
                    if(isStarted){
                        mLocationClient?.stopLocation()
                    }
                    mLocationClient?.startLocation()
                }
            }
        })
    }


    /**
     * Builds the client only once, with the default options, and starts it; later calls only
     * replace the listener.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        onLocationListener = listener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(applicationContext)
            mLocationClient?.setLocationListener(this@MainActivityV2)
            mLocationClient?.setLocationOption(AMapConfigUtils.getDefaultOption())
            mLocationClient?.startLocation()
        }
    }

    /**
     * Does nothing; the client is stopped only in onDestroy.
     */
    override fun deactivate() {

    }

    override fun onCameraChange(p0: CameraPosition?) {
    }


    /**
     * Skipped while anchored or while the overlay shows details. For example, a move of 1500 m
     * resets the reference point and requests parks with 20000. A move of 300 m with the zoom
     * changing from 15 to 16 only reclusters. A 300 m move at the same zoom does nothing.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {

        if (!isAnchor) {

            if (mClusterOverlay?.isShowDetails() != true) {

                this.xzLatLng = position!!.target
                this.distances = AMapUtils.calculateLineDistance(this.xzLatLng, beforeLatLng)

                var zoom: Float = position.zoom

                if(distances>1000) {
                    distances=0f
                    beforeLatLng=this.xzLatLng
                    mPresenter.requestParkingList(this.xzLatLng, 20000)
                }else{
                    if(mapZoom!=zoom){
                        mapZoom=zoom
                        mClusterOverlay?.updateClusters()
                    }
                }

            }
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null fix, or no listener from activate yet, is dropped entirely, and the picker
        // callback is not told either.
        if (aMapLocation != null) {
            //判断是否为null
            if (binding!!.aMapView != null && onLocationListener != null) {
                // An error code of 0 is the AMap SDK's success value; any other code only reports
                // failure to the picker.
                if (aMapLocation.errorCode == 0) {
                    onLocationListener?.onLocationChanged(aMapLocation)
                    //定位成功回调信息，设置相关消息
                    locationChangeFinishListener?.onChangeFinish(aMapLocation)

                    val address = aMapLocation.address
                    // Stored before the first-fix block, so initHeadData below reads this fix.
                    RenmeVikApp.instance.setLocation(aMapLocation)

                    aMap.setMyLocationStyle(AMapConfigUtils.getUpLocationStyle(false))

                    if (address != null) {
                        if (isFirstLocation) {
                            isFirstLocation = false
                            binding!!.headerBinding.locationCity.text=aMapLocation.city
                            val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                            // The first view uses zoom 15 with tilt 3, and the parks are requested
                            // with 2000, unlike the 20000 used after camera moves.
                            val camera = CameraPosition(latLng, 15f, 3f, 0f)
                            val update = CameraUpdateFactory.newCameraPosition(camera)
                            aMap.animateCamera(update)
                            mPresenter.requestParkingList(latLng, 2000)
                            initHeadData()
                        }
                    }

                } else {
                    locationChangeFinishListener?.onChangeFailed()
                }
            }
        }
    }

    private fun initMarker() {
        // The cluster grid size is 100 dp converted to pixels.
        if (mClusterOverlay == null) {
            var i = AndroidUtils.dip2Px(this, 100f).toInt()
            mClusterOverlay = ClusterOverlay(aMap, i)
        }
        // Renderer, data and tap handler are set again on every park-list response, so the overlay
        // always uses the latest mapParks.
        mClusterOverlay?.apply {
            setClusterRenderer(this@MainActivityV2)
            setMapParkData(mapParks,parkTypes)
            setClusterClickListener { marker, clusterItems ->
                openParkingDetails(marker, clusterItems[0])
                if(!behavior.isConceal){
                    behavior.concealHeader()
                }
                this@MainActivityV2.marker=marker
            }
        }

        // A tap on the map closes the details only when the panel is collapsed and the frame is
        // visible; otherwise it toggles the header.
        aMap.setOnMapClickListener {

            if (content?.getSlidingLayout()?.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED && binding!!.parkingFrameLayout.visibility == View.VISIBLE) {
                closeParkingDetails()
            } else {
               if (!behavior.isConceal){
                   behavior.concealHeader()
               }else{
                   behavior.openHeader()
               }
            }
        }
        // Any touch hands camera control back to the user, so onCameraChangeFinish reacts again.
        aMap.setOnMapTouchListener {
            isAnchor=false
        }
    }

    private fun closeParkingDetails() {
        if (binding!!.parkingFrameLayout.visibility == View.VISIBLE) {
            // Slides the frame out by the panel height over 200 ms, then reopens the header.
            ViewAnimatorUtils.transformForGone(binding!!.parkingFrameLayout,
                content!!.getSlidingLayout().panelHeight.toFloat(),
                200){
                behavior.openHeader()
            }
            // 恢复图标
            mClusterOverlay?.reverseMarker()
        }
    }

    private fun openParkingDetails(marker: Marker, mapPark: MapPark) {

        // The true flag gives the selected style, while getBitmapDes uses false for ordinary
        // clusters.
        val descriptor = BitmapDescriptorFactory.fromView(getView(mapPark))
        mClusterOverlay?.reverseMarker()
        mClusterOverlay?.addMarker(descriptor, mapPark)
        val animation=mClusterOverlay?.setScaleAnimation(1f,0f,1f,1f)
        animation?.duration =100
        // Runs a 100 ms scale on the tapped marker.
        mClusterOverlay?.startMarkerScaleAnimation(marker, animation!!, true)
        aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position), object : AMap.CancelableCallback {
            override fun onFinish() {
                // Saved only when the move completes; a cancelled move leaves the previous camera
                // in place.
                this@MainActivityV2.cameraPosition = aMap.cameraPosition
            }

            override fun onCancel() {

            }

        })

        // The detail panel appears only when the presenter answers through getParkDetail.
        mPresenter.requestParkingDetail(mapPark.parkid)
    }


    override fun getParkList(parks: BaseEntity<MapPark>) {
        // A null content leaves the current list and markers as they are.
        parks.content?.let {
            mapParks.clear()
            mapParks.addAll(it)
            initMarker()
        }
    }

    override fun getParkDetail(parks: ParkDetailBean) {
        // Slides the frame in over 200 ms and fills the fragment with the details.
        ViewAnimatorUtils.transformForVisible(binding!!.parkingFrameLayout,
            content!!.getSlidingLayout().panelHeight.toFloat(), 200)
        content?.showDetailMarker(parks)
    }

    override fun getParkDetailError() {

    }

    override fun showAddCollect(b: Boolean) {

    }

    override fun getInfoWindow(p0: Marker?): View? {
        // Returning null here leaves the content to getInfoContents.
        return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        // The marker's snippet must hold MapPark JSON; a parse error is printed, and mapPark stays
        // null.
        var str: String = marker!!.snippet
        var mapPark:MapPark?=null
        mapPark= try {
             GsonUtils.instance.gson.fromJson(str,MapPark::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
        return getView(mapPark!!)
    }


    override fun getBitmapDes(cluster: Cluster): BitmapDescriptor {
        return BitmapDescriptorFactory.fromView(getView(cluster))
    }

    fun getView(cluster: Cluster): View {
        // A cluster is drawn from its first item in the unselected style.
        return AMapLayoutUtils.getInstance().getView(this, cluster.getClusterItems()[0] as MapPark,false)!!
    }

    private fun getView(mapPark: MapPark): View {
        return AMapLayoutUtils.getInstance().getView(this, mapPark,true)!!
    }


    override fun onResume() {
        super.onResume()
        binding!!.aMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Marker transparency set during animations is reset to fully opaque before the map
        // pauses.
        aMap.mapScreenMarkers.forEach {
            it.alpha=1f
        }
        binding!!.aMapView.onPause()
    }

    override fun onDestroy() {
        // Teardown order: the location layer, the subscription, the location client, the overlay,
        // the map view, and last super.
        aMap.isMyLocationEnabled=false
        disposable?.apply {
            if(!isDisposed){
                dispose()
            }
        }
        disposable=null
        mLocationClient?.apply {
            if(mLocationClient!=null){
                mLocationClient?.stopLocation()
            }
            mLocationClient?.unRegisterLocationListener (this@MainActivityV2)
            mLocationClient?.onDestroy()
            mLocationClient = null
        }
        mClusterOverlay?.onDestroy()

        binding?.aMapView?.onDestroy()

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes its state into the same bundle as the activity.
        binding!!.aMapView.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        binding!!.aMapView.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {

        // Back first collapses the panel.
        if (content?.getSlidingLayout()?.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            content?.getSlidingLayout()?.panelState=SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        // With the details closed, a double press exits. For example, a press at 10000 ms shows
        // the toast, and a press at 11500 ms is within 2000 ms, so it exits. A press at 12500 ms
        // instead shows the toast again.
        if (content?.getSlidingLayout()?.panelState==SlidingUpPanelLayout.PanelState.COLLAPSED&&binding!!.parkingFrameLayout.visibility == View.VISIBLE) {
            closeParkingDetails()
        } else {

            val currentTimeMillis = System.currentTimeMillis()

            if((currentTimeMillis-backPressTime)>2000) {

                myToast(String.format(Locale.getDefault(),this.getStringExt(R.string.press_again_app),this.getStringExt(R.string.app_name)))
                backPressTime = currentTimeMillis
            }else{
                super.onBackPressed()
            }

        }


    }

}
