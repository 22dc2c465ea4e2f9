/*
 * Names a numeric reportid along with the user id sending it.
 */
package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class UnReportReq(
    val userid: String, //用户标识
    val reportid: Int
): BaseReq()
