/*
 * Loads data for the directed advert screen: city traffic notices, a paged list of parking around
 * a point, and one park's detail, each forwarded to ParkingAdvertView after a network check. The
 * traffic request overrides onError without calling super, so its failures reach neither
 * BaseObserver's handling nor the view. The other two requests keep the default error handling.
 */
package com.renmevik.parking.presenter

import com.amap.api.maps.model.LatLng
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.TrafficControlBean
import com.renmevik.parking.presenter.view.ParkingAdvertView
import com.renmevik.parking.service.ParkingService
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @Description:定向广告
 */
class ParkingAdvertPresenter @Inject constructor() :
        BasePresenter<ParkingAdvertView>() {
    //注入
    @Inject
    lateinit var service: ParkingService
    /**
     * 交通管制
     */
    fun startTraffic(city: String) {
        if (!checkNetWork()) return
        val observable: Observable<TrafficControlBean> = service.getTraffic(city)
        // Successful traffic data goes straight to showTrafficMsg; nothing else depends on it.
        execute(observable, object : BaseObserver<TrafficControlBean>(mView){
            override fun onNext(t: TrafficControlBean) {
                mView?.showTrafficMsg(t)
            }

            // Because super.onError is not called, the view gets no error state from this request.
            override fun onError(e: Throwable) {
                //这里不抛错，只需要 调用 接口就行
            }
        }, lifecycleProvider)
    }

    /**
     * 停车场List
     */
     fun requestParkingList(centerPoint: LatLng, distance: Int, page: Int, pageSize: Int) {
        if (!checkNetWork()) return
        // page and pageSize go to the paged list endpoint unchanged; MainPresenter uses the
        // unpaged getPointCenterForParking instead.
        val observable: Observable<BaseEntity<MapPark>> = service.getPointCenterForParkingList(centerPoint, distance, page, pageSize)
        execute(observable, object : BaseObserver<BaseEntity<MapPark>>(mView){
            override fun onNext(t: BaseEntity<MapPark>) {
                mView?.getParkList(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 停车场详情
     */
     fun requestParkingDetail(ckid: String) {
        if (!checkNetWork()) return
        execute(service.getParkingDetails(ckid), object : BaseObserver<ParkDetailBean>(mView){
            override fun onNext(t: ParkDetailBean) {
                // super.onNext runs BaseObserver's own handling before the detail reaches the
                // view.
                super.onNext(t)
                mView?.getParkDetail(t)
            }
        }, lifecycleProvider)
    }

}
