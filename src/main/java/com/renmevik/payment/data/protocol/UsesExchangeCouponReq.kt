/*
 * Paged request filtered by a type code; all fields are mutable vars.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class UsesExchangeCouponReq(
    var type: Int,
    var limit: Int,
    var page: Int
) : BaseReq()
