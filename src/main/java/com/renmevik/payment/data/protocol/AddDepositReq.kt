/*
 * Request body for submitting a withdrawal through getDepositResult.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.provider.ext.getUserId

/**
 * userid defaults to getUserId(), evaluated each time this constructor runs without one.
 */
class AddDepositReq(
        val amount: String,
        val cardno: String,
        val depositbank: String,
        val bankname: String,
        val poundage: Double,
        val username: String,
        val note: String,
        val userid: String = getUserId(),
        val phonenum: String = "12345678"
) : BaseReq()
