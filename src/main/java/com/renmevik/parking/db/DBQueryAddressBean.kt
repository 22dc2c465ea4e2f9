/*
 * Describes one stored search address, keyed by poiId, with coordinates kept as strings and an
 * updateTime used to order rows by recency.
 */
package com.renmevik.parking.db

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class DBQueryAddressBean(
    val poiId: String,
    val placeName: String,//地名
    val address: String,//地址
    var lat: String,
    var lng: String,
    var updateTime: Long,
    @Column(ignore = false)
    val type: Int = CONTENT_TYPE
) : LitePalSupport() {

    /**
     * Builds an empty row that carries only a type, such as FOOTER_TYPE.
     */
    constructor(type: Int) : this("", "", "", "", "", 0, type)

    constructor() : this(0)

    companion object {
        const val CONTENT_TYPE = 0
        const val FOOTER_TYPE = 2
    }
}
