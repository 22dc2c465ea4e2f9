/*
 * Holds one car's parking order and implements Parcelable so that it can be passed in an Intent or
 * Bundle.
 */
package com.renmevik.parking.model

import android.os.Parcel
import android.os.Parcelable

class CarOrderBean(val plateNo: String, val parkName: String, val price: Float, val parkTime: Long, val carModel: Int) :
    Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing only one side
     * shifts every later value. A null string is read back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plateNo)
        parcel.writeString(parkName)
        parcel.writeFloat(price)
        parcel.writeLong(parkTime)
        parcel.writeInt(carModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so that Android's Parcelable lookup can find it. newArray returns an
     * array of nulls for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<CarOrderBean> {
        override fun createFromParcel(parcel: Parcel): CarOrderBean {
            return CarOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<CarOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
