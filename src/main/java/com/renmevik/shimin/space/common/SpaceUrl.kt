package com.renmevik.shimin.space.common

/*
* 车位模块中的url
* */
object SpaceUrl {
    /*
    * 查询预订单列表接口
    * */
    const val BOOKING_ORDER_LIST = "/app/mobile/member/preBookingList"

    /*
    * 查询预订单详情
    * */
    const val BOOKING_DETAILS = "/app/mobile/member/preBookingDetails"

    /*
    * 开杆接口
    * */
    const val BOOKING_LOCK_OPEN = "/app/mobile/member/preBookingLockOpen"

    /*
    * 取消预订单
    * */
    const val BOOKING_CANCEL = "/app/mobile/member/preBookingCancel"

    /*
    * 预订 准备车位
    * */
    const val BOOKING = "/app/mobile/member/preBooking"

}
