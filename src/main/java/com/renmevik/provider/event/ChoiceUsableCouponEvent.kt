/*
 * Event carrying a coupon id together with a Float price value.
 */
package com.renmevik.provider.event

class ChoiceUsableCouponEvent(val price: Float, val couponId: Long)
