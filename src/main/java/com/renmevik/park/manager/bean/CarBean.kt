package com.renmevik.park.manager.bean

/**
 * All three fields are non-null, unlike the nullable parcelled beans.
 */
class CarBean (
    val userid :String,
    val carno :String,
    val free :ParkingFreeInfo
) {
}
