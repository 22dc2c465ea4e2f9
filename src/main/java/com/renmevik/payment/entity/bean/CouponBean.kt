package com.renmevik.payment.entity.bean

/**
 * A coupon of the user: face value amount, the order price it needs (limitprice) and its end time.
 */
class CouponBean(
    val id: Long,
    val amount: Float,
    val endtime: String?,
    val limitprice: String,
    val title: String?,
    val content: String?
)
