/*
 * Read-only order record; parkid, parkname, address, serialno, totalfee and haspay may be null,
 * while carno, intime and outtime may not.
 */
package com.renmevik.park.manager.bean

class ParkingOrderBean(
        val parkid: String?,
        val parkname: String?,
        val address: String?,
        val serialno: String?,
        val carno: String,
        val intime: String,
        val outtime: String,
        val status: Int,
        val totalfee: String?,
        val haspay: String?,
        val carflag: Int,
        val isevaluation : Boolean
)
