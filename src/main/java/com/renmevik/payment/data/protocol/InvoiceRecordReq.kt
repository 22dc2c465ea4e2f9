/*
 * Paging body (user, page, limit) used by getDepositRecordList.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class InvoiceRecordReq(
        val userid: String,
        val page: Int,
        val limit: Int
) : BaseReq()
