/*
 * Declares the parking endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable, and no request is sent until that Observable is subscribed. Most calls post a
 * BaseReq subclass from the protocol package as the JSON body, and the response is parsed into
 * BaseResp around the payload. List calls nest a BaseEntity of MapPark or PlateBean inside it, the
 * detail, user and traffic calls carry a single bean, and the favourite add and delete calls carry
 * only a String. Paths come from ParkConstantUrl, so changing an endpoint means editing that
 * constant, not this file.
 */
package com.renmevik.parking.data.api

import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.data.protocol.BaseResp1
import com.renmevik.base.entity.BaseEntity
import com.renmevik.parking.common.ParkConstantUrl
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
import com.renmevik.user.bean.User

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Callers get an implementation from a Retrofit instance, which also supplies the base URL and the
 * converter that turns each body into JSON.
 */
interface ParkApi {

    @GET
    fun downLoadFile(@Url url: String): Observable<ResponseBody>

    //获取屏幕中心附近停车场列表
    @POST(ParkConstantUrl.PARKING_NEARBY_FOR_SCREEN_CENTER)
    fun getCenterPointForParkingList(@Body req: ParkingListReq)
            : Observable<BaseResp<BaseEntity<MapPark>>>

    //按名称搜索停车场列表
    @POST(ParkConstantUrl.SEARCH_PARKING_LIST)
    fun getSearchForParkingList(@Body req: SearchParkListReq)
            : Observable<BaseResp<BaseEntity<MapPark>>>

    //获取某个停车场车位状态
    @POST(ParkConstantUrl.PARKING_PLATE_LIST)
    fun getPlateStateForParking(@Body req: ParkingDetailReq)
            : Observable<BaseResp<BaseEntity<PlateBean>>>

    //停车场详情
    @POST(ParkConstantUrl.PARKING_DETAILS)
    fun getSimpleParkingDetails(@Body req: ParkingDetailReq)
            : Observable<BaseResp<ParkDetailBean>>

    //停车场用户信息
    @POST(ParkConstantUrl.PARK_USER_INFO)
    fun getUserPerInfo(@Body resp: BaseReq)
            : Observable<BaseResp<User>>

    //交通管制状态
    @POST(ParkConstantUrl.PARK_TRAFFIC_CONTROLL)
    fun getTraffic(@Body trafficReq: TrafficReq)
            : Observable<BaseResp<TrafficControlBean>>

    //收藏列表
    @POST(ParkConstantUrl.PARK_COLLECT_LIST)
    fun getCollectParking(@Body req: CollectReq)
            : Observable<BaseResp<BaseEntity<MapPark>>>

    //添加收藏
    @POST(ParkConstantUrl.PARK_ADD_COLLECT)
    fun getParkingCollect(@Body myParkingReq: MyParkingReq)
            : Observable<BaseResp<String>>

    //取消收藏
    @POST(ParkConstantUrl.PARK_DEL_COLLECT)
    fun delParkingCollect(@Body myParkingReq: MyParkingReq)
            : Observable<BaseResp<String>>

    //获取配置信息
    @POST(ParkConstantUrl.APP_CONFIG)
    fun getAppConfig(@Body req:BaseReq)
            : Observable<BaseResp<String>>


    /**
     * Unlike the other POST methods, this one takes no body, and its result is wrapped in
     * BaseResp1 rather than BaseResp.
     */
    @POST(ParkConstantUrl.GET_SHOW_ADVERT)
    fun getShowAdvert(): Observable<BaseResp1<String>>
}
