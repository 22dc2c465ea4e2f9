/*
 * Body for changePhone, carrying both numbers, a code for each, and the user id.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class ChangePhoneReq(
    var oldPhoneNum:String,
    var newPhoneNum:String,
    var oldCheckCode:String,
    var newCheckCode:String,
    var userid:String
):BaseReq()
