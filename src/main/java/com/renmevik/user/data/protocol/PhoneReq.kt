/*
 * Body for verifyPhone, checking a code against a phone number; both fields are mutable.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class PhoneReq(
    var phonenum:String,//手机号码
    var codenum:String//验证码
):BaseReq()
