/*
 * Holds one fee entry and makes it Parcelable: writeToParcel flattens its nine fields, and the
 * Parcel constructor, reached through CREATOR, rebuilds them.
 */
package com.renmevik.pay.bean

import android.os.Parcel
import android.os.Parcelable

class FeeListBean(
	val parkid: String?,
	val carno: String?,
	val amount: String?,
	val serialno: String?,
	val parkname: String?,
	val outtime: String?,
	val mchid: String?,
	val parktype: Int,
	val tollerId:String? = ""
) : Parcelable {

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing either order alone
	 * shifts every later value, and a null tollerId comes back null, not "".
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(parkid)
		parcel.writeString(carno)
		parcel.writeString(amount)
		parcel.writeString(serialno)
		parcel.writeString(parkname)
		parcel.writeString(outtime)
		parcel.writeString(mchid)
		parcel.writeInt(parktype)
		parcel.writeString(tollerId)
	}

	/**
	 * Returns 0 because no file descriptors are stored.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so the Android framework can find it when unparceling.
	 */
	companion object CREATOR : Parcelable.Creator<FeeListBean> {
		override fun createFromParcel(parcel: Parcel): FeeListBean {
			return FeeListBean(parcel)
		}

		override fun newArray(size: Int): Array<FeeListBean?> {
			return arrayOfNulls(size)
		}
	}
}
