package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

// 充值请求
data class RechargeReq(
    val userid: String,
    val amount: String,
    val paymode: String,
    val paytype: Int
    ) : BaseReq()
