/*
 * Loads and edits one parking lot's detail screen. getPlateList merges the lot's details and its
 * vehicle-presence list into one stream and routes each emission by arrival order. The other
 * methods run one ParkingService call through execute with lifecycleProvider and forward the
 * result to mView, with adding and removing a favourite reported through showAddCollect with true
 * or false.
 */
package com.renmevik.parking.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.presenter.view.ParkingContentView
import com.renmevik.parking.service.ParkingService

import io.reactivex.Observable

import javax.inject.Inject

class ParkingContentPresenter @Inject constructor() : BasePresenter<ParkingContentView>() {

    @Inject
    lateinit var parkingService: ParkingService

    /**
     * 停车场详情及车辆在场状态
     * @param ckid 车库id
     */
    fun getPlateList(ckid: String) {
        if (!checkNetWork()) return

        val parkingDetails = parkingService.getParkingDetails(ckid)
        val plateStateForParking = parkingService.getPlateStateForParking(ckid)
        // 第 1 次回调为停车场详情，之后为车辆列表
        var count = 1

        // concat subscribes to the plate-state request only after the details request completes,
        // so details emissions come first; if details fail, the stream ends with that error and
        // plate state is never requested.
        val observable = Observable.concat<Any>(parkingDetails, plateStateForParking)

        execute(
            observable,
            object : BaseObserver<Any>(mView) {
                override fun onNext(t: Any) {
                    // count is local to each getPlateList call; with one details emission, count 1
                    // goes to getParkDetail and 2, 3 and so on go to getPlateList.
                    if (count == 1) {
                        mView?.getParkDetail(t as ParkDetailBean)
                    } else {
                        mView?.getPlateList(t as BaseEntity<PlateBean>)
                    }
                    count++
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The same counter picks the error callback: an error before any emission
                    // (count 1) is a details failure, a later one a plate-list failure; a null
                    // message becomes an empty string.
                    if (count == 1) {
                        mView?.getParkError(e.message ?: "")
                    } else {
                        mView?.getPlateError(e.message ?: "")
                    }
                    count++
                }
            },
            lifecycleProvider
        )

    }

    /**
     * 停车场详情
     * @param parkId 停车场ID
     */
    fun requestParkingDetail(parkId: String) {
        if (!checkNetWork()) return
        execute(
            parkingService.getParkingDetails(parkId),
            object : BaseObserver<ParkDetailBean>(mView) {
                override fun onNext(t: ParkDetailBean) {
                    super.onNext(t)
                    mView?.getParkDetail(t)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 停车场收藏添加
     *
     * @param parkId
     */
    fun requestParkingCollect(parkId: String) {
        if (!checkNetWork()) return
        execute(
            parkingService.requestParkingCollect(parkId),
            object : BaseObserver<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView?.showAddCollect(true)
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
            parkingService.deleteParkingCollect(parkId),
            object : BaseObserver<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView?.showAddCollect(false)
                }
            },
            lifecycleProvider
        )
    }

}
