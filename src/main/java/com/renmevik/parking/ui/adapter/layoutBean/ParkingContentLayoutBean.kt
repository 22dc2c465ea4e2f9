/*
 * Row model for a parking list: type picks a constant from 0 to 4, with an optional plateBean
 * (null by default) and a mutable spaceCount.
 */
package com.renmevik.parking.ui.adapter.layoutBean

import com.renmevik.parking.model.PlateBean

class ParkingContentLayoutBean constructor(val type: Int, var plateBean: PlateBean? = null, @SpaceCount var spaceCount: Int) {

    companion object {


        /**
         * 头部
         */
        const val PARKING_LAYOUT_HEAD = 0

        /**
         * 用户信息
         */
        const val PARKING_LAYOUT_INFORMATION = 1

        /**
         * 我的预约
         */
        const val PARKING_LAYOUT_SUBSCRIBE = 2

        /**
         * 车牌
         */
        const val PARKING_LAYOUT_PLATE_NUM = 3

        /**
         * 支付方式
         */
        const val PARKING_LAYOUT_PAY_MODE = 4


    }
    /**
     * Source retention means the marker is dropped at compile time and adds no runtime check on
     * spaceCount.
     */
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class SpaceCount
}
