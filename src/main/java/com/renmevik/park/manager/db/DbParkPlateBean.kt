/*
 * LitePal table row for one history plate, owned by a user and ordered by createTime.
 */
package com.renmevik.park.manager.db

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class DbParkPlateBean(
    @Column(unique = true) val plateNumber: String,
    val userId: String = "",
    var createTime: Long = 0,//指定按照创建时间排序的历史车牌标识
    @Column(ignore = false) val type: Int = LAYOUT_HEADER
) : LitePalSupport() {
    /**
     * LitePal builds rows through this no-argument constructor, which yields an empty plate
     * number.
     */
    constructor() : this("")

    companion object{
        const val LAYOUT_HEADER = 1
        const val LAYOUT_FOOTER = 2
    }
}
