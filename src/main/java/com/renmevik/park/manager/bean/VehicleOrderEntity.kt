package com.renmevik.park.manager.bean

/**
 * 车辆订单信息实体
 */
class VehicleOrderEntity (
    val parkingFeeInfo: VehicleOrderBean?,
    var carno: String,
    val noPayInfo: ArrearsEntity?
) {

}
