/*
 * Shows the user's saved parking lots as a list and lets them open one, navigate to it, remove
 * one, or remove all. A refresh empties parkingList and asks the presenter for a page of saved
 * lots near RenmeVikApp's current location. Results arrive through getCollectList, which appends
 * them to parkingList and hands that list to the adapter. Deletions shrink parkingList first and
 * then call the presenter, and the showAddCollect(false) callback pushes the already trimmed list
 * back to the adapter.
 */
package com.renmevik.parking.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityParkingCollectBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.ParkingCollectPresenter
import com.renmevik.parking.presenter.view.ParkingCollectView
import com.renmevik.parking.ui.adapter.ParkingCollectAdapter
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.utils.RecyclerBottomDecoration
import javax.inject.Inject
import org.jetbrains.anko.startActivity

/**
 * 停车缴费收藏的停车场列表
 */
class ParkingCollectActivity : BaseVBRecyclerActivity<ActivityParkingCollectBinding, ParkingCollectPresenter>(), ParkingCollectView {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity<ParkingCollectActivity>()
        }
    }

    @Inject
    lateinit var adapter: ParkingCollectAdapter

    /**
     * Backing list shared by the adapter, dataSetSize and the delete handlers. Each refresh
     * empties it and each result page is appended to it.
     */
    val parkingList = mutableListOf<MapPark>()
    override fun onRefreshListener() {
        parkingList.clear()
        // Page and pageSize come from the base class. The coordinates are sent as strings, so with
        // no current location the ?. chain yields null and toString turns both arguments into the
        // text "null".
        mPresenter.getCollectParking(
                page,
                pageSize,
                RenmeVikApp.instance.currentLat?.latitude.toString(),
                RenmeVikApp.instance.currentLat?.longitude.toString()
        )
    }

    override fun onLoadingListener() {

    }

    override fun setupRecyclerView() {
        recyclerView.bindToAdapter(adapter)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(RecyclerBottomDecoration(AndroidUtils.dip2Px(this, 15f).toInt(), 0))
        // A tap opens the detail screen for the lot's parkid, and a long press asks before
        // removing that lot.
        adapter.setOnItemClickListener { item, _ ->
            ParkingContentActivity.actionStart(this, item.parkid)
        }
        adapter.setOnItemLongClickListener { item, _ ->
            DialogUtils.instance.showActionDialog(
                    this, getStringExt(this, R.string.park_manager_delete_collect),
                    null, getStringExt(this, R.string.cancel), getStringExt(this, R.string.right),
                    DialogInterface.OnClickListener { _, _ ->
                        parkingList.remove(item)
                        // The row is dropped from parkingList only, and the adapter is not told
                        // here. It still shows the row until showAddCollect(false) re-sets the
                        // adapter data from the trimmed list.
                        mPresenter.requestDelParkingCollect(item.parkid)
                    }, null
            )
        }
        adapter.setOnCollectMenuClickListener(object : ParkingCollectAdapter.OnCollectMenuClickListener {
            override fun clearCollect() {
                DialogUtils.instance.showActionDialog(this@ParkingCollectActivity,
                        getStringExt(this@ParkingCollectActivity, R.string.park_manager_delete_all_collect),
                        null, getStringExt(this@ParkingCollectActivity, R.string.cancel),
                        getStringExt(this@ParkingCollectActivity, R.string.right), DialogInterface.OnClickListener { dialog, which ->
                    parkingList.clear()
                    // As with single deletion, the adapter keeps the old rows until
                    // showAddCollect(false) hands it the now empty list.
                    mPresenter.removeAllParkingCollect()
                }, null)
            }

            override fun navigation(bean: MapPark) {
                // If getParkingLatLng returns null, for example for a lot without usable
                // coordinates, nothing happens. Otherwise routing starts with a null start point
                // and the lot as the destination.
                AMapConfigUtils.getParkingLatLng(bean.lat, bean.lng)?.let {
                    AMapConfigUtils.routePlainToNavi(this@ParkingCollectActivity, null, NaviLatLng(it.latitude, it.longitude))
                }
            }
        })
    }

    override fun dataSetSize(): Int {
        return parkingList.size
    }

    override fun getParkDetail(t: ParkDetailBean) {
        // Opens the detail screen after a 300 ms delay on the app-wide handler, passing the id
        // under the "parkId" extra.
        RenmeVikApp.mHandler.postDelayed({
            startActivity<ParkingContentActivity>("parkId" to t.parkid)
        }, 300)
    }

    /**
     * A null content does nothing, not even showSuccess. An empty page leaves the list and adapter
     * alone but still reaches showSuccess. A non-empty page is appended, and showSuccess receives
     * only that page, not the whole list.
     */
    override fun getCollectList(result: BaseEntity<MapPark>) {
        result.content?.let {
            if (it.isNotEmpty()) {
                parkingList.addAll(it)
                adapter.setData(parkingList)
            }
            showSuccess(it)
        }
    }

    /**
     * Only the false result, meaning a removal, is handled here. A true result is ignored.
     */
    override fun showAddCollect(b: Boolean) {
        if (!b) {
            getStringExt(this, R.string.cancel_collect_success).toast()
            adapter.setData(parkingList)
        }
    }

    override fun initInjectComponent() {
        DaggerParkingComponent.builder()
                .activityComponent(activityComponent)
                .parkModule(ParkModule())
                .build().inject(this)

        mPresenter.attachView(this)
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityParkingCollectBinding {
        return ActivityParkingCollectBinding.inflate(inflater)
    }
}
