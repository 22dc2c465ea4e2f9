/*
 * Parcelable record of one unpaid parking order, with fees as floats, parked time as a long and
 * the other fields as nullable strings. The Parcel constructor and writeToParcel must keep the
 * same field order, since a Parcel stores values without names.
 */
package com.renmevik.park.manager.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description : 欠费车辆
 */
class ArrearsBean (
    val carno: String?,
    val carportcode: String?,
    val cartype: String?,
    val haspay: Float,
    val intime: String?,
    val outtime: String?,
    val parkid: String?,
    val parktime: Long,
    val serialno: String?,
    val parkname: String?,
    val totalfee: Float,
    val createtime: String?,
    val nonpay: Float,
    val mchid: String?
): Parcelable {
    /**
     * Reads the fourteen values in writeToParcel's order; adding or moving a field on only one
     * side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carno)
        parcel.writeString(carportcode)
        parcel.writeString(cartype)
        parcel.writeFloat(haspay)
        parcel.writeString(intime)
        parcel.writeString(outtime)
        parcel.writeString(parkid)
        parcel.writeLong(parktime)
        parcel.writeString(serialno)
        parcel.writeString(parkname)
        parcel.writeFloat(totalfee)
        parcel.writeString(createtime)
        parcel.writeFloat(nonpay)
        parcel.writeString(mchid)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion becomes the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ArrearsBean> {
        override fun createFromParcel(parcel: Parcel): ArrearsBean {
            return ArrearsBean(parcel)
        }

        /**
         * Returns an array of size slots, all null.
         */
        override fun newArray(size: Int): Array<ArrearsBean?> {
            return arrayOfNulls(size)
        }
    }
}
