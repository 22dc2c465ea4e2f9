/*
 * A request that carries a caller-supplied user id and an invoice title id.
 */
package com.renmevik.payment.data.protocol

import android.content.pm.PackageManager
import com.renmevik.base.data.protocol.BaseReq

class DelInvoiceReq @Throws(PackageManager.NameNotFoundException::class) constructor(val userid: String, val invoicetitleid: Int) : BaseReq()
