package com.renmevik.parking.event

import com.renmevik.parking.db.DBQueryAddressBean

/**
 * @desc   : 查询地址
 */
class QueryPlaceEvent(val type: Int, val message: DBQueryAddressBean)
