/*
 * Request body for setting a pay password with a phone verification code.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class SettingPayReq(var phonenum: String, var checkcode: String, var paypassword: String, var userid: String) : BaseReq()
