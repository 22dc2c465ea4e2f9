/*
 * Holds one invoice record and makes it Parcelable so it can be passed through an Android Intent
 * or Bundle; the Parcel constructor and writeToParcel must handle all fifteen fields in the same
 * order.
 */
package com.renmevik.invoice.bean

import android.os.Parcel
import android.os.Parcelable

data class InvoiceRecordBean(
    val acount: String,
    val address: String,
    val amount: String,
    val bank: String,
    val content: String,
    val createtime: String,
    val email: String,
    val id: Int,
    val note: String,
    val phonenum: String,
    val status: Int,
    val taxid: String,
    val title: String,
    val titletype: Int,
    val ordernum: Int
) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel writes them; a null string read from
     * the parcel becomes an empty string, which fits the non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    ) {
    }
    /**
     * Adding, removing or reordering a property here needs the same change in the Parcel
     * constructor, or later fields are read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acount)
        parcel.writeString(address)
        parcel.writeString(amount)
        parcel.writeString(bank)
        parcel.writeString(content)
        parcel.writeString(createtime)
        parcel.writeString(email)
        parcel.writeInt(id)
        parcel.writeString(note)
        parcel.writeString(phonenum)
        parcel.writeInt(status)
        parcel.writeString(taxid)
        parcel.writeString(title)
        parcel.writeInt(titletype)
        parcel.writeInt(ordernum)
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android uses this CREATOR companion to rebuild instances; newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceRecordBean> {
        override fun createFromParcel(parcel: Parcel): InvoiceRecordBean {
            return InvoiceRecordBean(parcel)
        }
        override fun newArray(size: Int): Array<InvoiceRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
