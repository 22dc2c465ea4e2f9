package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 * @describe 请求实体类
 */

class VehiclePaymentReq(
    val userid: String, //用户id
    val parkid: String, // 车场id
    val carno: String, // 车牌号
    val amount: String, // 缴停车费金额
    val serialno: String, // 平台订单号
    val usercouponid: String //优惠券id
): BaseReq()
