/*
 * Event with a payment status code, compared against the companion constants 1, -1 and 0, and a
 * nullable message.
 */
package com.renmevik.pay.event

/**
 * 支付结果事件
 */
class PayResultEvent(val status: Int, val message: String? = "") {
    companion object {
        /**
         * 支付成功
         */
        const val PAYMENT_SUCCESS = 1

        /**
         * 支付失败
         */
        const val PAYMENT_FAILED = -1

        const val PAYMENT_RIGHT = 0

    }
}
