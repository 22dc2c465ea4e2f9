/*
 * Loads the home screen's data and hands each result to HomeView: nearby parking, the first item
 * of the nearby list, city traffic notices, the logged-in user's bound cars, and recent search
 * history. Each network request first checks connectivity or login, then runs through execute with
 * lifecycleProvider. The combined fetch relies on concat emitting its sources strictly in order,
 * so a running counter can route each emission to the matching view callback.
 */
package com.renmevik.parking.presenter

import com.amap.api.maps.model.LatLng
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.parking.db.dao.SearchDataDao
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.TrafficControlBean
import com.renmevik.parking.presenter.view.HomeView
import com.renmevik.parking.service.ParkingService
import com.renmevik.provider.ext.checkLogin
import io.reactivex.Observable
import javax.inject.Inject

class HomePresenter @Inject constructor() : BasePresenter<HomeView>() {
    @Inject
    lateinit var parkingManager: ParkManagerService

    @Inject
    lateinit var parkingService: ParkingService

    /** 获取周边停车场和交通数据 */
    fun fetchNearParkingAndTrafficData(centerPoint: LatLng , distance: Int, city: String){
        if (!checkNetWork()) return
        // Index of the concat source that produced the current item. Each call creates a new
        // counter, so concurrent fetches do not share it.
        var count = 0
        val observable: Observable<BaseEntity<MapPark>> = parkingService.getPointCenterForParking(centerPoint, distance)
        // Asks for page 1 with a page size of 1, so at most one nearby park comes back for the
        // list view.
        val observable2: Observable<BaseEntity<MapPark>> = parkingService.getPointCenterForParkingList(centerPoint, distance, 1, 1)
        val trafficObservable: Observable<TrafficControlBean> = parkingService.getTraffic(city)
        // Bound cars come from their own stream outside the concat, so their result can arrive
        // before or after the parking data; it is skipped when not logged in.
        requestUserCarList()
        // concat subscribes to each source only after the previous one completes. If each source
        // emits exactly one item, count 0 goes to getParkList, 1 to getParkNearList and 2 to
        // showTrafficMsg.
        val mergeObservable: Observable<Any> = Observable.concat(observable, observable2, trafficObservable)
        execute(mergeObservable, object  : BaseObserver<Any>(mView){
            override fun onNext(t: Any) {
                // 按数据源顺序依次分发结果
                when(count){
                    0 -> mView?.getParkList(t as BaseEntity<MapPark>)
                    1 -> mView?.getParkNearList(t as BaseEntity<MapPark>)
                    2 -> mView?.showTrafficMsg(t as TrafficControlBean)
                }
                // Any count above 2 matches no branch, so extra emissions are dropped.
                count++
            }

        }, lifecycleProvider)
    }

    /** 获取当前用户绑定车辆 */
    fun requestUserCarList(){
        // When checkLogin returns false, no request is made and showUserCarList is never called.
        if (!checkLogin()) return
       execute(parkingManager.getBindCarList(), object : BaseObserver<MutableList<BindCarBean>>(mView){
            override fun onNext(t: MutableList<BindCarBean>) {
                mView?.showUserCarList(t)
            }
        }, lifecycleProvider)
    }

    /** 请求当前位置附近停车场 */
    fun requestParkingList(centerPoint: LatLng, distance: Int){
        if (!checkNetWork()) return

        execute(parkingService.getPointCenterForParking(centerPoint, distance), object : BaseObserver<BaseEntity<MapPark>>(mView){
            override fun onNext(t: BaseEntity<MapPark>) {
                super.onNext(t)
                mView?.getParkList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed parking request reports null through the nearby-list callback, not
                // through getParkList.
                mView?.getParkNearList(null)
            }
        }, lifecycleProvider)

    }

    /** 获取往期搜索停车场记录 */
    fun searchParkingHistory(){
        // Reads one stored search record; the callback's result is copied into a mutable list for
        // the view.
        SearchDataDao.getInstance().findByLimit(1){
            mView?.showSearchParking(it.toMutableList())
        }
    }
}
