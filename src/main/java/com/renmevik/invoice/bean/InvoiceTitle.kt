/*
 * Invoice title data that LitePalSupport lets LitePal save and that Parcelable lets Android pass
 * between components. writeToParcel and the Parcel constructor must handle the nine properties in
 * one order.
 */
package com.renmevik.invoice.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

/**
 * 发票抬头；本地按 userid、flag 存取
 */
class InvoiceTitle(
    val id: Int,
    val title: String?,
    val taxid: String?,
    val phonenum: String?,
    val address: String?,
    val bank: String?,
    val acount: String?,
    var userid: String? = null,
    var flag: Int = 0
) : LitePalSupport(), Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: id, the seven strings, then flag. A change
     * to either side must be mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(taxid)
        parcel.writeString(phonenum)
        parcel.writeString(address)
        parcel.writeString(bank)
        parcel.writeString(acount)
        parcel.writeString(userid)
        parcel.writeInt(flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static field named CREATOR that this companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceTitle> {
        override fun createFromParcel(parcel: Parcel): InvoiceTitle {
            return InvoiceTitle(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceTitle?> {
            return arrayOfNulls(size)
        }
    }
}
