/*
 * Id-plus-user body, sent for both deletion and detail lookup.
 */
package com.renmevik.invoice.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class DeleteByIdReq(
    val id: Int,
    val userid: String
) : BaseReq()
