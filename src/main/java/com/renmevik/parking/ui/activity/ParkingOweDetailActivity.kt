/*
 * Shows a map of nearby places that match a keyword and type taken from the launching intent,
 * groups them into clustered markers and shows a detail panel for the one tapped. The map drives
 * the flow: the first location fix moves the camera there. Each time the camera settles more than
 * 2500 m from the last search centre, a keyword search runs within 5000 m of the new centre.
 * Results replace mapParks and go to a ClusterOverlay, which draws them with the icon chosen from
 * the type. Tapping a cluster fills the panel, enlarges its marker and lets the navigation button
 * route there; tapping bare map undoes both.
 */
package com.renmevik.parking.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityParkingOwnerBinding
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.utils.AppConfigUtils
import com.renmevik.parking.utils.MyAnimatoionUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapUtil
import com.renmevik.parking.utils.amap.Cluster
import com.renmevik.parking.utils.amap.ClusterOverlay
import com.renmevik.parking.utils.amap.ClusterRender
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Acts as its own location source, camera listener, location callback, POI search callback and
 * cluster icon renderer, so every map event comes back to this object.
 */
class ParkingOweDetailActivity : BaseVBActivity<ActivityParkingOwnerBinding>()
        , LocationSource
    , AMap.OnCameraChangeListener
    ,AMapLocationListener
    ,PoiSearch.OnPoiSearchListener
,ClusterRender
{
    private lateinit var aMap: AMap
    private var mUiSettings: UiSettings? = null//地图UI设置
    private var mQuery: PoiSearch.Query? = null
    // Target of the most recently settled camera position.
    private var xzLatLng:LatLng?=null
    // Whole metres between that target and beforeLatLng.
    private var distances:Int=0
    // Centre of the last search; because it starts at 0,0, the first settled camera position is
    // normally far beyond 2500 m from it and starts the first search.
    private var beforeLatLng= LatLng(0.0, 0.0)
    // Handed in by the map through activate; fixes are forwarded to it so the map draws the
    // location dot.
    private var onLocationListener: LocationSource.OnLocationChangedListener?=null
    // Makes only the first usable fix move the camera.
    private var isFirstLocation=true
    private var mLocationClient: AMapLocationClient? = null
    private var poiSearch: PoiSearch?=null
    // True while a search is running; camera moves in that time only re-cluster.
    private var isNetRequest=false
    // Drawable used for every cluster marker, set by choiceType.
    private var imageIcon:Int=0
    private var mClusterOverlay: ClusterOverlay? = null //标记聚合管理器
    private val mapParks: MutableList<MapPark> by lazy { ArrayList<MapPark>() }
    // Place last tapped; flNavigation routes to it.
    private var mapPark:MapPark?=null

    // Grows a tapped marker to 1.2 times its size; hideAnimator reverses it.
    private var showAnimator:ScaleAnimation= ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f)
    // Markers currently enlarged, kept so clearAnimator can shrink them.
    private val changeMarker: MutableList<Marker> by lazy { ArrayList<Marker>() }


    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityParkingOwnerBinding {
        return ActivityParkingOwnerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs its lifecycle calls, with the saved state, in step with the
        // activity's.
        binding!!.aMapView.onCreate(savedInstanceState)
        // initEvent uses aMap, which only initMapView assigns, so setupViews must already have run
        // here.
        initEvent()
        val mapStyle = AppConfigUtils.configUtils.getMapStyleOption()
        if(mapStyle!=null) {
            aMap.setCustomMapStyle(mapStyle)
        }
    }

    private fun initEvent() {
        // A tap off any marker shrinks enlarged markers and collapses the panel.
        aMap.setOnMapClickListener(object :AMap.OnMapClickListener{
            override fun onMapClick(lng: LatLng?) {
                clearAnimator()
                hideViewDis()
            }
        })
        binding!!.touchAdd.onClick { //--------------------- amplification-----------------------------//
            aMap.animateCamera(CameraUpdateFactory.zoomIn())
        }
        binding!!.touchReduce.onClick { //-------------------- narrowing------------------------------------//
            aMap.animateCamera(CameraUpdateFactory.zoomOut())
        }
        binding!!.comeCenter.onClick {
            // Recentres on the stored location at zoom 17 with a 3 degree tilt if one exists, and
            // restarts a stopped location client so a fresh fix arrives.
            RenmeVikApp.instance.currentLat?.let {location->
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(location, 17F, 3f, 0F))
                aMap.animateCamera(cameraUpdate)
            }
            if (mLocationClient != null && !mLocationClient!!.isStarted) {
                // startLocation是开始定位，stopLocation是停止定位
                mLocationClient?.startLocation()
            }
        }
        binding!!.flNavigation.onClick {
            // Converts the tapped place's string coordinates; if the conversion gives null the
            // button does nothing.
            val parkingLatLng = AMapConfigUtils.getParkingLatLng(mapPark!!.lat, mapPark!!.lng)
            parkingLatLng?.let {
                val naviLatLng=NaviLatLng(it.latitude,it.longitude)
                AMapConfigUtils.routePlainToNavi(this, null, naviLatLng)
            }
        }
    }


    private fun initMapView() {
        //获取地图控制器
        aMap=binding!!.aMapView.map
        mUiSettings = aMap.uiSettings

        aMap.setLocationSource(this)
        // Enabling the location layer makes the map call activate, which starts the location
        // client.
        aMap.setMyLocationEnabled(true)
        mUiSettings?.apply {
            isZoomControlsEnabled=false//是否显示缩放按钮
            isScaleControlsEnabled=true//比例尺
        }
        //地图的最小缩放级别：3
        //地图的最大缩放级别：20
        aMap.maxZoomLevel=20F

        aMap.minZoomLevel=3F
        // Settled camera moves reach onCameraChangeFinish, which chooses between searching and
        // re-clustering.
        aMap.setOnCameraChangeListener(this)
    }

    override fun setupViews() {
        initMapView()
        initData()
        // The panel's natural height is known only after layout. The first pass with a nonzero
        // height saves it to mLayoutHeight, removes the listener so this runs once, and collapses
        // the panel to zero until a marker is tapped.
        binding!!.clContent.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (binding!!.clContent.height > 0) {
                    mLayoutHeight = binding!!.clContent.height
                    binding!!.clContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val param: ViewGroup.LayoutParams = binding!!.clContent.layoutParams
                    param.height=0
                    binding!!.clContent.layoutParams=param

                }
            }
        })
    }
    private var mLayoutHeight=0
    private fun initData() {
        // With no extras the type is 0 and the keywords are empty; actionStart supplies both.
        val type:Int=intent.getIntExtra(TYPE,0)
        val content:String=intent.getStringExtra(KEYWORDS)?:""
        binding!!.headerBar.setTitleText(content)
        choiceType(type, content)
    }

    // Types 1 to 4 search the passed text, each with its own icon. Type 5 searches a fixed keyword
    // instead. Any other type, such as 0, keeps the text and sets imageIcon to 0.
    private fun choiceType(type: Int, content: String) {
        val keywords:String
        when(type){
            1-> {
                imageIcon=R.drawable.service_4s_normal
                keywords = content
            }
            2->{
                imageIcon=R.drawable.service_petrol_normal
                keywords=content
            }
            3->{
                imageIcon=R.drawable.service_charge_normal
                keywords=content
            }
            4->{
                imageIcon=R.drawable.service_carwash_normal
                keywords=content
            }
            5->{
                imageIcon=R.drawable.service_bicycle_pop
                keywords="单车"
            }
            else->{
                keywords=content
                imageIcon=0
            }
        }
       // Only prepares the search; it first runs when the camera settles.
       poiSearchData(keywords)
    }

    private fun showMarker() {
        // The overlay is built once with a 40 dp cluster distance and reused; later results
        // replace its data.
        if(mClusterOverlay==null) {
            mClusterOverlay = ClusterOverlay(aMap, AndroidUtils.dip2Px(applicationContext, 40f).toInt())
        }
        mClusterOverlay!!.setClusterRenderer(this)
        mClusterOverlay!!.setMapParkData(mapParks,null)
        mClusterOverlay!!.setClusterClickListener { marker, clusterItems ->
            mapPark=clusterItems[0]
            binding!!.cname.text=clusterItems[0].parkname
            binding!!.address.text=clusterItems[0].address
            // Straight-line metres from the stored current location to the place, formatted for
            // display.
            val distance=AMapUtils.calculateLineDistance(RenmeVikApp.instance.currentLat,
                LatLng(clusterItems[0].lat.toDouble(), clusterItems[0].lng.toDouble()))
            binding!!.distance.text=AMapUtil.instance.getFriendlyLength(distance.toInt())
            marker.position
            // Shrinks any marker enlarged earlier before this one grows.
            clearAnimator()
            if(!changeMarker.contains(marker)){
                marker.setAlpha(1f);
                changeMarker.add(marker);
                showAnimator.setFillMode(0);
                showAnimator.setDuration(200);
                marker.setAnimation(showAnimator);
                marker.startAnimation();
                showViewDis()
            }
        }
    }

    private val hideAnimator:ScaleAnimation= ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f)

    // Plays the 200 ms reverse scale on each enlarged marker, restores full opacity, then forgets
    // them all.
    private fun clearAnimator() {
        for (marker in changeMarker){
            hideAnimator.setFillMode(0);
            marker.setAnimation(hideAnimator);
            hideAnimator.setDuration(200);
            marker.startAnimation();
            marker.setAlpha(1f);
        }
        changeMarker.clear()
    }

    private fun showViewDis() {
        val myAnimatoionUtils= MyAnimatoionUtils()
        // Animates the panel's height up to the value measured at layout.
        myAnimatoionUtils.showExpandView(binding!!.clContent,"height",mLayoutHeight,null)
    }
    private fun hideViewDis(){
        val myAnimatoionUtils= MyAnimatoionUtils()
        // A target of 0 collapses the panel.
        myAnimatoionUtils.showExpandView(binding!!.clContent,"height",0,null)
    }

    private fun poiSearchData(keywords: String)
    {
        // Built once with empty category and city, 20 results per page starting at page 0, so
        // later calls keep the first keywords.
        if (mQuery == null) {
            mQuery = PoiSearch.Query(keywords, "", "")
            mQuery!!.pageSize = 20;
            mQuery!!.pageNum = 0;
        }
        // Each search's bound is set in onCameraChangeFinish, not here.
        poiSearch = PoiSearch(this, mQuery)
        poiSearch!!.setOnPoiSearchListener(this)
    }

    override fun getBitmapDes(cluster: Cluster): BitmapDescriptor {
        // Every cluster, whatever its size, gets the same icon.
        return BitmapDescriptorFactory.fromResource(imageIcon)
    }
    companion object {
        const val KEYWORDS = "KEY_WORDS"
        const val TYPE = "type"
        /**
         * Puts keywords and type under KEYWORDS and TYPE, which initData reads back.
         */
        fun actionStart(activity: Context, keywords: String,type: Int) {
            AnkoInternals.internalStartActivity(activity, ParkingOweDetailActivity::class.java, arrayOf(KEYWORDS to keywords ,TYPE to type))
        }
    }

    //------------AMapLocationListener-更新当前位置（蓝点，视图）--------------//
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            if (binding!!.aMapView == null) {
                return;
            }
            // Error code 0 marks a usable fix. The fix is forwarded to the map for the dot and
            // stored app-wide, where recentring and panel distances read it.
            if (onLocationListener != null && aMapLocation.errorCode == 0) {
                onLocationListener!!.onLocationChanged(aMapLocation);// 显示系统小蓝点
                val address = aMapLocation.address
                RenmeVikApp.instance.setLocation(aMapLocation)
                aMap.myLocationStyle = AMapConfigUtils.getUpLocationStyle(false)
                // Only the first fix carrying an address moves the camera, at zoom 15.
                if(address!=null&&isFirstLocation){
                    isFirstLocation=false
                    val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 15F, 3f, 0F))
                    aMap.animateCamera(cameraUpdate)
                }
            }
        }
    }
    //----------拖动后的地图中心点-以获取周边POI点---------//
    override fun onCameraChangeFinish(cameraPosition: CameraPosition? ) {
        xzLatLng=cameraPosition!!.target
        // Example: a 3000 m drag exceeds 2500 and, with no search running, searches within 5000 m
        // of the new centre. A 1000 m drag only re-clusters the existing markers.
        distances=AMapUtils.calculateLineDistance(xzLatLng!!,beforeLatLng).toInt()
        if(distances>2500&& !isNetRequest){
            isNetRequest=true
            distances=0
            beforeLatLng=xzLatLng!!
            poiSearch?.bound=PoiSearch.SearchBound(LatLonPoint(xzLatLng!!.latitude,xzLatLng!!.longitude),5000,true)
            poiSearch?.searchPOIAsyn()
        }else{
            mClusterOverlay?.updateClusters()

        }
    }
    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        onLocationListener=listener
        // The client is created and started only on first activation; later calls just replace the
        // listener.
        if(mLocationClient==null){
            mLocationClient=AMapLocationClient(applicationContext)
            mLocationClient?.let {
                it.setLocationListener(this)
                it.setLocationOption(AMapConfigUtils.getDefaultOption())
                it.startLocation()
            }
        }
    }

    override fun deactivate() {

    }

    override fun onResume() {
        super.onResume()
        binding!!.aMapView.onResume()
    }
    override fun onPause() {
        super.onPause()
        // Restores full opacity of on-screen markers when leaving.
        for (marker:Marker in aMap.getMapScreenMarkers()) {
            marker.setAlpha(1f);
        }
        binding!!.aMapView.onPause()
    }
    override fun onDestroy() {
        // Location is stopped and its client released before the overlay and map view are
        // destroyed, then the activity itself.
        aMap.setMyLocationEnabled(false);
        if(mLocationClient!=null){
            mLocationClient!!.stopLocation()
            mLocationClient!!.unRegisterLocationListener(this)
            mLocationClient!!.onDestroy()
            mLocationClient=null
        }
        mClusterOverlay?.onDestroy()
        binding?.aMapView?.onDestroy()
        super.onDestroy()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the map view's state for onCreate to restore.
        binding!!.aMapView.onSaveInstanceState(outState)
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // Cleared before any check, so the next camera move can search even if this one failed.
        isNetRequest=false
        // 1000 is the AMap search success code; other codes are dropped without notice.
        if (rCode == 1000) {
            if (poiResult?.query != null) { // 搜索poi的结果
                // Ignores results that belong to a different query object.
                if (poiResult.query == mQuery) { // 是否是同一条
                    val poiItems = poiResult.pois // 取得第一页的poiitem数据，页数从数字0开始
                    val suggestionCities = poiResult.searchSuggestionCitys // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // Non-empty results replace mapParks entirely. Each POI's title, snippet and
                    // coordinates, stored as strings, become a MapPark, then the clusters are
                    // redrawn.
                    if (poiItems != null && poiItems.size > 0) {
                        mapParks.clear()
                        for(j:Int in poiItems.indices){
                            val mapPark= MapPark()
                            mapPark.parkname=poiItems[j].title
                            mapPark.address=poiItems[j].snippet
                            mapPark.lat=poiItems[j].latLonPoint.latitude.toString()
                            mapPark.lng=poiItems[j].latLonPoint.longitude.toString()
                            mapParks.add(mapPark)
                        }
                        showMarker()
                    } else if (suggestionCities != null && suggestionCities.size > 0) {
                        // Reached when nothing matched but the service returned suggested cities.
                        myToast("对不起，附近沒有搜索到相关数据！")
                    }
                }
            } else {
                myToast("对不起， 附近没有搜索到相关数据")
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

}
