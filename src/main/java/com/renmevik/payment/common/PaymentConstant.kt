/*
 * Holds one shared route string used by the payment module.
 */
package com.renmevik.payment.common

class PaymentConstant {

    companion object {
        const val INVOICE_CREATOR_ORDER = "app/orderList"
    }
}
