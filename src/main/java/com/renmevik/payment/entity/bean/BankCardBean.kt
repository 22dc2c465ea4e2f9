/*
 * Moves a bank card record through a Parcel. writeToParcel writes id and then the four strings,
 * and the Parcel constructor reads them back in that same order, so the two must always change
 * together. A null string read back becomes an empty string, which keeps the fields non-null.
 */
package com.renmevik.payment.entity.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A bound bank card. Travels as an intent extra from the card list to the withdrawal screen.
 */
data class BankCardBean(
    val id: Int,
    val cardno: String,
    val bankname: String,
    val depositbank: String,
    val username: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(cardno)
        parcel.writeString(bankname)
        parcel.writeString(depositbank)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up the static field of that name to rebuild the object
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BankCardBean> {
        override fun createFromParcel(parcel: Parcel): BankCardBean {
            return BankCardBean(parcel)
        }

        override fun newArray(size: Int): Array<BankCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
