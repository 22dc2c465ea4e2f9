/*
 * Holds the details of one invoice title as a BaseReq request, and fills in the current user id
 * when the caller leaves it out.
 */
package com.renmevik.payment.data.protocol

import android.content.pm.PackageManager
import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.provider.ext.getUserId

/**
 * The userid default calls getUserId() each time an instance is built, while id starts at -1 and
 * stays writable afterwards.
 */
class AddInvoiceReq @Throws(PackageManager.NameNotFoundException::class) constructor(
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
