/*
 * Wraps the parking HTTP endpoints as RxJava Observables. Each method asks
 * RetrofitFactory.instance for a ParkApi implementation, packs its arguments into the matching
 * request object, and returns that call's Observable for the caller to subscribe to. Requests tied
 * to the signed-in user read userId when the method runs, not when the repository is built. The
 * class keeps no state, so its methods need no particular call order.
 */
package com.renmevik.parking.data.repository

import com.amap.api.maps.model.LatLng
import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.data.protocol.BaseResp1
import com.renmevik.base.entity.BaseEntity
import com.renmevik.parking.data.api.ParkApi
import com.renmevik.parking.data.protocol.CollectReq
import com.renmevik.parking.data.protocol.MyParkingReq
import com.renmevik.parking.data.protocol.ParkingDetailReq
import com.renmevik.parking.data.protocol.ParkingListReq
import com.renmevik.parking.data.protocol.SearchParkListReq
import com.renmevik.parking.data.protocol.TrafficReq
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.model.TrafficControlBean
import com.renmevik.provider.ext.userId
import com.renmevik.user.bean.User

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.ResponseBody

class ParkRepository @Inject constructor() {
    fun getUserPerInfo(): Observable<BaseResp<User>> = RetrofitFactory.instance.create(ParkApi::class.java)
        .getUserPerInfo(BaseReq())

    /**
     * Map-view variant that always asks for the first page of up to 100 parks around the point.
     * Coordinates go out as decimal strings, so a latitude of 39.9 is sent as "39.9".
     */
    fun getPointCenterForParking(centerPoint: LatLng, distance: Int): Observable<BaseResp<BaseEntity<MapPark>>> {
        val api = RetrofitFactory.instance.create(ParkApi::class.java)
        return api.getCenterPointForParkingList(ParkingListReq(centerPoint.latitude.toString(), centerPoint.longitude.toString(), distance, page = 1, limit = 100))
    }

    fun getParkingDetails(parkId: String): Observable<BaseResp<ParkDetailBean>> {
        val api = RetrofitFactory.instance.create(ParkApi::class.java)
        return api.getSimpleParkingDetails(ParkingDetailReq(parkId, userId))
    }

    /**
     * Reuses ParkingDetailReq, putting ckid where getParkingDetails puts the park id, alongside
     * userId.
     */
    fun getPlateStateForParking(ckid: String): Observable<BaseResp<BaseEntity<PlateBean>>> {
        val api = RetrofitFactory.instance.create(ParkApi::class.java)
        return api.getPlateStateForParking(ParkingDetailReq(ckid, userId))
    }

    /**
     * Paged version of getPointCenterForParking, with page and limit passed through unchanged.
     */
    fun getPointCenterForParkingList(centerPoint: LatLng, distance: Int, page: Int, limit: Int): Observable<BaseResp<BaseEntity<MapPark>>> {
        val api = RetrofitFactory.instance.create(ParkApi::class.java)
        return api.getCenterPointForParkingList(ParkingListReq(centerPoint.latitude.toString(), centerPoint.longitude.toString(), distance, page, limit))
    }

    /**
     * centerPoint may be null, and the safe calls keep a missing point from throwing here.
     */
    fun getSearchForParkingList(title: String, centerPoint: LatLng?, page: Int, limit: Int): Observable<BaseResp<BaseEntity<MapPark>>> {
        val api = RetrofitFactory.instance.create(ParkApi::class.java)
        return api.getSearchForParkingList(SearchParkListReq(title, centerPoint?.latitude.toString(), centerPoint?.longitude.toString(), page, limit))
    }

    /**
     * Makes no network call: it emits one fixed BaseResp1 built in place and then completes.
     */
    fun getShowAdvert(): Observable<BaseResp1<String>> {
        return Observable.just(BaseResp1(2, "", ""))
    }


    /**
     * Takes the file URL as given and returns the raw ResponseBody, which the caller must read and
     * close.
     */
    fun downLoadFile(url: String): Observable<ResponseBody> = RetrofitFactory.instance
        .create(ParkApi::class.java)
        .downLoadFile(url)

    fun getTraffic(city: String): Observable<BaseResp<TrafficControlBean>> = RetrofitFactory.instance
        .create(ParkApi::class.java)
        .getTraffic(TrafficReq(city))


    /**
     * The return type is inferred from ParkApi. lat and lng are passed through as strings, unlike
     * the LatLng-based methods above.
     */
    fun getCollectParking(page: Int, limit: Int, lat: String, lng: String) = RetrofitFactory.instance
        .create(ParkApi::class.java)
        .getCollectParking(CollectReq(userId, page, limit, lat, lng))

    fun getParkingCollect(parkId: String) = RetrofitFactory.instance
        .create(ParkApi::class.java)
        .getParkingCollect(
            MyParkingReq(
                userId,
                parkId
            )
        )

    /**
     * Sends the same MyParkingReq as getParkingCollect to the delete endpoint, so both bind the
     * park to the current userId.
     */
    fun deleteParkingCollect(parkId: String) = RetrofitFactory.instance
        .create(ParkApi::class.java)
        .delParkingCollect(MyParkingReq(userId, parkId))

    fun getAppConfig(): Observable<BaseResp<String>> = RetrofitFactory.instance
        .create(ParkApi::class.java)
        .getAppConfig(BaseReq())

}
