/*
 * Defines the LitePal table row for a park the user viewed. The whole MapPark is kept as JSON text
 * in content and read back through Gson.
 */
package com.renmevik.parking.db

import com.renmevik.base.utils.GsonUtils
import com.renmevik.parking.model.MapPark
import com.renmevik.provider.ext.userId

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class DbMapPark(userid: String, parkid: String, createTime: Long, type: Int = 0) : LitePalSupport() {
    @Column(defaultValue = "")
    val userid: String = userid
    val parkid: String = parkid
    var createTime: Long = createTime
    /**
     * The ignore flag excludes this from the table, so only in-memory objects carry it.
     */
    @Column(ignore = true)
    var type: Int = type
    var content: String = "" // mappark的json串
    /**
     * Builds a placeholder row for the current userId with an empty parkid and a createTime of 0.
     */
    constructor(type: Int) : this(
        userId,
        "",
        0,
        type
    )

    fun setContent(mapPark: MapPark) {
        this.content = GsonUtils.instance.getBeanToJson(mapPark)
    }

    /**
     * Returns null both for empty content and for JSON that Gson cannot parse, so callers must
     * handle null.
     */
    fun getContent2(): MapPark? {
        return if (content.isNotEmpty()) {
            try {
                return GsonUtils.instance
                    .gson
                    .fromJson(content, MapPark::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }
}
