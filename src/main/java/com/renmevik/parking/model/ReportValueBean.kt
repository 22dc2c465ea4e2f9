package com.renmevik.parking.model

/**
 * @Description: 举报的value 单位
 */

class ReportValueBean(
        val address:String ? =null,
        val parkingName:String? =null,
        val plateNumber:String?=null,
        val parkingNumber:String?=null,
        val reportMsg:String?=null,
        var url:MutableList<String> = mutableListOf()
        )
