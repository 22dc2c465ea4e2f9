package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

//车场缴费记录
data class RecordReq(
    val userid: String,
    val pageSize: Int,
    val limit: Int,
    val flag: Int
):BaseReq()
