/*
 * Body for requestMonthlyConfig, pairing a park id with a user id.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class ParkReq(
        val parkid: String,
        val userid: String
) : BaseReq()
