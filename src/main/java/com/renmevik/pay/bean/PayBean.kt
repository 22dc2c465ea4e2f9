/*
 * Pairs an order number, read from the JSON key orderno, with untyped payload data.
 */
package com.renmevik.pay.bean

import com.google.gson.annotations.SerializedName

class PayBean(
	val data: Any,
	@SerializedName("orderno") val orderNo: String
)
