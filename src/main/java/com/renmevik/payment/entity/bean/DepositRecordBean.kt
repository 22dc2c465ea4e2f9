/*
 * Moves a withdrawal record through a Parcel. Four strings go first, then the int status, then
 * createtime. The Parcel constructor must read them in exactly this order, or the values shift
 * into the wrong fields. A null string read back becomes an empty string.
 */
package com.renmevik.payment.entity.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A withdrawal: amount, fee (poundage), target card, status 1..4 and the time it was asked for.
 */
data class DepositRecordBean(
    val amount: String,
    val poundage: String,
    val cardno: String,
    val bankname: String,
    val status: Int,
    val createtime: String
) : Parcelable {
    /**
     * Reads mirror writeToParcel. For example, status is read fifth because it is written fifth.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(poundage)
        parcel.writeString(cardno)
        parcel.writeString(bankname)
        parcel.writeInt(status)
        parcel.writeString(createtime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android finds the static field by that name when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DepositRecordBean> {
        override fun createFromParcel(parcel: Parcel): DepositRecordBean {
            return DepositRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<DepositRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
