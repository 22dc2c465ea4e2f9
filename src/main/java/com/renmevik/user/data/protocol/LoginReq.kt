/*
 * Body for the @Body login overload; as a data class it compares and prints all five fields.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class LoginReq(
    val username: String,
    val phoneNumber: String,
    val password: String,
    val checkCode: String,
    val loginType: String
):BaseReq()
