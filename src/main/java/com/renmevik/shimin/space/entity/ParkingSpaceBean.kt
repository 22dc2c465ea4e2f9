/*
 * Parcelable description of a parking space; its fields are written and read back in one fixed
 * order.
 */
package com.renmevik.shimin.space.entity

import android.os.Parcel
import android.os.Parcelable

/*
* 车位的信息
parkid 公司id
parkname  公司名称
carport 车位号码
parktype  车位类型   0 预订车位   1 智能车位
* */
class ParkingSpaceBean(val parkid: String?,val parkname: String?,
                       val address: String?,val carport: String,
                       val parktype : Int,val mchild: String?) : Parcelable{
    /**
     * Reads fields in the same order that writeToParcel writes them. Any null string comes back as
     * an empty string, so a space written with a null parkid is restored with an empty parkid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkid)
        parcel.writeString(parkname)
        parcel.writeString(address)
        parcel.writeString(carport)
        parcel.writeInt(parktype)
        parcel.writeString(mchild)
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; newArray returns an array of nulls
     * for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ParkingSpaceBean> {
        override fun createFromParcel(parcel: Parcel): ParkingSpaceBean {
            return ParkingSpaceBean(parcel)
        }

        override fun newArray(size: Int): Array<ParkingSpaceBean?> {
            return arrayOfNulls(size)
        }
    }
}
