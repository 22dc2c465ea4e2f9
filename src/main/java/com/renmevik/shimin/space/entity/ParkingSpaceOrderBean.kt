package com.renmevik.shimin.space.entity

/*
* 调用下单之后返回的订单
* serialno: 交易流水号
* devicetype: 智能设备(1-无设备的普通订单 2-arm 3-Android 4-ios)
* parkname: 停车场
* carport: 车位号
* carNo: 车牌号
* businesstype: 1:预约 2：活动服务费
* bookingtype: 1车位 2停车场
* mchid: 停车场公司id
* */
class ParkingSpaceOrderBean(
    // 订单id
    val id: Int,
    // 停车场id
    val parkid: String,
    // 停车场名字
    val parkname: String,
    // 停车场地址
    val address: String,
    // 车位号
    val carport: String,
    // 进入日期
    val arrdate: String,
    // 离开日期
    val depdate: String,
    // 停车时间
    val parktimestr: String,
    val lat: String,
    val lng: String,
    // 订单价格
    val price: String?,
    val carNo: String,
    val serialno: String?,
    val paystatus : String?,
    // 订单状态
    val orderstatus : String?,
    // 支付方式
    val paytype : String?,
    // 订单类型 1 预约车位  2 停车厂
    val bookingtype : Int,
    // 二维码需要用到的channel_id
    val channelid : String,
    // 二维码需要用到的
    val devicetype : String?,
    //1:预约 2：活动服务费
    val businesstype : String?,
    // 停车场公司id
    val mchid : String
)
