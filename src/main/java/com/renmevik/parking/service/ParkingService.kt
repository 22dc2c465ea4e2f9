/*
 * Declares the parking feature's reactive operations: park lookups, searches, favourites, traffic,
 * user info, configuration and file download. Each call returns an RxJava Observable, so no work
 * happens until a caller subscribes.
 */
package com.renmevik.parking.service

import com.amap.api.maps.model.LatLng
import com.renmevik.base.entity.BaseEntity
import com.renmevik.parking.bean.AdMessageBean
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.model.TrafficControlBean
import com.renmevik.user.bean.User
import io.reactivex.Observable
import okhttp3.ResponseBody

interface ParkingService {
    fun getUserPerInfo(): Observable<User>
    fun deleteParkingCollect(parkId: String): Observable<Boolean>
    fun downLoadFile(url: String): Observable<ResponseBody>
    fun getAdMessage(): Observable<AdMessageBean>
    /**
     * Paged results from the list variants below come wrapped in the same BaseEntity<MapPark> type
     * as this non-paged map query.
     */
    fun getPointCenterForParking(
        centerPoint: LatLng,
        distance: Int
    ): Observable<BaseEntity<MapPark>>

    fun getParkingDetails(
        parkId: String
    ): Observable<ParkDetailBean>

    fun getPlateStateForParking(
        ckid: String
    ): Observable<BaseEntity<PlateBean>>

    fun getPointCenterForParkingList(
        centerPoint: LatLng,
        distance: Int,
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseEntity<MapPark>>
    /**
     * centerPoint is nullable, so a search by title can be made without a location, unlike the
     * point-centred queries.
     */
    fun getSearchForParkingList(
        title: String, centerPoint: LatLng?,
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseEntity<MapPark>>

    fun getTraffic(city: String): Observable<TrafficControlBean>
    /**
     * Coordinates go as strings here, while the point-centred queries take a LatLng.
     */
    fun getCollectParking(
        page: Int,
        limit: Int,
        lat: String,
        lng: String
    ): Observable<BaseEntity<MapPark>>

    /**
     * Favourites calls report only a Boolean outcome, not the updated park.
     */
    fun requestParkingCollect(parkId: String): Observable<Boolean>
    /**
     * 是否展示广告
     */
    fun getShowAdvert(): Observable<String>
    fun getAppConfig(): Observable<String>
}
