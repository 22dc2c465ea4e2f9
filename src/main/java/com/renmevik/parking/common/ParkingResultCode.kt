/*
 * Holds one integer code in a companion object; the private constructor blocks instances.
 */
package com.renmevik.parking.common

class ParkingResultCode private constructor() {

    companion object {
        val AUTHMAINPERMISSION = 101
    }

}
