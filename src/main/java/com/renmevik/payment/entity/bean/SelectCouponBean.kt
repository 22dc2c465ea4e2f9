package com.renmevik.payment.entity.bean

/**
 * A usable coupon on the choosing screen; isSelect marks the one chosen.
 */
class SelectCouponBean(
    val id: Long,
    val amount: Float,
    val endtime: String,
    val limitprice: String,
    val title: String,
    val content: String,
    var isSelect: Boolean
)
