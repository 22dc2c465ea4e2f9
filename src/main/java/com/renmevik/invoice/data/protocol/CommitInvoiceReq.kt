package com.renmevik.invoice.data.protocol

import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.provider.ext.getUserId

/**
 *@describe：开票信息请求协议
 */
class CommitInvoiceReq(
    val titletype: Int,
    val title: String,
    val taxid: String,
    val phonenum: String,
    val address: String,
    val note: String,
    val email: String,
    val bank: String,
    val acount: String,
    val content: String,
    val userid: String = getUserId(),
    var amount: Float,
    var idlist: List<Int>
) : BaseReq()
