/*
 * Parcelable car park identity with id, name and address, written and read in that order.
 */
package com.renmevik.park.manager.bean

import android.os.Parcel
import android.os.Parcelable

class ParkingBean(
    val parkid: String?,// 停车场Id
    val parkname: String,// 停车场名称
    val address: String?// 停车场地址
) : Parcelable {
    /**
     * parkname is non-null, so a null read from the parcel becomes an empty name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkid)
        parcel.writeString(parkname)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR supplies the static field Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ParkingBean> {
        override fun createFromParcel(parcel: Parcel): ParkingBean {
            return ParkingBean(parcel)
        }

        override fun newArray(size: Int): Array<ParkingBean?> {
            return arrayOfNulls(size)
        }
    }
}
