package com.renmevik.invoice.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 *@describe：发票信息请求协议
 */
data class InvoiceOrderReq(val userid: String, val page: Int, val limit: Int, val flag: Int) :
    BaseReq()
