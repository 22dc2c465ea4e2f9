/*
 * Tags a vehicle-detail row with a layoutType, which is one of the four constants below, numbered
 * 0 to 3.
 */
package com.renmevik.park.manager.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class VehicleDetailLayoutBean(val layoutType: Int) {
    /**
     * SOURCE retention means the annotation is dropped at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VehicleLayoutType

    companion object {
        const val VEHICLE_DETAIL_LAYOUT_HEAD = 0
        const val VEHICLE_DETAIL_LAYOUT_PARKING = 1
        const val VEHICLE_DETAIL_LAYOUT_PAY = 2
        const val VEHICLE_DETAIL_LAYOUT_COUPON = 3
    }
}
