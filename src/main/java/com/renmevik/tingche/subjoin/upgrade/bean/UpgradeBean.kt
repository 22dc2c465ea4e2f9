/*
 * Carries one server response about an available version and makes it Parcelable so it can travel
 * as an intent extra. writeToParcel and Creator.createFromParcel must handle the same fields in
 * the same order; changing one without the other shifts every later field.
 */
package com.renmevik.tingche.subjoin.upgrade.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 版本升级JavaBean
 */
class UpgradeBean(
    val createtime: String?,
    val code: Int?,
    val version: String?,
    val url: String?,
    val md5_val: String?,
    val upType: Int?,
    val upNetwork: Int?,
    val upTitle: String?,
    val size: Long?,
    val updateinfo: String?
) : Parcelable {
    // 可空字段先写入1/0标记是否有值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createtime)
        // For example a null code writes a single 0, and the reader, seeing 0, reads no value and
        // goes straight to the version string.
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(version)
        parcel.writeString(url)
        parcel.writeString(md5_val)
        if (upType != null) {
            parcel.writeInt(1)
            parcel.writeInt(upType)
        } else {
            parcel.writeInt(0)
        }
        if (upNetwork != null) {
            parcel.writeInt(1)
            parcel.writeInt(upNetwork)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(upTitle)
        if (size != null) {
            parcel.writeInt(1)
            parcel.writeLong(size)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(updateinfo)
    }

    /**
     * No file descriptors are written, so no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpgradeBean> {
        override fun createFromParcel(parcel: Parcel): UpgradeBean {
            // Kotlin evaluates the arguments left to right, which keeps these reads in the same
            // sequence as writeToParcel.
            return UpgradeBean(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpgradeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, which JvmField exposes
         * instead of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeBean> = Creator()
    }

}
