/*
 * Immutable user record parsed by Gson and passed between components as a Parcelable.
 * SerializedName maps JSON keys such as phoneNumber and points onto the property names. The parcel
 * constructor reads the thirteen fields in exactly the order writeToParcel writes them. Changing
 * one side without the other shifts every later value.
 */
package com.renmevik.user.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class User(val nickname: String?,
                @SerializedName("id") val userid: String?,
                val token: String?,
                @SerializedName("phoneNumber") val phonenum: String,
                @SerializedName("faceImage") val iconurl: String?,
                val sex: String?,
                val sing: String?,
                val money: Float,
                @SerializedName("points") val point: Int,
                val couponnum: Int,
                val nonpay: Boolean,
                val isfirstlogin: Boolean,
                val haspaypwd: Boolean): Parcelable {
    /**
     * A null phone number string is read as empty because phonenum is non-null. The three booleans
     * come back true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()) {
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false, which matches the byte test
     * in the reading constructor.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(nickname)
        parcel?.writeString(userid)
        parcel?.writeString(token)
        parcel?.writeString(phonenum)
        parcel?.writeString(iconurl)
        parcel?.writeString(sex)
        parcel?.writeString(sing)
        parcel?.writeFloat(money)
        parcel?.writeInt(point)
        parcel?.writeInt(couponnum)
        parcel?.writeByte(if (nonpay) 1 else 0)
        parcel?.writeByte(if (isfirstlogin) 1 else 0)
        parcel?.writeByte(if (haspaypwd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Android framework finds it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
