/*
 * Pairs a total count with a mutable list of ExchangeCouponBean items.
 */
package com.renmevik.payment.entity

import com.renmevik.payment.entity.bean.ExchangeCouponBean

class PointExchangeCouponEntity(var total: Int, var content: MutableList<ExchangeCouponBean>)
