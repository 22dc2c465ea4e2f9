/*
 * Body for deleteBankList, pairing a record id with a user id.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class DeleteByIdReq(
        val id: Int,
        val userid: String
) : BaseReq()
