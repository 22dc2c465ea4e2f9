/*
 * Body for checkPaymentPwd: the payment password and the user id.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class PayRightReq(
        val paypassword: String,
        val userid: String
) : BaseReq()
