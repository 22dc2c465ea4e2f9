package com.renmevik.shimin.space.service

import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean

import io.reactivex.Observable

/**
 *
 * 描述：车位团中心服务
 */
interface ParkingSpaceService {

    //预定车位
    fun booking(ckid: String, plateNo: String, carport: String, arrdate: String, depdate: String, price: String): Observable<ParkingSpaceOrderBean>

    //获取我的车位订单详情
    fun getSpaceDetail(id: Int): Observable<ParkingSpaceOrderBean>
}
