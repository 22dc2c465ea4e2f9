package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

// 检查车辆vip申请请求
class VehicleVipReq(val carno: String, val userid: String) : BaseReq()
