package com.renmevik.park.manager.bean

/**
 * userid and carno are non-null; fee (the same key as BindCarBean.fee) is null while the car is not parked.
 */
class CarBean (
    val userid :String,
    val carno :String,
    val fee :ParkingFreeInfo?
) {
}
