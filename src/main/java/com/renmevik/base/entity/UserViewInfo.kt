/*
 * Thumbnail entry for picture preview, carrying an image URL, a video URL, a label and screen
 * bounds, and parcelable through CREATOR.
 */
package com.renmevik.base.entity

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.renmevik.shimin.previewpicture.enitity.IThumbViewInfo

class UserViewInfo(
        var imageUrl: String,
        var mBounds: Rect,
        var user: String = "用户",
        var mVideoUrl: String) : IThumbViewInfo {
    /**
     * Parcelable creator that rebuilds instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UserViewInfo> {
        override fun createFromParcel(parcel: Parcel): UserViewInfo {
            return UserViewInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserViewInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun getUrl(): String? {
        return imageUrl
    }

    override fun getVideoUrl() = mVideoUrl


    override fun getBounds(): Rect {
        return mBounds
    }

    /**
     * Reads fields in the same order writeToParcel writes them; null strings become empty and a
     * missing Rect becomes an empty Rect.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readParcelable(Rect::class.java.classLoader) ?: Rect(),
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    /**
     * A null destination writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(imageUrl)
        dest?.writeParcelable(mBounds, flags)
        dest?.writeString(user)
        dest?.writeString(mVideoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

}
