/*
 * Paged body of user id, page and limit for list requests.
 */
package com.renmevik.invoice.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class InvoiceRecordReq(val userid: String, val page: Int, val limit: Int) : BaseReq()
