/*
 * Request body that pairs a user id with a new nickname.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class UpgradeReq(
        var userid: String,
        var nickname: String
) : BaseReq()
