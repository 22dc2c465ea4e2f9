package com.renmevik.invoice.data.protocol

import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.provider.ext.getUserId

/**
 *@describe：发票信息请求协议
 */
class AddInvoiceReq(
    val titletype: Int,
    val title: String,
    val taxid: String,
    val phonenum: String,
    val address: String,
    val note: String,
    val email: String,
    val bank: String,
    val acount: String,
    val userid: String = getUserId(),
    var id: Int = -1
) : BaseReq()
