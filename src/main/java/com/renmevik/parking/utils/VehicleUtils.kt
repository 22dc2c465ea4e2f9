/*
 * Maps type codes from vehicle and parking records to resource ids through one lazily created
 * instance, and a null code gives 0 in both methods.
 */
package com.renmevik.parking.utils

import com.renmevik.parking.R

class VehicleUtils private constructor(){

    companion object{
        val instance:VehicleUtils by lazy {
            VehicleUtils()
        }
        @JvmName("instance") fun getInstance() = instance
    }

    fun getCarType(type:String?):Int{
        if (type == null) {
            return 0
        }
        return when(type) {
            "V" -> R.drawable.park_manager_car_type_month_vip
            "F" -> R.drawable.car_type_free_car
            "P" -> R.drawable.car_type_privilege_vehicle
            else -> 0
        }
    }

    /**
     * Unlike getCarType, an unknown non-null code still gets the default parking_type string
     * rather than 0.
     */
    fun getParkingType(type:Int?):Int{
        if (type == null) {
            return 0
        }
        return when(type) {
            1 -> R.string.parking_type03
            2 -> R.string.parking_type01
            3 -> R.string.parking_type02
            else -> R.string.parking_type
        }
    }
}
