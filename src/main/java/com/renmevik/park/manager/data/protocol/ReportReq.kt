package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 * reporttype defaults to 1; skipping it means naming every later argument explicitly.
 */
class ReportReq(
    val userId: String, //用户标识
    val parkCode: String, //车牌号
    val imgs: String,
    val regmsg: String,
    val plateno: String, //车位号
    val source: Int = 1, // 停车类型 1：临时停车 ，2：月卡停车
    val parkid: String, //车场标识
    val parkname: String, //车场名称
    val address: String
) :BaseReq()
