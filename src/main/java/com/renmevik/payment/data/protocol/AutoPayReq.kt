/*
 * Request body for getAutoToggle: a user id and the nonpay value.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class AutoPayReq(
        val userid: String,
        val nonpay: Int
): BaseReq()
