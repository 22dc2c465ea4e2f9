/*
 * Request body for the password check, holding the entered password and the user id.
 */
package com.renmevik.pay.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class PayRightReq(val paypassword: String, val userid: String) : BaseReq()
