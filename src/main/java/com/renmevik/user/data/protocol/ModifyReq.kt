/*
 * Body for modifyHeadIcon, pairing the user id with the new icon address string.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class ModifyReq(
    val userid:String,
    val iconurl:String
):BaseReq()
