/*
 * Relative endpoint paths for the two POST calls declared in PayApi.
 */
package com.renmevik.pay.common

class CommonUrl {
    companion object {
        /**
         * 支付—支付账单
         */
        const val PAYMENT_INVOICE_PAY_ORDER = "/app/payParkingFee"

        const val PAYMENT_RIGHT_PAY_PASSWORD = "/app/checkPaymentPwd"
    }
}
