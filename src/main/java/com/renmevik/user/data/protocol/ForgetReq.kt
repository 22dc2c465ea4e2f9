/*
 * Body shared by forgetPassword and resetPassword; its fields are read-only once built.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class ForgetReq(
    val password: String,
    val checkcode: String,
    val phonenum: String,
    val userid: String
):BaseReq()
