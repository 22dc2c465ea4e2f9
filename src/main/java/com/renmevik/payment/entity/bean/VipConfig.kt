package com.renmevik.payment.entity.bean

/**
 * A park's monthly pass offer: unitPrice per month, or price for a package of num months.
 */
class VipConfig(val num: Int, val price: String, val unitPrice: String)
