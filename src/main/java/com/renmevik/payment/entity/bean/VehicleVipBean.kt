/*
 * Moves a car's pass record through a Parcel. Five nullable strings are written in order, then the
 * int parktype, and the Parcel constructor reads them in that same order. A null string survives
 * the round trip as null, so a pass with no start or end time stays without them.
 */
package com.renmevik.payment.entity.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A car's monthly pass at one park. A car without a pass yet has no start or end time.
 */
data class VehicleVipBean(
    val parkname: String?,
    val carno: String?,
    val starttime: String?,
    val endtime: String?,
    val parkid: String?,
    val parktype: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkname)
        parcel.writeString(carno)
        parcel.writeString(starttime)
        parcel.writeString(endtime)
        parcel.writeString(parkid)
        parcel.writeInt(parktype)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field by name to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<VehicleVipBean> {
        override fun createFromParcel(parcel: Parcel): VehicleVipBean {
            return VehicleVipBean(parcel)
        }

        override fun newArray(size: Int): Array<VehicleVipBean?> {
            return arrayOfNulls(size)
        }
    }
}
