/*
 * Bundles invoice title details with content, an amount and a list of ids into a single BaseReq
 * request for the current user.
 */
package com.renmevik.payment.data.protocol

import android.content.pm.PackageManager
import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.provider.ext.getUserId

/**
 * Because amount and idlist come after the defaulted userid, callers who want to omit userid must
 * pass those two as named arguments.
 */
class CommitInvoiceReq @Throws(PackageManager.NameNotFoundException::class) constructor(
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
) : BaseReq() {
}
