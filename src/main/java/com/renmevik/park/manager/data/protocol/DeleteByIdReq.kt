/*
 * Pairs a numeric record id to delete with its user id.
 */
package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class DeleteByIdReq(
    val id: Int,
    val userid: String
) : BaseReq()
