/*
 * Body for removing one invoice title by user and title id.
 */
package com.renmevik.invoice.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class DelInvoiceReq(val userid: String, val invoicetitleid: Int) : BaseReq()
