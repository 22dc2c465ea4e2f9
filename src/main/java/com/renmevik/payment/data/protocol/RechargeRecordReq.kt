package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

// 请求充值记录
data class RechargeRecordReq(
    val userid: String,
    val flag: Int,
    val page: Int,
    val limit: Int
) : BaseReq()
