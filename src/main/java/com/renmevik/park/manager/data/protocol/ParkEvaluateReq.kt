/*
 * Sends a user's level, note and picture for a park, keyed by order serialno.
 */
package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class ParkEvaluateReq(
    val userid: String, //用户标识
    val parkid: String,
    val parkname: String,
    val level: Int, //评价
    val note: String,
    val pic: String,
    val serialno: String  //订单号
): BaseReq()
