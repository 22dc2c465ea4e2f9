/*
 * Lists parking lots around the user's current location page by page, and lets the user open a
 * lot's details or start navigation to it. Refresh and load-more both go through loadServiceData,
 * which needs RenmeVikApp's current location. A refresh first empties parkingList so the next
 * results rebuild it. Pages arrive in getParkList and are appended to parkingList, which both the
 * adapter and dataSetSize read.
 */
package com.renmevik.parking.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.parking.databinding.ActivityParkingListBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.ParkingListPresenter
import com.renmevik.parking.presenter.view.ParkingListView
import com.renmevik.parking.ui.adapter.ParkingListAdapter
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.itemDecoration.ParkingListDecoration
import javax.inject.Inject
import org.jetbrains.anko.startActivity

/**
 * 停车缴费地图停车场列表
 */
class ParkingListActivity : BaseVBRecyclerActivity<ActivityParkingListBinding, ParkingListPresenter>(),
        ParkingListView {

    companion object {
        fun actionStart(activity: Activity) {
            activity.startActivity<ParkingListActivity>()
        }
    }

    @Inject
    lateinit var adapter: ParkingListAdapter

    /**
     * Accumulates every loaded page. It is cleared only on refresh.
     */
    private val parkingList = mutableListOf<MapPark>()
    override fun initInjectComponent() {
        DaggerParkingComponent.builder()
                .activityComponent(activityComponent)
                .parkModule(ParkModule())
                .build().inject(this)

        mPresenter.attachView(this)
    }

    override fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        // Spacing between items is 10 dp, converted to pixels.
        recyclerView.addItemDecoration(ParkingListDecoration(AndroidUtils.dip2Px(this, 10f).toInt()))
        adapter.setOnItemClickListener { item, _ -> ParkingContentActivity.actionStart(this, item.parkid) }
        // The item's menu button starts navigation. If getParkingLatLng returns null, nothing
        // happens. Otherwise the route runs from a null start point to the lot.
        adapter.setOnMenuClickListenr(object : ParkingListAdapter.OnMenuClickListener {
            override fun onMenuClick(mapPark: MapPark) {
                val parkingLatLng = AMapConfigUtils.getParkingLatLng(mapPark.lat, mapPark.lng)
                parkingLatLng?.apply {
                    val target = NaviLatLng(latitude, longitude)
                    AMapConfigUtils.routePlainToNavi(this@ParkingListActivity, null, target)
                }
            }
        })
    }

    override fun onLoadingListener() {
        // Loads with the page value currently held by the base class. No page counting happens in
        // this class.
        loadServiceData()
    }

    override fun dataSetSize(): Int {
        return parkingList.size
    }

    override fun onRefreshListener() {
        parkingList.clear()
        loadServiceData()
    }

    /**
     * Shared by refresh and load-more. Without a known location no request is made and
     * refreshFailed is reported instead. The 20000 is passed to the presenter as is, together with
     * page and pageSize.
     */
    private fun loadServiceData() {
        val currentLat = RenmeVikApp.instance.currentLat
        if (currentLat != null) {
            mPresenter.requestParkingList(currentLat, 20000, page, pageSize)
        } else {
            refreshFailed()
        }
    }

    /**
     * Only a non-empty page is appended and shown. Null or empty content calls neither setData nor
     * showSuccess. showSuccess receives the whole accumulated list, unlike ParkingCollectActivity,
     * which passes only the new page.
     */
    override fun getParkList(parks: BaseEntity<MapPark>) {
        parks.content?.let {
            if (it.isNotEmpty()) {
                parkingList.addAll(it)
                adapter.setData(parkingList)
                showSuccess(parkingList)
            }
        }
    }

    override fun getParkDetail(parks: ParkDetailBean) {
        // Opens the detail screen after a 300 ms delay, passing the id under the "parkId" extra.
        RenmeVikApp.mHandler.postDelayed({
            startActivity<ParkingContentActivity>("parkId" to parks.parkid)
        }, 300)
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityParkingListBinding {
        return ActivityParkingListBinding.inflate(inflater)
    }
}
