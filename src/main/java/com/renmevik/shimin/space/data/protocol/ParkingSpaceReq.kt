package com.renmevik.shimin.space.data.protocol

import com.google.gson.annotations.SerializedName
import com.renmevik.base.data.protocol.BaseReq

/*
* userid  用户id
* ckid  停车场id
* depdate  设置预订时间  2019-01-03 17:00
* carport 车位
* plate_number 车牌号
* */

class ParkingSpaceReq(
    @SerializedName("plate_number")val plateNumber: String,
    @SerializedName("carport")val carport: String,
    @SerializedName("arrdate")val arrDate: String,
    @SerializedName("depdate")val depDate: String,
    val price: String,
    val ckid: String,
    val userid: String
): BaseReq()
