/*
 * Data class wrapping one VehicleOrderBean, so equals, hashCode and copy compare and copy that
 * single value.
 */
package com.renmevik.park.manager.bean

data class ParkingFreeInfo(
        val parkingFeeInfo: VehicleOrderBean
)
