package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 * @describe 请求实体类
 */
data class VehicleDetailReq(val carno: String, val serialno: String = ""
) :BaseReq()
