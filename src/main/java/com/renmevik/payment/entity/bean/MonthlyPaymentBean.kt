package com.renmevik.payment.entity.bean

/**
 * A monthly pass record; both times are "yyyy-MM-dd HH:mm:ss" text.
 */
class MonthlyPaymentBean(val starttime: String, val endtime: String)
