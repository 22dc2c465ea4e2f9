/*
 * Drives the saved-parking-lot screen: each method returns early when checkNetWork() is false,
 * otherwise runs one ParkingService call through execute with a BaseObserver bound to mView and
 * lifecycleProvider, and passes the result to the view. Both delete methods report the removal
 * through showAddCollect(false).
 */
package com.renmevik.parking.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.view.ParkingCollectView
import com.renmevik.parking.service.ParkingService

import javax.inject.Inject

class ParkingCollectPresenter @Inject constructor() : BasePresenter<ParkingCollectView>() {


    @Inject
    lateinit var service: ParkingService

    /**
     * lat and lng go to the service as strings unchanged, and getCollectList receives the whole
     * BaseEntity wrapper rather than only its contents.
     */
    fun getCollectParking(page: Int, limit: Int, lat: String, lng: String) {
        if (!checkNetWork()) return
        execute(
            service.getCollectParking(page, limit, lat, lng),
            object : BaseObserver<BaseEntity<MapPark>>(mView) {
                override fun onNext(t: BaseEntity<MapPark>) {
                    mView?.getCollectList(t)
                }
            },
            lifecycleProvider
        )
    }

    fun requestParkingDetail(parkid: String) {
        if (!checkNetWork()) return
        // Loading is shown only after the network check passes, just before the request starts.
        mView?.showLoading()
        execute(
            service.getParkingDetails(parkid),
            object : BaseObserver<ParkDetailBean>(mView) {
                override fun onNext(t: ParkDetailBean) {
                    mView?.getParkDetail(t)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 停车场收藏删除
     * @param parkId 停车场ID
     */
    fun requestDelParkingCollect(parkId: String) {
        if (!checkNetWork()) return
        execute(
            service.deleteParkingCollect(parkId),
            object : BaseObserver<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView?.showAddCollect(false)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 删除全部
     *
     */
    fun removeAllParkingCollect() {
        if (!checkNetWork()) return
        // Reuses the single-delete endpoint with the literal id "all" to cover every saved lot, so
        // the view gets the same showAddCollect(false) signal as for one removal.
        execute(
            service.deleteParkingCollect("all"),
            object : BaseObserver<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView?.showAddCollect(false)
                }
            },
            lifecycleProvider
        )
    }


}
