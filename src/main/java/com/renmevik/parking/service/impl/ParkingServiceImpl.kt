/*
 * Implements ParkingService by handing each call to an injected ParkRepository and, for most
 * calls, piping the result through the shared convert or convertBoolean extensions. getShowAdvert
 * checks the result code inline instead. downLoadFile returns the repository stream unchanged.
 * getAdMessage builds its value locally without the repository. Nothing is cached or kept between
 * calls; every call returns a fresh Observable.
 */
package com.renmevik.parking.service.impl

import com.amap.api.maps.model.LatLng
import com.renmevik.base.common.ResultCode
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.convert
import com.renmevik.base.ext.convertBoolean
import com.renmevik.base.rx.BaseException
import com.renmevik.parking.bean.AdMessageBean
import com.renmevik.parking.data.repository.ParkRepository
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.model.TrafficControlBean
import com.renmevik.parking.service.ParkingService
import com.renmevik.user.bean.User
import io.reactivex.Observable
import okhttp3.ResponseBody
import javax.inject.Inject

class ParkingServiceImpl @Inject constructor() : ParkingService {


    /**
     * Field injection: the constructor takes no arguments, so this field is set only after
     * construction, and calling any method that reaches the repository before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var parkRepository: ParkRepository
    override fun getAppConfig(): Observable<String> {
        return parkRepository.getAppConfig()
            .convert()
    }

    override fun getUserPerInfo(): Observable<User> {
        return parkRepository.getUserPerInfo()
            .convert()    }

    override fun getPointCenterForParking(
        centerPoint: LatLng,
        distance: Int
    ): Observable<BaseEntity<MapPark>> {
        return parkRepository.getPointCenterForParking(
            centerPoint,
            distance
        )
            .convert()
    }

    override fun getParkingDetails(parkId: String): Observable<ParkDetailBean> {
        return parkRepository.getParkingDetails(
            parkId
        )
            .convert()
    }


    override fun getPlateStateForParking(ckid: String): Observable<BaseEntity<PlateBean>> {
        return parkRepository.getPlateStateForParking(
            ckid
        )
            .convert()
    }

    override fun getPointCenterForParkingList(
        centerPoint: LatLng,
        distance: Int,
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseEntity<MapPark>> {
        return parkRepository.getPointCenterForParkingList(
            centerPoint,
            distance,
            pageNo,
            pageSize
        )
            .convert()
    }

    override fun getSearchForParkingList(
        title: String, centerPoint: LatLng?,
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseEntity<MapPark>> {
        return parkRepository.getSearchForParkingList(
            title, centerPoint,
            pageNo,
            pageSize
        )
            .convert()
    }

    /**
     * This call skips convert and unwraps data itself inside flatMap, emitting it.data on success
     * and a BaseException with the server's code and message for any other result code.
     */
    override fun getShowAdvert(): Observable<String> {
        return parkRepository.getShowAdvert()
            .flatMap {

                // A failing code becomes an onError carrying the server's code and message, so
                // subscribers see it in their error path rather than as an emitted value.
                if (it.resultcode == ResultCode.SUCCESS)
                    Observable.just(it.data)
                else
                    Observable.error<String>(BaseException(it.resultcode, it.message))
            }
    }

    override fun getAdMessage(): Observable<AdMessageBean> {

        // Emits one fixed AdMessageBean and completes; no network or repository call is made.
        return Observable.just(
            AdMessageBean(3,
            "http://parking.example/imgs/P190415095923824.png",
                "http://www.baidu.com"))

    }

    /**
     * The body is passed through with no convert step, so no result code is checked here, and the
     * subscriber must read and close the ResponseBody.
     */
    override fun downLoadFile(url: String): Observable<ResponseBody> {
        return parkRepository.downLoadFile(url)
    }

    override fun getTraffic(city: String): Observable<TrafficControlBean> {
        return parkRepository.getTraffic(city).convert()
    }

    override fun getCollectParking(
        page: Int,
        limit: Int,
        lat: String,
        lng: String
    ): Observable<BaseEntity<MapPark>> {
        // The page, limit and coordinate strings are forwarded unchanged; no range or format check
        // is made here.
        return parkRepository.getCollectParking(page, limit, lat, lng).convert()
    }

    override fun requestParkingCollect(parkId: String): Observable<Boolean> {
        // Delegates to the repository's getParkingCollect, whose name differs from this method's;
        // convertBoolean turns the response into the Boolean this interface returns.
        return parkRepository.getParkingCollect(parkId).convertBoolean()
    }

    override fun deleteParkingCollect(parkId: String): Observable<Boolean> {
        // Mirrors requestParkingCollect but calls the repository's delete operation with the same
        // parkId.
        return parkRepository.deleteParkingCollect(parkId).convertBoolean()
    }
}
