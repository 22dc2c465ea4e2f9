/*
 * Interface the big-image viewer loads images through. loadImage reports progress and then the
 * finished drawable through LoadCallback, cancel takes the same URL and unique key, and isCached
 * checks a URL.
 */
package com.renmevik.bigImg2.listener

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * 大图查看的图片加载接口
 */
interface ImageLoad {

    fun loadImage(url: String, callback: LoadCallback, imageView: ImageView, uniqueStr: String)

    fun cancel(url: String, unique: String)

    fun isCached(url: String): Boolean

    interface LoadCallback {
        fun progress(progress: Float)

        fun loadFinish(drawable: Drawable)
    }
}
