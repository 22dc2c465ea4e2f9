package com.renmevik.payment.entity.bean

/**
 * A coupon that points can buy: its value (deductible) and the points it costs (needpoint).
 */
class ExchangeCouponBean(
    val id: Int,
    val title: String,
    val description: String,
    val deductible: String,
    val needpoint: Int
)
