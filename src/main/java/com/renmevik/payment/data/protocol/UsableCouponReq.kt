/*
 * Request carrying an order amount as text, serial number, order-type code and user id.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class UsableCouponReq(
    val amount: String,
    val serialno: String,
    val ordertype: Int,
    val userid: String
) : BaseReq() {
    /**
     * Order-type codes run 1 to 5; ordertype itself is unchecked against them.
     */
    companion object {
        const val ORDER_TYPE_TEMPORARY = 1 // 临时订单
        const val ORDER_TYPE_ARREARS = 2 // 欠费订单
        const val ORDER_TYPE_MONTHLY = 3 // 包月
        const val ORDER_TYPE_CARD = 4 // 计次
        const val ORDER_TYPE_IN = 5 // 入场
    }
}
