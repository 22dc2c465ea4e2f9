/*
 * Mutable data class body for getPointExchangeCoupon: an item id and a user id.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class PointExchangeCouponReq(
        var id: Int,
        var userid: String
) : BaseReq()
