/*
 * Helpers that change a RequestOptions or a RequestBuilder passed in by the caller and return
 * nothing, so callers keep working with their own object.
 */
package com.renmevik.base.utils.glide

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions

open class MyAppExtension private constructor() {
    companion object{
        /**
         * Not used by either helper; minThumb takes its size from the caller.
         */
        private val  MINI_THUMB_SIZE = 100

        /**
         * Built once and locked so it cannot change, which lets every asBitmap call apply the same
         * options.
         */
        private val  DECODE_TYPE_BITMAP = RequestOptions.decodeTypeOf(Bitmap::class.java).lock()

        /**
         * Scales the image to fit inside a size×size box.
         */
        fun minThumb(option: RequestOptions, size: Int) {
            option
                .fitCenter()
                .override(size)
        }

        fun asBitmap(requestBuilder: RequestBuilder<Bitmap>) {
            requestBuilder.transition(BitmapTransitionOptions())
                .apply(DECODE_TYPE_BITMAP)
        }
    }
}
