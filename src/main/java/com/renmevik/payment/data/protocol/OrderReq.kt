/*
 * A data-class request holding a user id, page, limit and flag, so equality and copy() work on all
 * four.
 */
package com.renmevik.payment.data.protocol

import android.content.pm.PackageManager
import com.renmevik.base.data.protocol.BaseReq

data class OrderReq @Throws(PackageManager.NameNotFoundException::class) constructor(val userid: String,val page: Int,val limit: Int,val flag: Int) :BaseReq(){}
