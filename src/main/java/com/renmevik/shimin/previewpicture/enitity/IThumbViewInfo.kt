/*
 * Parcelable preview item exposing an image URL, content-area bounds and a video URL.
 */
package com.renmevik.shimin.previewpicture.enitity

import android.graphics.Rect
import android.os.Parcelable

interface IThumbViewInfo : Parcelable {

    fun getUrl(): String?

    fun getBounds(): Rect?//内容区域

    fun getVideoUrl(): String?
}
