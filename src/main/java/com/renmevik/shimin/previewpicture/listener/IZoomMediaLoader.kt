package com.renmevik.shimin.previewpicture.listener

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * Image loading for the preview. Each load is tied to a Fragment, and onStop takes that Fragment
 * to stop its requests.
 */
interface IZoomMediaLoader {

    /**
     * 加载图片
     * @param context   [Fragment]
     * @param imageView [ImageView]
     * @param path      URL
     */
    fun displayImage(
        context: Fragment,
        path: String,
        imageView: ImageView,
        simpleTarget: MySimpleTarget
    )

    /**
     * 加载GIF图
     * @param context   [Fragment]
     * @param imageView [ImageView]
     * @param path      URL
     */
    fun displayGifImage(
        context: Fragment,
        path: String,
        imageView: ImageView,
        simpleTarget: MySimpleTarget
    )

    /**
     * Stop request on context
     * @param context   Fragment
     */
    fun onStop(context: Fragment)

    /**
     * 清除缓存
     * @param context   Context
     */
    fun clearMemory(context: Context)

}
