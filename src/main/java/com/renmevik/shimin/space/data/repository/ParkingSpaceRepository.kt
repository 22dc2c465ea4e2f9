package com.renmevik.shimin.space.data.repository

import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.provider.ext.getUserId
import com.renmevik.shimin.space.data.api.SpaceApi
import com.renmevik.shimin.space.data.protocol.ParkingSpaceReq
import com.renmevik.shimin.space.data.protocol.SpaceDetailReq
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 车位端信息的仓库
 */
class ParkingSpaceRepository @Inject constructor(){
    /**
     * 准备车位
     * price： 车位价格
     * ckid:　　停车厂id
     */
    fun booking(ckid: String,plateNo: String, carport: String,
                arrdate: String, depdate: String, price: String): Observable<BaseResp<ParkingSpaceOrderBean>> = RetrofitFactory.getInstance()
        .create(SpaceApi::class.java)
        .booking(
            ParkingSpaceReq(
                plateNo,
                carport,
                arrdate,
                depdate,
                price,
                ckid,
                getUserId()
            )
        )

    /**
     * 根据订单id查询订单
     */
    fun getSpaceDetail(id: Int):Observable<BaseResp<ParkingSpaceOrderBean>> = RetrofitFactory.getInstance()
        .create(SpaceApi::class.java)
        .getSpaceDetail(SpaceDetailReq(id))

}
