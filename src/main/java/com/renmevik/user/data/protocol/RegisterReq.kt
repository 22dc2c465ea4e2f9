/*
 * Body for register, posted to USER_REGISTER; data class equality compares all four fields.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class RegisterReq(
    val username: String,
    val code: String,
    val password: String,
    val logintype: String
):BaseReq()
