/*
 * Serves the map page: parking points around a centre, a park's detail, and adding or removing a
 * park from favourites, each through ParkingService and forwarded to MainView. Detail loading
 * reports failure through getParkDetailError both when offline and when the request errors, giving
 * the view a single failure path. The favourite calls report a fixed true or false to
 * showAddCollect whenever the service emits, whatever Boolean it returns.
 */
package com.renmevik.parking.presenter

import com.amap.api.maps.model.LatLng
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.view.MainView
import com.renmevik.parking.service.ParkingService
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @Description:地图页面
 */
class MainPresenter @Inject constructor() : BasePresenter<MainView>() {
    //注入Service
    @Inject
    lateinit var parkingService: ParkingService
    /**
     * 停车场list
     */
    fun requestParkingList(centerPoint: LatLng, distance: Int) {
        if (!checkNetWork()) return
        execute(parkingService.getPointCenterForParking(centerPoint, distance), object : BaseObserver<BaseEntity<MapPark>>(mView){
            override fun onNext(t: BaseEntity<MapPark>) {
                // BaseObserver's own onNext runs before the view receives the list.
                super.onNext(t)
                mView?.getParkList(t)
            }

        }, lifecycleProvider)
    }


    /**
     * 停车场详情数据
     */
    fun requestParkingDetail(parkId: String) {
        // Unlike the other methods here, the offline case also notifies the view, so it can leave
        // a loading or detail state.
        if (!checkNetWork()) {
            mView?.getParkDetailError()
            return
        }
        execute(parkingService.getParkingDetails(parkId), object : BaseObserver<ParkDetailBean>(mView){
            override fun onNext(t: ParkDetailBean) {
                mView?.getParkDetail(t)
            }

            // super.onError keeps BaseObserver's default error handling, then the view gets its
            // detail-specific error callback.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.getParkDetailError()
            }
        }, lifecycleProvider)
    }

    /** 停车场收藏接口 */
    fun requestParkingCollect(parkId: String) {
        if (!checkNetWork()) return
        execute(parkingService.requestParkingCollect(parkId), object : BaseObserver<Boolean>(mView){
            override fun onNext(t: Boolean) {
                // The emitted Boolean t is ignored; any successful emission marks the park as
                // collected.
                mView?.showAddCollect(true)
            }
        }, lifecycleProvider)
    }

    /**
     * 取消停车场收藏接口
     */
    fun requestDelParkingCollect(parkId: String) {
        if (!checkNetWork()) return
        execute(parkingService.deleteParkingCollect(parkId), object : BaseObserver<Boolean>(mView){
            override fun onNext(t: Boolean) {
                // Likewise, any emission here marks the park as no longer collected.
                mView?.showAddCollect(false)
            }
        }, lifecycleProvider)
    }

    fun copyAssetsToSdcard(){
        Observable.create<String>{
            BaseApplication.mContext.assets.list("")
        }
    }

}
