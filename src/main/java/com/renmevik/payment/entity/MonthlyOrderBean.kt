/*
 * Holds the order returned by requestMonthlyPayment; amount, paytype and paymode are non-null, and
 * the other fields may be null.
 */
package com.renmevik.payment.entity

class MonthlyOrderBean(val id: String?,
                       val orderno: String?,
                       val amount: String,
                       val note: String?,
                       val paytype: Int,
                       val paymode: String,
                       val data: String?,
                       val payconfigid: String?
)
