/*
 * Requests a page of a user's orders, filtered by the order-type flag.
 */
package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class FinishOrderReq(
    val flag: Int, // 订单类型 1：月卡订单，2：临时订单 3、找车缴费
    val page: Int,
    val limit: Int,
    val userid: String
): BaseReq()
