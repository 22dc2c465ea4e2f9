/*
 * Read-only detail of one parking stay: car park, entry and exit times, fee, discount and
 * duration, with paylist holding each payment as a nested PayDetailBean. Only carportcode is
 * nullable, and paylist is a MutableList, so holders can change its entries even though the
 * reference is fixed.
 */
package com.renmevik.park.manager.bean

class ParkingRecordDetail(
        val parkid: String,
        val carflag:Int,
        val parkname: String,
        val address: String,
        val intime: String,
        val outtime: String,
        val totalfee: String,
        val discount : String,
        val parktime : String,
        val carportcode : String?,
        val carno : String,
        val isevaluation : Boolean,
        val serialno:String,
        val paylist:MutableList<PayDetailBean>
){
    /**
     * One payment entry, where paytype is an Int code but importPaytype is a String.
     */
    class PayDetailBean(
            val amount : String,
            val carno : String,
            val createtime : String,
            val id : String,
            val orderno : String,
            val parkid : String,
            val paytime : String,
            val paytype :Int,
            val importPaytype : String,
            val serialno : String,
            val parkname :String
    )
}
