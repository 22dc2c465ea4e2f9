/*
 * Adds detail fields to a MapPark and writes both its own fields and the inherited ones to a
 * Parcel. createFromParcel reads them back in the same order. First it reads the eight constructor
 * fields, then it assigns the inherited fields one by one after the object is built through
 * MapPark's no-argument constructor.
 */
package com.renmevik.parking.model

import android.os.Parcel
import android.os.Parcelable

class ParkDetailBean(
        val img: String?,
        val citycode: String?,
        val areacode: String?,
        val steetcode: String?,
        var freeMinute: Int?,
        var maxPriceOfDay: Float?,
        var paytypelist: IntArray?,
        val isstore: Boolean,
        val carPortBOS: MutableList<PlateBean>? = null
) : MapPark(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(citycode)
        parcel.writeString(areacode)
        parcel.writeString(steetcode)
        // Parcel primitives cannot hold null, so a null freeMinute, maxPriceOfDay, parktype, price
        // or totalspace is written as 0 and comes back as 0, not null.
        parcel.writeInt(freeMinute ?: 0)
        parcel.writeFloat(maxPriceOfDay ?: 0.0f)
        parcel.writeIntArray(paytypelist)
        // The Boolean is stored as one byte. On reading, any nonzero byte means true.
        parcel.writeByte(if (isstore) 1 else 0)
        parcel.writeString(parkid)
        parcel.writeString(parkname)
        parcel.writeInt(parktype ?: 0)
        parcel.writeString(dist)
        parcel.writeInt(unuse)
        parcel.writeFloat(price?:0.0f)
        parcel.writeString(mchid)
        parcel.writeString(address)
        parcel.writeInt(totalspace ?: 0)
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkDetailBean> {
        override fun createFromParcel(parcel: Parcel): ParkDetailBean {
            val bean = ParkDetailBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt()
                    , parcel.readFloat(), parcel.createIntArray(), parcel.readByte() != 0.toByte()
            )
            // parkid falls back to an empty string because MapPark declares it non-null.
            bean.parkid = parcel.readString()?: ""
            bean.parkname = parcel.readString()
            bean.parktype = parcel.readInt()
            bean.dist = parcel.readString()
            bean.unuse = parcel.readInt()
            bean.price = parcel.readFloat()
            bean.mchid = parcel.readString()
            bean.address = parcel.readString()
            bean.totalspace = parcel.readInt()
            // A null lat or lng is replaced with "0", not with the empty string that MapPark uses
            // by default.
            bean.lat = parcel.readString() ?: "0"
            bean.lng = parcel.readString() ?: "0"
            return bean
        }

        override fun newArray(size: Int): Array<ParkDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
