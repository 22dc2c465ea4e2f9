/*
 * Groups a car's ArrearsBean list with its unpaid count, sum and flag.
 */
package com.renmevik.park.manager.bean

class ArrearsEntity (
    val unPaymentDtoOutList: List<ArrearsBean>,
    val nonpaysum: Float?,
    val nonpaynum:Int?,
    val carno:String?,
    val carflag:Int//欠费车辆标识
)
