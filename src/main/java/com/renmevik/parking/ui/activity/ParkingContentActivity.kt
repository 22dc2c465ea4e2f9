/*
 * Shows one parking lot's details: a map with a marker for the lot, its name, address, distance,
 * pay options and a list of layout sections, plus buttons to collect, report and navigate.
 * onCreate sets up the map, the loading and error stubs and the list, then asks the presenter for
 * the detail using the id from the intent. The presenter answers through the view callbacks.
 * getParkDetail fills the screen, while showError and getParkError switch to the error stub. Until
 * the detail arrives, the location source may move the camera to the user; after that, the camera
 * stays on the lot.
 */
package com.renmevik.parking.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.ui.activity.ParkingReportActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityParkingContentDetailV4Binding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.presenter.ParkingContentPresenter
import com.renmevik.parking.presenter.view.ParkingContentView
import com.renmevik.parking.ui.adapter.ParkingContentLayoutAdapter
import com.renmevik.parking.ui.adapter.layoutBean.ParkingContentLayoutBean
import com.renmevik.parking.utils.VehicleUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapLayoutUtils
import com.renmevik.parking.utils.amap.AMapUtil
import com.renmevik.provider.utils.LoginUtils
import org.jetbrains.anko.internals.AnkoInternals

class ParkingContentActivity : BaseVBMvpActivity<ActivityParkingContentDetailV4Binding,
        ParkingContentPresenter>(), ParkingContentView, View.OnClickListener, LocationSource {

    companion object {
        /**
         * Intent extra key for the lot id. actionStart always sets it, and initData reads it with
         * !!, so starting this screen any other way throws.
         */
        private const val PARKING_ID = "parkId"

        fun actionStart(activity: Activity, parkId: String) {
            AnkoInternals.internalStartActivity(activity,
                    ParkingContentActivity::class.java, arrayOf(PARKING_ID to parkId))
        }
    }

    private lateinit var aMap: AMap

    var adapter: ParkingContentLayoutAdapter? = null
    private var loadType: Int = 0
    /**
     * Stays null until getParkDetail runs. The report, navigation and collect clicks return early
     * or do nothing while it is null.
     */
    private var parkDetainBean: ParkDetailBean? = null
    private val layouts = mutableListOf<ParkingContentLayoutBean>()
    private lateinit var loadingViewStub: ViewStub
    private lateinit var errorViewStub: ViewStub
    /**
     * Cleared once the detail arrives, so that activate no longer pulls the camera away from the
     * lot marker.
     */
    private var isShowLocation = true
    private var plateBeans: MutableList<PlateBean> = mutableListOf()

    override fun bindViewLayout(
            inflater: LayoutInflater,
            savedInstanceState: Bundle?,
    ): ActivityParkingContentDetailV4Binding {
        return ActivityParkingContentDetailV4Binding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化地图和地图设置
        binding!!.aMapView.onCreate(savedInstanceState)
        // Must run before getParkDetail, which uses the lateinit aMap.
        initMapView()
        // Must come before initData, because refreshLoading reads the lateinit stubs that initView
        // assigns.
        initView()
        initLayoutView()
        initData()
        initEvent()
    }

    private fun initLayoutView() {
        val manager = LinearLayoutManager(this)
        adapter = ParkingContentLayoutAdapter(this)
        binding!!.recyclerView.bindToAdapter(adapter!!, manager)
        // Three fixed sections of types 1, 2 and 4, each with spaceCount 5. They reach the adapter
        // only when getParkDetail calls setData.
        layouts.add(ParkingContentLayoutBean(1, spaceCount = 5))
        layouts.add(ParkingContentLayoutBean(2, spaceCount = 5))
        layouts.add(ParkingContentLayoutBean(4, spaceCount = 5))
    }

    private fun initMapView() {
        aMap = binding!!.aMapView.map
        val uiSettings = aMap.uiSettings
        aMap.isMyLocationEnabled = true // 设置定位图层可见
        aMap.setLocationSource(this) // 设置定位实现LocationSource，地图中定位点变化时，会触发activate()函数
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isScaleControlsEnabled = false
        uiSettings.isCompassEnabled = false
        // The camera zooms are kept between 3 and 20; the zoom of 15 used for the lot and the user
        // falls inside this range.
        aMap.maxZoomLevel=20.0f
        aMap.minZoomLevel = 3.0f
    }

    private fun initData() {
        val parkId = intent.getStringExtra(PARKING_ID)!!
        mPresenter.requestParkingDetail(parkId)
        refreshLoading()
    }

    private fun initEvent() {
        binding!!.apply {
            collect.onClick(this@ParkingContentActivity)//收藏
            report.onClick(this@ParkingContentActivity)//上报
            navigation.onClick(this@ParkingContentActivity)//导航
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        refreshError()
    }

    /**
     * Receives clicks from the views registered in initEvent; a null view or any other id does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iconBack -> {
                finish()
            }
            R.id.report -> {
                val bean = parkDetainBean ?: return
                // Hands the loaded lot's id, name and address to the report screen.
                ParkingReportActivity.actionStart(this, ParkingBean(bean.parkid, bean.parkname!!, bean.address))
            }
            R.id.navigation -> {
                // Navigation is started only when the detail and a converted position exist, with
                // the lot as the destination.
                val parkLatLng = parkDetainBean?.let { AMapConfigUtils.getParkingLatLng(it.lat, it.lng) }
                parkLatLng?.apply {
                    AMapConfigUtils.routePlainToNavi(
                            this@ParkingContentActivity, null, NaviLatLng(latitude, longitude))
                }

            }
            R.id.collect -> {
                val bean = parkDetainBean ?: return
                // The action runs inside LoginUtils.checkLoginAction. The current selected state
                // of tvCollect picks delete or add, and showAddCollect is the callback that sets
                // that state.
                LoginUtils.checkLoginAction {
                    if (binding!!.tvCollect.isSelected) {
                        mPresenter.requestDelParkingCollect(bean.parkid)
                    } else {
                        mPresenter.requestParkingCollect(bean.parkid)
                    }
                }
            }
        }
    }

    /**
     * Inserts a zone header PlateBean(zone, zone, 6) before each run of a new zone, in place. For
     * zones [A, A, B]: item 0 adds hA at the front; items 1 and 2 match the zone before them; item
     * 3 differs (B vs A), so hB goes there, giving [hA, A, A, hB, B]. Item 4 then matches hB's
     * zone and the loop ends. If the first zone is empty, no header is put at the front.
     */
    override fun getParkDetail(t: ParkDetailBean) {
        // 按区域插入分组标题
        if (t.carPortBOS != null && t.carPortBOS.isNotEmpty()) {
            // The size is read again on each pass, and each added header shifts later entries
            // down by one, so every later check reads the list as it has already grown.
            var item = 0
            while (item < t.carPortBOS.size) {
                if (item == 0 && t.carPortBOS[item].zone.isNotEmpty()) {
                    t.carPortBOS.add(0, PlateBean(t.carPortBOS[item].zone, t.carPortBOS[item].zone,
                        6))
                } else if (item > 0 && t.carPortBOS[item].zone != t.carPortBOS[item - 1].zone) {
                    t.carPortBOS.add(item, PlateBean(t.carPortBOS[item].zone, t.carPortBOS[item].zone,
                        6))
                }
                item++
            }
        }
        // The bean is stored first because the click handlers and the lines below read it.
        // refreshContent hides both stubs.
        parkDetainBean = t
        refreshContent()
        isShowLocation = false
        aMap.apply {
            //根据经纬度，设置坐标
            val latLng = AMapConfigUtils.getParkingLatLng(parkDetainBean!!.lat, parkDetainBean!!.lng)
            // An anchor of (0.5, 1.0) puts the bottom centre of the icon, which is drawn from a
            // view built from this detail, on the lot's position.
            addMarker(MarkerOptions().anchor(0.5f, 1.0f).icon(
                    BitmapDescriptorFactory.fromView(AMapLayoutUtils.getInstance()
                            .getView(this@ParkingContentActivity, t, false)))
                    .position(latLng))
            // Jumps without animation to the lot at zoom 15, tilt 3 and bearing 0.
            moveCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition(latLng, 15f, 3f, 0f)))
        }

        // The adapter gets the bean before the fixed layouts, so the sections are bound with the
        // detail already set.
        adapter?.setParkDetailBean(t)
        adapter?.setData(layouts)

        binding!!.apply {
            parkName.text = t.parkname ?: ""
            address.text = t.address ?: getStringExt(R.string.parking_default_address)
            // The distance is filled only when the app has a current position. The straight-line
            // metres are cut to an Int before being formatted.
            RenmeVikApp.instance.currentLat?.apply {
                distance.text = getStringExt(R.string.parking_distance,
                    AMapUtil.getInstance().getFriendlyLength(
                        AMapUtils.calculateLineDistance(this,
                            AMapConfigUtils.getParkingLatLng(parkDetainBean!!.lat, parkDetainBean!!.lng)).toInt()))
                        .toString()
            }
            parkingType.text = getStringExt(VehicleUtils.getInstance().getParkingType(t.parktype))
            parkingType.visibility = View.VISIBLE

            // Pay type 3 shows the cash label; any of 0, 1, 2 or 4 shows the e-payment label. Both
            // labels are only ever made visible here, never hidden.
            if (t.paytypelist?.contains(3) == true) {
                tvCashPayment.visibility = View.VISIBLE
            }
            if (t.paytypelist?.contains(
                            0) == true || t.paytypelist?.contains(
                            1) == true || t.paytypelist?.contains(
                            2) == true || t.paytypelist?.contains(
                            4) == true) {
                tvEPayment.visibility = View.VISIBLE
            }
            tvCollect.isSelected = t.isstore
        }
    }

    /**
     * Null or empty content goes to loadPlateError; otherwise the list is cast to MutableList and
     * passed on.
     */
    override fun getPlateList(result: BaseEntity<PlateBean>) {
        loadType = 1
        if (result.content.isNullOrEmpty()) {
            adapter?.loadPlateError()
        } else {
            adapter?.loadPlateFinish(result.content as MutableList<PlateBean>)
        }
    }

    override fun getPlateError(msg: String) {
        loadType = 1
        myToast(getStringExt(R.string.parking_plate_path_error))
    }

    /**
     * Unlike showError, this only switches to the error stub and does not call the base class.
     */
    override fun getParkError(s: String) {
        refreshError()
    }

    override fun showAddCollect(b: Boolean) {
        binding!!.tvCollect.isSelected = b
    }

    /**
     * Resets the location style each time this runs. While isShowLocation is true, it animates to
     * the app-wide current position at the same zoom, tilt and bearing as the lot camera.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        aMap.myLocationStyle = AMapConfigUtils.getUpLocationStyle(false)
        if (isShowLocation) {
            RenmeVikApp.instance.currentLat?.apply {
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                        CameraPosition(this, 15f, 3f, 0f)))
            }
        }
    }

    override fun deactivate() {

    }

    /**
     * Builds the Dagger component from activityComponent and a new ParkModule, then injects this
     * activity to fill mPresenter. It then sets this activity as the presenter's view, so
     * presenter results reach the callbacks here.
     */
    override fun initInjectComponent() {
        DaggerParkingComponent
                .builder()
                .activityComponent(activityComponent)
                .parkModule(ParkModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Returns true only for iconBack, after closing the screen; all other items report as
     * unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            R.id.iconBack -> {
                finish()
                return true
            }
        }
        return false
    }

    private fun refreshLoading() {
        // Making a ViewStub visible for the first time inflates its layout; the stub then leaves
        // its parent, so each later call shows the layout again. The error stub is hidden at the
        // same moment.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) {
            loadingViewStub.visibility = View.VISIBLE
            errorViewStub.visibility = View.GONE
        }
    }

    private fun refreshError() {
        // Mirrors refreshLoading: the first VISIBLE call inflates the error layout, and the
        // loading stub is hidden at the same moment.
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE) {
            loadingViewStub.visibility = View.GONE
            errorViewStub.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both stubs with no check; setting GONE on a stub that was never inflated does not
     * inflate it.
     */
    private fun refreshContent() {
        loadingViewStub.visibility = View.GONE
        errorViewStub.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        binding!!.aMapView.onResume()
    }

    /**
     * The map is destroyed before super.onDestroy. The null-safe access avoids a crash if binding
     * is already null.
     */
    override fun onDestroy() {
        binding?.apply {
            aMapView?.onDestroy()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's state goes into the same bundle, so onCreate can hand it back to
        // aMapView.onCreate.
        binding!!.aMapView.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistable overload also saves the map's state into outState only.
        binding!!.aMapView.onSaveInstanceState(outState)
    }

    private fun initView() {
        // Both stubs must exist in the inflated layout, otherwise the !! throws here.
        loadingViewStub = findViewById(R.id.loadingViewStub)!!
        errorViewStub = findViewById(R.id.errorViewStub)!!
    }
}
