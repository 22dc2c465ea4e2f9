/*
 * Request whose only own field is the user id, atop BaseReq.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class UserIdReq(
    val userid: String
) : BaseReq()
