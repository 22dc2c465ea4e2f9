/*
 * Implements the preview library's media-loading interface with Glide, tying each request to the
 * given fragment's lifecycle. Static images go into a custom target that reports ready or failed
 * events to the MySimpleTarget callback and sets the drawable on the ImageView itself. GIFs use a
 * request listener only for those callbacks and let Glide's ordinary view target fill the
 * ImageView. onStop and clearMemory pass straight through to Glide's request manager and memory
 * cache.
 */
package com.renmevik.base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.renmevik.base.R
import com.renmevik.base.utils.glide.GlideApp
import com.renmevik.shimin.previewpicture.listener.IZoomMediaLoader
import com.renmevik.shimin.previewpicture.listener.MySimpleTarget

/**
 * 预览图片加载器
 */
class PreImageLoader : IZoomMediaLoader{


    override fun displayImage(
        context: Fragment,
        path: String,
        imageView: ImageView,
        simpleTarget: MySimpleTarget
    ) {
        // fitCenter scales the image to fit inside the view's bounds while keeping its aspect
        // ratio.
        GlideApp.with(context)
            .load(path)
            .fitCenter()
            .into(object : CustomTarget<Drawable>() {

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The callback is told first, so anything it does to the view or its
                    // surroundings happens before the drawable is shown.
                    simpleTarget.onResourceReady()
                    imageView.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // The error drawable, which may be null, goes to the callback only; this
                    // target does not put it into imageView.
                    simpleTarget.onLoadFailed(errorDrawable)
                }

                // The drawable is removed from imageView on a clear, so the view never draws a
                // bitmap that Glide has recycled.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })
    }

    override fun displayGifImage(
        context: Fragment,
        path: String,
        imageView: ImageView,
        simpleTarget: MySimpleTarget
    ) {
        // The path is decoded as a GifDrawable. RESOURCE disk caching stores the decoded resource
        // rather than the source data, and dontAnimate turns off the transition when the image
        // appears.
        GlideApp.with(context).asGif()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The callback gets the app's failure placeholder instead of Glide's
                    // exception. Returning false lets Glide carry on with its default failure
                    // handling on the view target.
                    simpleTarget.onLoadFailed(ContextCompat.getDrawable(context.context!!, R.drawable.placeholder_failed))
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still deliver the GIF to imageView after the
                    // callback has run.
                    simpleTarget.onResourceReady()
                    return false
                }

            })
            .into(imageView)

    }

    /**
     * Pauses in-flight requests in the request manager bound to this fragment.
     */
    override fun onStop(context: Fragment) {
        GlideApp.with(context).onStop()
    }

    override fun clearMemory(context: Context) {
        // Glide requires clearing the memory cache on the main thread.
        GlideApp.get(context).clearMemory()
    }

}
