package com.renmevik.payment.entity.bean

/**
 * A preset recharge amount, the older generation's Prices bean.
 */
typealias Prices = com.drareNix.tingche.payment.data.bean.Prices
