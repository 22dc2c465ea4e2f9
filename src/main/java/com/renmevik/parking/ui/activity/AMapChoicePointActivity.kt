/*
 * Lets the user pick a point on an AMap map by panning the map under a fixed center marker, then
 * lists nearby places to choose from. Location arrives through the LocationSource and
 * AMapLocationListener pair: activate creates the location client, and onLocationChanged feeds the
 * map's location layer and centers the map once on the first fix. Every finished camera move drops
 * the marker back down and, unless the move came from tapping a list item, reverse-geocodes the
 * center; a successful answer builds a synthetic first row and starts a POI search around the
 * center, whose results refill the list. Tapping a row's action icon posts a ChoicePointEvent on
 * the bus and closes the screen, and each lifecycle callback is forwarded to the MapView.
 */
package com.renmevik.parking.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.baseAdapter.RViewHelper
import com.renmevik.baseAdapter.base.RViewAdapter
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.parking.databinding.ItemShowAddressDetailBinding
import com.renmevik.baseAdapter.listener.DefaultItemListener
import com.renmevik.baseAdapter.listener.RViewCreate
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.parking.R
import com.renmevik.parking.event.ChoicePointEvent
import com.renmevik.parking.utils.AppConfigUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapUtil
import com.renmevik.rxbus.Bus

import kotlinx.android.synthetic.main.activity_amap_choice_point.*

import org.jetbrains.anko.startActivity

/**
 * 地图选取位置点
 */
class AMapChoicePointActivity : BaseActivity(), LocationSource, AMapLocationListener, AMap.OnCameraChangeListener,
    GeocodeSearch.OnGeocodeSearchListener,PoiSearch.OnPoiSearchListener,
    RViewCreate<PoiItem>, RViewItem<PoiItem>, View.OnClickListener{

    companion object {

        const val  TYPE= "type"

        // 起始站点
        const val POINT_START = 1

        //终点
        const val  POINT_END=2

        /**
         * Puts the type into the intent extras under TYPE; onCreate reads it back and falls back
         * to POINT_START when it is absent.
         */
        fun actionStart(activity: Activity,type:Int){
            activity.startActivity<AMapChoicePointActivity>(
                TYPE to type
            )
        }
    }

    private var pointType=POINT_START

    private var mLocationClient: AMapLocationClient? = null
    //定位监听
    private var onLocationListener: LocationSource.OnLocationChangedListener? = null
    // 逆地理编码查询设计
    private var geocodeSearch: GeocodeSearch? = null

    //逆地理编码接口的实现类 设置坐标点 坐标系 查询范围
    private var query: RegeocodeQuery? = null
    /**
     * Assigned in initMapView, which must run before initEvent and before any map callback touches
     * it.
     */
    private lateinit var aMap: AMap
    /**
     * The camera target from the last finished move; the reverse geocode and the POI search both
     * read it, and the !! reads at 270 and 287 throw if it is null.
     */
    private var centerLatLng: LatLng?=null
    private var rViewHelper: RViewHelper<PoiItem>?=null
    /**
     * True while the camera is moving to a tapped list item, so that onCameraChangeFinish skips
     * the reverse geocode and the current list stays in place; a map touch or the location button
     * clears it.
     */
    private var isCheckPoint=false
    /**
     * Makes onLocationChanged center the map on the first usable fix only, so later fixes never
     * pull the camera away from the user's chosen spot.
     */
    private var  isFirstLocation=true

    private lateinit var adapter: RViewAdapter<PoiItem>
    private val resultData = ArrayList<PoiItem>()
    /**
     * The synthetic "myLocation" row; updateRecycler always puts it at index 0.
     */
    private var firstItem: PoiItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView has to get the saved state before initMapView reads aMapView.map.
        aMapView.onCreate(savedInstanceState)
        initMapView()
        initRecycler()
        initEvent()
        //设置 recycler view的高度
        val param=AndroidUtils.dip2Px(this,200f)
        val layoutParams=recyclerView.layoutParams
        layoutParams.height=param.toInt()
        recyclerView.layoutParams=layoutParams

        pointType=intent.getIntExtra(TYPE, POINT_START)

        // A custom map style is applied only when the config returns a non-null value.
        val customMapPath = AppConfigUtils.configUtils.getMapStyleOption()
        customMapPath?.let {
            aMap.setCustomMapStyle(customMapPath)
        }

    }

    /**
     * 初始化地图
     */
    private fun initMapView() {
        // Registering this activity as the location source makes the map call activate and
        // deactivate, and the camera listener drives the marker animation and the reverse geocode.
        aMap = aMapView.map

        //初始化地图设置控制按钮
        val uiSettings = aMap.uiSettings
        //设置定位监听
        aMap.setLocationSource(this)
        //设置是否可触发定位并显示定位层
        aMap.isMyLocationEnabled = true
        //隐藏缩放按钮
        uiSettings.isZoomControlsEnabled = false
        //显示比例尺
        uiSettings.isScaleControlsEnabled = true
        //默认最大放大比例
        aMap.maxZoomLevel = 20f
        //默认最小放大比例
        aMap.minZoomLevel = 3f
        //监听地图变化
        aMap.setOnCameraChangeListener(this)
    }

    private fun initRecycler() {
        rViewHelper = RViewHelper.Builder<PoiItem>(this)
            .build()
        // adapter is assigned only in createRecycleViewAdapter, so that method must already have
        // run when this line executes, or the lateinit read throws.
        adapter.setItemListener(object : DefaultItemListener<PoiItem>() {
            override fun onItemClick(view: View, entity: PoiItem, position: Int) {
                // Sets the flag before animating, so the camera move this tap causes does not
                // reverse-geocode and replace the list being browsed.
                isCheckPoint=true
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLng(
                        AMapUtil.getInstance()
                            .convertToLatLng(entity.latLonPoint))
                )
            }

        })


    }



    /**
     * 初始化事件
     */
    private fun initEvent() {
        //定位监听
        location.onClick(this)

        //选取点位 监听轨迹动了 此时三角形有可能不在中心点 出现误差
        aMap.setOnMapTouchListener {
            // Any touch clears the flag, so the drag that follows triggers a new lookup.
            isCheckPoint=false
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            com.renmevik.tingche.R.id.location -> {
                isCheckPoint=false
                // With a stored position, the camera animates there at zoom 16 and tilt 3; without
                // one, the client is restarted, and if deactivate has already nulled the client,
                // nothing happens.
                val currentLocation = RenmeVikApp.instance.currentLat
                currentLocation?.let {
                    //是有数值的就进行移动   否则开启自动定位
                    val update = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            currentLocation, 16f, 3f, 0f
                        )
                    )
                    aMap.animateCamera(update)
                } ?: let {
                    mLocationClient?.startLocation()
                }
            }
        }
    }



    //一句话定位的生命周期
    override fun deactivate() {
        // The client is destroyed and nulled, so the next activate builds a fresh one.
        onLocationListener = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    //一句话定位的生命周期
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        onLocationListener = listener
        // A client is created only when none exists, so a repeated activate does not start a
        // second one.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(applicationContext)
            mLocationClient?.setLocationListener(this)

            mLocationClient?.startLocation()

        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // A fix is used only when its errorCode is 0 and the map has registered a listener, that
        // is, between activate and deactivate.
        if (location != null &&
            aMapView != null &&
            this.onLocationListener != null
            && (location.errorCode == 0)) {

            this.onLocationListener!!.onLocationChanged(location)
            // Stores the fix app-wide; the location button reads it back through currentLat.
            RenmeVikApp.instance.setLocation(location)
            val address = location.address
            aMap.myLocationStyle = AMapConfigUtils
                    .getUpLocationStyle(false)

            // The zoom-15 animation here ends in onCameraChangeFinish, which runs the first
            // reverse geocode.
            if (address != null && isFirstLocation) {
                isFirstLocation=false
                //以当前位置为中心，放大至15级
                val Lng = LatLng(location.latitude, location.longitude)
                //初始中心点极其缩放大小
                val update = CameraUpdateFactory
                        .newCameraPosition(CameraPosition(Lng, 15f, 3f, 0f))
                aMap.animateCamera(update)
            }
        }
    }


    /**
     * 创建逆地理编码对象
     */
    private fun initGeocodeSearch(latLng:LatLonPoint) {
        // The search object and the query are built on the first call, with a radius of 100 and
        // the AMAP coordinate type; later calls only move the query point.
        if (geocodeSearch == null) {
            geocodeSearch = GeocodeSearch(this)
            geocodeSearch?.setOnGeocodeSearchListener(this)

            //地址和经纬度查询的异步接口
                 //设置经纬度和查询范围
        query = RegeocodeQuery(latLng, 100f,
                GeocodeSearch.AMAP)
        } else {
            query?.point = latLng
        }
        geocodeSearch?.getFromLocationAsyn(query)
        //显示动画
        recyclerView.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        // Runs after every finished move, tapped-item moves included, and always ends with the
        // marker back at 0.
        changePointUp()
        centerLatLng=position?.target
        if (!isCheckPoint) {
            initGeocodeSearch(AMapUtil.getInstance().convertToLatLonPoint(this.centerLatLng!!))
        }
    }

    override fun onCameraChange(position: CameraPosition?) {

        // onCameraChange fires many times during a drag, so the marker is lifted only when it
        // rests at 0: after changePointUp ends at 0 the next drag lifts it, and while it sits at
        // -25 further calls do nothing.
        if (point.translationY== 0F) {
            changePointDown()
        }
    }

    //回调逆地理编码回调
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {

        // Only rCode 1000 goes on to the POI search; any other code simply shows the list again.
        if (rCode == 1000) {
        result?.let {
            val formatAddress = it.regeocodeAddress.formatAddress
            val latLngPoint = AMapUtil.getInstance().convertToLatLonPoint(this.centerLatLng!!)

            // The formatted address of the center becomes the synthetic row, and the "myLocation"
            // id is what convert checks to relabel it; the area code is kept as its type code.
            firstItem = PoiItem("myLocation", latLngPoint, "", formatAddress)


            firstItem?.setTypeCode(it.regeocodeAddress.adCode)

            //开始发出http请求数据

            searchQuery()

        } ?: run {
            // A null result shows the list again without searching.
            recyclerView.visibility = View.VISIBLE
            progress.visibility = View.GONE
        }
        } else {
            recyclerView.visibility = View.VISIBLE
            progress.visibility = View.GONE
        }



    }

    /**
     * 查询地址列表
     */
    private fun searchQuery() {
        // Keyword, type and city are all empty, so the search is narrowed only by the circular
        // bound set below; one page of 10 results is requested, starting at page 0.
        val query = PoiSearch.Query("", "", "")
        //设置是否只返回指定区域
        query.cityLimit = true
        //设置查询每页条数
        query.pageSize = 10
        //设置查询页数
        query.pageNum = 0

        //查询中心点
        centerLatLng?.let {
            // The search starts only when a center exists, using a 200 circle around it with the
            // third SearchBound argument set to true.
            val poiSearch = PoiSearch(this, query)
            poiSearch.setOnPoiSearchListener(this)
            val convertLatLonPoint = AMapUtil.getInstance().convertToLatLonPoint(it)
            //设置查询范围
            poiSearch.bound = PoiSearch.SearchBound(convertLatLonPoint,  200, true)
            poiSearch.searchPOIAsyn()
        }

    }
    //http请求回调
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // Success refills the list; a null result or any other code shows the no-result toast, and
        // either way the list reappears below.
        if (rCode == 1000) {
            result?.let {
                val pois = it.pois
                //刷新列表
                updateRecycler(pois)
            }?: let {
                myToast(R.string.no_result)
            }
        } else {
            myToast(R.string.no_result)
        }
        //显示列表  取消动画
        recyclerView.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    override fun context(): Context {
        return this
    }

    override fun createRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun createRecycleViewAdapter(): RViewAdapter<PoiItem> {
        val recycleAdapter = RViewAdapter(resultData, this)
        adapter = recycleAdapter
        return recycleAdapter
    }

    override fun getItemLayout(): Class<*> {
        return ItemShowAddressDetailBinding::class.java
    }

    /**
     * Every row uses the same layout, so there is a single view type.
     */
    override fun isItemView(entity: PoiItem, position: Int): Boolean {
        return true
    }

    override fun convert(holder: RViewHolder, entity: PoiItem, position: Int) {
        if (!TextUtils.isEmpty(entity.title)) {
            (holder.itemView.findViewById<View>(R.id.addressName) as TextView).text = entity.title
        }
        // Position 0 with the "myLocation" id shows the fixed label in place of the formatted
        // address.
        if ("myLocation"==entity.poiId && position == 0) {
            (holder.itemView.findViewById<View>(R.id.addressName) as TextView).text = "[所选位置]"
        }

        if (!TextUtils.isEmpty(entity.snippet)) {
            (holder.itemView.findViewById<View>(R.id.address) as TextView).text = entity.snippet
        }
        // The chosen item, the synthetic one included, goes out as a ChoicePointEvent before the
        // screen closes.
        holder.itemView.findViewById<ImageView>(R.id.text_there).onClick {
            val event=ChoicePointEvent(entity)
            Bus.send(event)
            finish()
        }
    }

    override fun openClick(): Boolean {
        return true
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_amap_choice_point
    }

    /**
     * Paging is off, so only the single requested page of 10 is ever shown.
     */
    override fun isSupportPaging(): Boolean {
        return false
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
    }

    /**
     *更新列表数据
     */
    private fun updateRecycler(results: java.util.ArrayList<PoiItem>?) {
        // The list becomes the synthetic row followed by the results, so 10 POIs give 11 rows;
        // both !! reads throw if their value is null, and onRegeocodeSearched sets firstItem
        // before it searches.
        resultData.clear()
        resultData.add(firstItem!!)
        resultData.addAll(results!!)
        rViewHelper?.notifyDataSetChanged(resultData)
    }

    /**
     *中心点下移动画
     */
    private fun changePointDown() {
        // Lifts the marker from 0 to -25 over 300 ms while the map moves.
        val translationY = ObjectAnimator.ofFloat(point, "translationY", 0f, -25f)
        translationY.duration = 300
        translationY.interpolator = AnimationUtils.getFastOutLinearInInterpolator(this)
        translationY.start()

    }

    /**
     *中心点上移动画
     */
    private fun changePointUp() {
        // Drops the marker from -25 through 12 and -7 to rest at 0, which is the value
        // onCameraChange checks before lifting it again.
        val translationY = ObjectAnimator.ofFloat(point, "translationY", -25f,12f, -7f,0f)
        translationY.duration = 300
        translationY.interpolator = AnimationUtils.getFastOutLinearInInterpolator(this)
        translationY.start()

    }


    /**
     * 方法必须重写   生命周期调用
     */
    override fun onResume() {
        super.onResume()
        // The MapView needs each of these lifecycle calls forwarded from the activity, for resume,
        // pause, destroy and state saving.
        aMapView.onResume()
    }

    /**
     * 方法必须重写  生命周期调用
     */
    override fun onPause() {
        super.onPause()
        aMapView.onPause()

    }


    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        super.onDestroy()

        aMapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        aMapView.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistable variant forwards only outState to the MapView.
        aMapView.onSaveInstanceState(outState)
    }


}
