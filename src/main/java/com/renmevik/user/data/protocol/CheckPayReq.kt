/*
 * Body for checkPayPassword, whose reply wraps a PayPassword; both fields stay mutable.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class CheckPayReq(
    var paypassword: String,
    var userid: String
) : BaseReq()
