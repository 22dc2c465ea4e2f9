/*
 * Read-only report record that implements Parcelable so it can be passed between Android
 * components in an Intent or Bundle. writeToParcel writes the nine fields in declaration order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.renmevik.park.manager.bean

import android.os.Parcel
import android.os.Parcelable

class ParkingReportBean(
        val id: Int,
        val carno: String,
        val parkname: String,
        val parkid: String,
        val address: String,
        val imgs: String,
        val note: String,
        val createtime: String,
        val status: Int
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly; a null string comes back as an empty string,
     * so a round trip never yields null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(carno)
        parcel.writeString(parkname)
        parcel.writeString(parkid)
        parcel.writeString(address)
        parcel.writeString(imgs)
        parcel.writeString(note)
        parcel.writeString(createtime)
        parcel.writeInt(status)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up this static field by that name to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ParkingReportBean> {
        override fun createFromParcel(parcel: Parcel): ParkingReportBean {
            return ParkingReportBean(parcel)
        }

        override fun newArray(size: Int): Array<ParkingReportBean?> {
            return arrayOfNulls(size)
        }
    }
}
