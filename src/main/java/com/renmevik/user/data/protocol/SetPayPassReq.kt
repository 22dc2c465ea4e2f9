/*
 * Request body carrying a user id plus old and new pay passwords.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class SetPayPassReq(var userid: String, var oldpaypwd: String, var newpaypwd: String) : BaseReq()
