/*
 * Shared payment string constants: keys for amount, mode and type, plus one mode value.
 */
package com.renmevik.pay.common

class PayConstant{
    companion object {
        const val PAY_ORDER_PRICE = "amount"
        const val PAY_MODE = "paymode"
        const val PAY_TYPE = "paytype"
        const val PAY_MODE_VALUE = "APP"
    }
}
