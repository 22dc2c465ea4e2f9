/*
 * Body for sendCode, sending msgtype along with the phone number to the send-message path.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class SendMsgReq(
    val phonenum: String,
    val msgtype: String
):BaseReq()
