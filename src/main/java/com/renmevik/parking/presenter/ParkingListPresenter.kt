/*
 * Feeds the map's parking list view: requestParkingList fetches lots around a centre point one
 * page at a time and requestParkingDetail loads a single lot. Each returns early when
 * checkNetWork() is false and delivers its result to mView through execute with lifecycleProvider.
 */
package com.renmevik.parking.presenter

import com.amap.api.maps.model.LatLng
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.view.ParkingListView
import com.renmevik.parking.service.ParkingService

import javax.inject.Inject

class ParkingListPresenter @Inject constructor(
) : BasePresenter<ParkingListView>() {

    @Inject
    lateinit var parkingService: ParkingService


    /**
     * 获取车库列表
     * @param centerPoint 中点经纬度
     * @param distance 距离
     * @param page 分页
     */
    fun requestParkingList(centerPoint: LatLng, distance: Int, page: Int, pageSize: Int) {
        if (!checkNetWork()) return
        // centerPoint, distance, page and pageSize are passed to the service unchanged; the full
        // BaseEntity wrapper reaches getParkList after the base observer's own onNext runs.
        execute(
            parkingService.getPointCenterForParkingList(centerPoint, distance, page, pageSize),
            object : BaseObserver<BaseEntity<MapPark>>(mView) {
                override fun onNext(t: BaseEntity<MapPark>) {
                    super.onNext(t)
                    mView?.getParkList(t)
                }
            },
            lifecycleProvider
        )
    }


    /**
     * 停车场详情
     * @param ckid 车库id
     */
    fun requestParkingDetail(ckid: String) {
        if (!checkNetWork()) return
        // Loading is requested only after the network check passes, before the detail request
        // starts.
        mView?.showLoading()
        execute(
            parkingService.getParkingDetails(ckid),
            object : BaseObserver<ParkDetailBean>(mView) {
                override fun onNext(t: ParkDetailBean) {
                    super.onNext(t)
                    mView?.getParkDetail(t)
                }
            },
            lifecycleProvider
        )
    }


}
