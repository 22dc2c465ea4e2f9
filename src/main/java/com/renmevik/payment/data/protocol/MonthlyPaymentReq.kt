/*
 * Body shared by requestMonthlyPayment and requestMonthlyPaymentByWallet, which post the same
 * fields to one endpoint.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 * amount is a Float, and startTime and endTime are strings passed through as given.
 */
class MonthlyPaymentReq(
        val carNo: String,
        val startTime: String,
        val endTime: String,
        val type: Int,
        val amount: Float,
        val payType: Int,
        val paymode: String,
        val parkid: String,
        val parktype: Int,
        val parkname: String,
        val renewal: Boolean,
        val num: Int,
        val userid: String
): BaseReq()
