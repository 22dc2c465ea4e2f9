/*
 * Wraps Glide requests that load a URL into an ImageView with preset crop, size, thumbnail and
 * placeholder settings, and exposes Glide's photo cache directory. Most methods use the generated
 * GlideApp API. loadImageThumbnailRequest uses plain Glide.
 */
package com.renmevik.base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renmevik.base.R
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.utils.glide.GlideApp
import java.io.File

object GlideUtils {

    /**
     * Crops the image to a circle limited to 200 px. The same resource serves as placeholder and
     * error image, and it defaults to 0.
     */
    fun loadHead(context: Context, url: String, imageView: ImageView, defaultHead: Int = 0) {
        GlideApp.with(context)
            .load(url)
            .circleCrop()
            .thumbnail(0.8f)
            .override(200)
            .placeholder(defaultHead)
            .error(defaultHead)
            .into(imageView)
    }


    /**
     * 在加载网络图的时候有时候加载的太慢想让显示为一个原图的缩略图
     */
    fun loadImageThumbnailRequest(context: Context, url: String, imageView: ImageView) {
        // The thumbnail request loads the same URL. It shows in the view only if it finishes
        // before the main request.
        val thumbnailRequest: RequestBuilder<Drawable> = Glide.with(context).load(url)
        Glide.with(context).load(url)
            .thumbnail(thumbnailRequest)
            .into(imageView)
    }

    fun loadBitmap(context: Context, url: String, imageView: ImageView, placeholder: Int = 0) {
        GlideApp.with(context)
            .load(url)
            .placeholder(placeholder)
            .into(object : CustomTarget<Drawable>() {
                // Sets the placeholder when the request is cleared, so the view does not keep a
                // released drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    imageView.setImageDrawable(resource)
                }

            })

    }

    fun getCacheDir(): File? {
        return GlideApp.getPhotoCacheDir(BaseApplication.mContext)
    }


    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        errorImage: Int = R.drawable.placeholder_failed,
        placeImage: Int = R.drawable.placeholder_loading
    ) {
        // An empty URL shows the error image at once and starts no request.
        if (url.isEmpty()) {
            imageView.setImageResource(errorImage)
            return
        }
        GlideApp.with(context)
            .load(url)
            .thumbnail(0.8f)
            .override(200)
            .placeholder(placeImage)
            .error(errorImage)
            .into(imageView)
    }
}
