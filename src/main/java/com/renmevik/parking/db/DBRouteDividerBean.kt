/*
 * Stores a route between two addresses as one row. Each end is kept as a JSON-serialized
 * DBQueryAddressBean and decoded on demand through the two address accessors.
 */
package com.renmevik.parking.db

import com.renmevik.base.utils.GsonUtils
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class DBRouteDividerBean(
    @Column(unique = true, defaultValue = "0")
    val dividerId: String, // currentPoi Id:targetPoi Id
    val currentPoi: String,//当前地址JSON
    val targetPoi: String,//目标地址JSON
    var updateTime: Long,
    @Column(ignore = true)
    var type: Int = CONTENT_TYPE
) : LitePalSupport() {

    constructor(type: Int) : this("", "", "", 0, type)

    /**
     * Parsed again on every read; a Gson failure or a null result, as for empty JSON, ends in
     * NullPointerException, so callers get either a bean or an exception.
     */
    val currentAddress: DBQueryAddressBean get() {
        return try {
            GsonUtils.instance.gson.fromJson(currentPoi, DBQueryAddressBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: throw NullPointerException()
    }

    /**
     * Decoded from targetPoi in the same way as currentAddress.
     */
    val targetAddress: DBQueryAddressBean get() {
        return try {
            GsonUtils.instance.gson.fromJson(targetPoi, DBQueryAddressBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: throw NullPointerException()
    }
    companion object {
        const val CONTENT_TYPE = 0
        const val FOOTER_TYPE = 2
    }
}
