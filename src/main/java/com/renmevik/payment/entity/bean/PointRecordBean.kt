package com.renmevik.payment.entity.bean

/**
 * A points record; flag 1 is points gained, anything else points spent.
 */
class PointRecordBean(val note: String, val createtime: String, val flag: Int, val point: Int)
