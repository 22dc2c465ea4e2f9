/*
 * Backs the search input page: keyword search for parking around an optional centre point, paging
 * through the results, and loading one park's detail, each forwarded to InputMainSearchView. The
 * first page and later pages use the same service call and differ only in which view callback
 * receives the result, so the view can handle them separately. Every method returns silently when
 * there is no network.
 */
package com.renmevik.parking.presenter

import com.amap.api.maps.model.LatLng
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.view.InputMainSearchView
import com.renmevik.parking.service.ParkingService
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @Description:输入搜索页面
 */
class InputMainSearchPresenter @Inject constructor() :
        BasePresenter<InputMainSearchView>() {
    //注入service
    @Inject
    lateinit var parkingService: ParkingService

    /**
     * centerLatLng may be null and is passed to the service unchanged; pageNo and pageSize come
     * from the caller.
     */
    fun requestSearchList(title: String, centerLatLng: LatLng?, pageNo: Int, pageSize: Int) {
        if (!checkNetWork()) return
        val observable: Observable<BaseEntity<MapPark>> = parkingService.getSearchForParkingList(title, centerLatLng, pageNo, pageSize)
        execute(observable, object:BaseObserver<BaseEntity<MapPark>>(mView){
            override fun onNext(t: BaseEntity<MapPark>) {
                mView?.showSearchList(t)
            }
        }, lifecycleProvider)
    }

    fun requestParkingDetail(ckid: String) {
        if (!checkNetWork()) return
        // Only the detail request shows a loading state here, and only after the network check
        // passes.
        mView?.showLoading()
        execute(parkingService.getParkingDetails(ckid), object : BaseObserver<ParkDetailBean>(mView){
            override fun onNext(t: ParkDetailBean) {
                mView?.showParkingDetail(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Same query as requestSearchList; the caller supplies the later pageNo, and results go to
     * showSearchMore.
     */
    fun requestSearchMore(title: String, centerLatLng: LatLng?, pageNo: Int, pageSize: Int) {
        if (!checkNetWork()) return
        val observable: Observable<BaseEntity<MapPark>> = parkingService.getSearchForParkingList(title, centerLatLng, pageNo, pageSize)
        execute(observable, object : BaseObserver<BaseEntity<MapPark>>(mView){
            override fun onNext(t: BaseEntity<MapPark>) {
                mView?.showSearchMore(t)
            }
        }, lifecycleProvider)
    }

}
