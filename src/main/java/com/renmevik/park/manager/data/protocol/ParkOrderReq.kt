/*
 * Looks up one order by serial number for the given user.
 */
package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class ParkOrderReq(
    val serialno: String, //订单号
    val userid: String  //用户标识
) :BaseReq()
