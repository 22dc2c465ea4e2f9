package com.renmevik.shimin.space.data.api

import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.shimin.space.common.SpaceUrl
import com.renmevik.shimin.space.data.protocol.ParkingSpaceReq
import com.renmevik.shimin.space.data.protocol.SpaceDetailReq
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 预订车位的接口存放处
 */
interface SpaceApi {
    /**
     * 开始预订车位
     */
    @POST(SpaceUrl.BOOKING)
    fun booking(@Body data : ParkingSpaceReq): Observable<BaseResp<ParkingSpaceOrderBean>>

    /**
     * 根据订单id 查询订单详情
     */
    @POST(SpaceUrl.BOOKING_DETAILS)
    fun getSpaceDetail(@Body req: SpaceDetailReq): Observable<BaseResp<ParkingSpaceOrderBean>>
}
