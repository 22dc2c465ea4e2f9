/*
 * Paged body for getCouponList; flag is sent alongside page and limit.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class CouponListReq(
        val userid: String,
        val page: Int,
        val limit: Int,
        val flag: Int
) : BaseReq()
