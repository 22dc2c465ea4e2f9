/*
 * Paged list wrapper for Gson, mapping JSON offset to page and list to content.
 */
package com.renmevik.base.entity

import com.google.gson.annotations.SerializedName

class BaseEntity<T>
constructor(var total: Int, @SerializedName("offset") var page: Int,@SerializedName("list") var content: List<T>?, var extData: String)
