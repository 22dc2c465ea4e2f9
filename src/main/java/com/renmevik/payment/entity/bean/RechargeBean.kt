package com.renmevik.payment.entity.bean

/**
 * An account record; flag 1 is money in (recharge), anything else money out.
 */
class RechargeBean(val createtime: String, val note: String, val flag: Int, val amount: String)
