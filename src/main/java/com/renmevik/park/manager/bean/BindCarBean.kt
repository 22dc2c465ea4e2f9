/*
 * Parcelable bound vehicle with plate, licence, status values, a package time range, an optional
 * VIP list and an optional parking fee. Only the fee's wrapped VehicleOrderBean crosses the
 * Parcel, and reading wraps it in a new ParkingFreeInfo.
 */
package com.renmevik.park.manager.bean

import android.os.Parcel
import android.os.Parcelable
import com.renmevik.payment.entity.bean.VehicleVipBean

class BindCarBean (
    var id: Int,
    val carno: String?,
    val lisence: String?,
    val status: Int,
    val monthlypackagestatus: Int,
    val starttime: String?,
    val endtime: String?,
    val over: Boolean,
    val vipCarList: MutableList<VehicleVipBean>? = null,
    val fee: com.renmevik.park.manager.bean.ParkingFreeInfo? = null
) : Parcelable {
    /**
     * Reads the ten values writeToParcel writes, in the same order. Any nonzero byte restores
     * over as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(VehicleVipBean.CREATOR),
        parcel.readParcelable<VehicleOrderBean>(VehicleOrderBean::class.java.classLoader)?.let { ParkingFreeInfo(it) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(carno)
        parcel.writeString(lisence)
        parcel.writeInt(status)
        parcel.writeInt(monthlypackagestatus)
        parcel.writeString(starttime)
        parcel.writeString(endtime)
        // over is stored as byte 1 for true and 0 for false.
        parcel.writeByte(if (over) 1 else 0)
        // A null vipCarList is written as a null marker, and createTypedArrayList returns null for
        // it.
        parcel.writeTypedList(vipCarList)
        // A null fee writes a null Parcelable, which readParcelable returns as null, so fee stays
        // null.
        parcel.writeParcelable(fee?.parkingFeeInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed as the static CREATOR field that Android uses to rebuild BindCarBean.
     */
    companion object CREATOR : Parcelable.Creator<BindCarBean> {
        override fun createFromParcel(parcel: Parcel): BindCarBean {
            return BindCarBean(parcel)
        }

        override fun newArray(size: Int): Array<BindCarBean?> {
            return arrayOfNulls(size)
        }
    }
}
