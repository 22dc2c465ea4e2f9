/*
 * Read-only record pairing a car park's id, name and address with a level, note and picture
 * string.
 */
package com.renmevik.park.manager.bean

class ParkingEvaluateBean(
        val id: Int,
        val parkname: String,
        val address: String,
        val level: Int,
        val note: String,
        val parkid: String,
        val pic: String
)
