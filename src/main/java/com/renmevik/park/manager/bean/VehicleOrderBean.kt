/*
 * Holds one vehicle's parking fee order and turns it into an Android Parcel and back.
 * writeToParcel and the Parcel constructor must stay in step: both walk the same 29 fields in the
 * same order, with matching read and write calls. The CREATOR companion is how the platform
 * rebuilds the object from that stream.
 */
package com.renmevik.park.manager.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 车辆订单信息
 */
class VehicleOrderBean (
    val parkid: String?,
    val parkname: String?,
    val parktype: Int?,
    val address: String?,
    val mchid: String?,
    val parktime: Long,
    val parktimestr: String?,// 停车时长
    val totalfee: String?,
    val discountfee: String?,
    val paidfee: String?,
    val unpaidfee: Float,
    val unpaidCount: Int,
    val intime: String?,
    val outtime: String?,
    val inentrance: String?,
    val outentrance: String?,
    val carclass: Int,
    val cartype: Int?,
    val inpic: String?,
    val outpic: String?,
    val zone: String?,
    val serialno: String?,
    val carno: String?,
    val carport: String?,
    val carflag: Int,
    val freeseconds: Long?,
    var status: Int,
    val nonpaynum: Int,
    var nopaysum: Float?
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them, so adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong data. Three
     * nullable numbers, cartype, freeseconds and nopaysum, come back through readValue and a safe
     * cast, so a null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readInt(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readLong() ?: 0,
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readFloat() ?: 0f,
        parcel?.readInt() ?: 0,
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readInt() ?: 0,
        parcel?.readValue(Int::class.java.classLoader) as? Int,
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readString(),
        parcel?.readInt() ?: 0,
        parcel?.readValue(Long::class.java.classLoader) as? Long,
        parcel?.readInt() ?: 0,
        parcel?.readInt() ?: 0,
        parcel?.readValue(Float::class.java.classLoader) as? Float
    ) {
    }

    /**
     * Non-null fields use the typed writers. Nullable numbers go through writeValue, which stores
     * a type tag with the value so that the reader can tell null apart from zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkid)
        parcel.writeString(parkname)
        // parktype is nullable but is written as a bare int, so null turns into 0: an order with
        // parktype = null arrives on the other side with parktype = 0.
        parcel.writeInt(parktype ?: 0)
        parcel.writeString(address)
        parcel.writeString(mchid)
        parcel.writeLong(parktime)
        parcel.writeString(parktimestr)
        parcel.writeString(totalfee)
        parcel.writeString(discountfee)
        parcel.writeString(paidfee)
        parcel.writeFloat(unpaidfee)
        parcel.writeInt(unpaidCount)
        parcel.writeString(intime)
        parcel.writeString(outtime)
        parcel.writeString(inentrance)
        parcel.writeString(outentrance)
        parcel.writeInt(carclass)
        parcel.writeValue(cartype)
        parcel.writeString(inpic)
        parcel.writeString(outpic)
        parcel.writeString(zone)
        parcel.writeString(serialno)
        parcel.writeString(carno)
        parcel.writeString(carport)
        parcel.writeInt(carflag)
        parcel.writeValue(freeseconds)
        parcel.writeInt(status)
        parcel.writeInt(nonpaynum)
        parcel.writeValue(nopaysum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for the Parcelable mechanism to find it. createFromParcel hands off to
     * the Parcel constructor, and newArray returns an all-null array of the requested size for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<VehicleOrderBean> {
        override fun createFromParcel(parcel: Parcel): VehicleOrderBean {
            return VehicleOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<VehicleOrderBean?> {
            return arrayOfNulls(size)
        }
    }

}
