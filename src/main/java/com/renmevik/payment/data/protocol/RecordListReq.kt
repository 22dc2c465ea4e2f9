/*
 * Request pairing one user id with a page limit and number.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class RecordListReq(
    var userid: String,
    var limit: Int,
    var page: Int
) : BaseReq()
