/*
 * Parcelable holder for a route request: a mutable start coordinate pair, then an end coordinate
 * pair with its place name and address, all as nullable strings. The secondary constructor reads
 * the six strings in the same order writeToParcel writes them, so adding or reordering a field
 * means changing both together.
 */
package com.renmevik.parking.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 路线规划的信息 bean
 */
data class RoutePlanBean(
    var startLat:String?,
    var startLng:String?,
    val endLat:String?,
    val endLng:String?,
    val endAddressName:String?,
    val endAddress:String?,
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startLat)
        parcel.writeString(startLng)
        parcel.writeString(endLat)
        parcel.writeString(endLng)
        parcel.writeString(endAddressName)
        parcel.writeString(endAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion becomes the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<RoutePlanBean> {
        override fun createFromParcel(parcel: Parcel): RoutePlanBean {
            return RoutePlanBean(parcel)
        }

        override fun newArray(size: Int): Array<RoutePlanBean?> {
            return arrayOfNulls(size)
        }
    }
}
