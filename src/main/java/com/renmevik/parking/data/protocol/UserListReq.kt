/*
 * Request body carrying a user id with page and limit paging fields.
 */
package com.renmevik.parking.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class UserListReq(
        val userid: String,
        val page: Int,
        val limit: Int
) : BaseReq()
