/*
 * Loads images for ImageLoad through Glide, keyed by a unique string from the caller. Callbacks
 * sit in a companion map that every instance shares. Glide targets sit in a map owned by each
 * instance, so cancel can clear them. A load skips the memory cache, keeps decoded resources on
 * disk and runs at immediate priority. On success the drawable goes to the callback and both
 * entries are dropped. Failure and cancel drop both entries without calling the callback.
 */
package com.renmevik.base.utils.watchimage

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.utils.glide.GlideApp
import com.renmevik.bigImg2.listener.ImageLoad

class WatchImageLoad : ImageLoad {

    /**
     * Holds only the most recent target this instance started.
     */
    private var target : Target<Drawable>? = null

    /**
     * Pending targets by unique key, so cancel can clear one request.
     */
    private val targets = HashMap<String, Target<Drawable>>()

    override fun loadImage(
        url: String,
        callback: ImageLoad.LoadCallback,
        imageView: ImageView,
        uniqueStr: String
    ) {
        // Registered before the load starts, so onFinishLoad can find the callback when the result
        // arrives.
        addLoadCallback(uniqueStr, callback)
        target = GlideApp.with(BaseApplication.mContext)
            .asDrawable()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.IMMEDIATE)
            .into(object: SimpleTarget<Drawable>(){
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    onFinishLoad(uniqueStr, resource)
                }
                // LoadCallback has no failure method, so failure only drops the registered callback.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    targets.remove(uniqueStr)
                    removeLoadCallback(uniqueStr)
                }
            })
        // Stores the target under its key so cancel can clear it later.
        target?.let { targets[uniqueStr] = it }
    }

    private fun onFinishLoad(uniqueStr: String, resource: Drawable) {
        targets.remove(uniqueStr)
        // The callback is removed from the map before it is called, so each registered callback
        // gets loadFinish at most once.
        loadCallbackMap.remove(uniqueStr)?.loadFinish(resource)
    }

    private fun onProgress(unique: String, progress: Float) {
        // Looks up the shared map, so it reaches callbacks registered by any instance.
        loadCallbackMap[unique]?.progress(progress)
    }

    /**
     * Clears the target this instance started for the given key.
     */
    override fun cancel(url: String, unique: String) {
        removeLoadCallback(unique)
        // Only keys this instance still has pending are cleared in Glide. The callback is dropped
        // in every case.
        targets.remove(unique)?.run {
            GlideApp.with(BaseApplication.mContext).clear(this)
        }
    }

    override fun isCached(url: String): Boolean {
        // Always reports false, whatever the URL.
        return false
    }


    fun addLoadCallback(unique: String, callback: ImageLoad.LoadCallback) {
        loadCallbackMap[unique] = callback
    }

    fun removeLoadCallback(unique: String) {
        loadCallbackMap.remove(unique)
    }

    companion object{
        /**
         * Shared by all instances. Registering the same key again, from any instance, replaces the
         * earlier callback.
         */
        private  val loadCallbackMap = HashMap<String, ImageLoad.LoadCallback>()

        fun getLoadCallbackMap():HashMap<String, ImageLoad.LoadCallback>{
            // Returns the live map itself, so changes made by callers affect every instance.
            return loadCallbackMap
        }
    }
}
