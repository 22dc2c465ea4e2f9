/*
 * Shows one image full screen, opened from a thumbnail with a shared-element transition.
 * actionStart puts the URL into the intent, and onCreate then calls setupViews. On API 21+
 * setupViews postpones the enter transition, then loads the image with Glide into a target that
 * sets the TransImageView drawable and resumes the transition whether loading succeeds or fails.
 * Pulling the image closes the screen. The Glide target is kept in a field so onDestroy can clear
 * the request.
 */
package com.renmevik.tingche.subjoin.bigImg

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.utils.glide.GlideApp
import com.renmevik.recyclingPager.holder.PageViewHolder
import com.renmevik.recyclingPager.listener.PageViewItem
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.bigImg.listener.OnPullCloseListener
import com.renmevik.tingche.subjoin.bigImg.utils.SimpleTransitionListener
import com.renmevik.tingche.subjoin.bigImg.view.TransImageView

/**
 * 查看大图界面
 */
class WatchBigImageActivity : AppCompatActivity(), PageViewItem<String> {

    /**
     * Filled from the intent extra in setupViews.
     */
    private var loadUrl = ""

    /**
     * Held so onDestroy can clear the Glide request.
     */
    private var target: Target<Drawable>?=null

    companion object {

        /**
         * The extra key written by actionStart and read by setupViews.
         */
        private const val URL = "url"

        fun actionStart(activity: Activity, url: String, imageView: ImageView) {
            val intent = Intent(activity, WatchBigImageActivity::class.java)
            intent.putExtra(URL, url)
            if (Build.VERSION.SDK_INT >= 21) {
                // The thumbnail becomes the shared element under the name from
                // R.string.transition_big_photo.
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, imageView, activity.getString(
                        R.string.transition_big_photo)).toBundle())
            } else {
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_watch_big_image)
        setupViews()
    }

    private fun setupViews() {

        loadUrl = intent.getStringExtra(URL)

        // 5.0以上共享元素的监听
        if (Build.VERSION.SDK_INT >= 21) {
            // The transition is held until the image is ready; each Glide callback below releases
            // it, and the screen would stay waiting if neither did.
            postponeEnterTransition()
            // The listener removes itself when the transition ends, so it runs once.
            window.sharedElementEnterTransition.addListener(object : SimpleTransitionListener() {
                override fun onTransitionEnd(transition: Transition?) {
                    if (Build.VERSION.SDK_INT>=21&&transition != null) {
                        transition.removeListener(this)
                    }
                }
            })
        }
        // The request uses the application context, so it is not tied to this activity's
        // lifecycle; that is why onDestroy clears it by hand. It also skips the memory cache,
        // stores the decoded resource on disk and runs at IMMEDIATE priority.
        target = GlideApp.with(BaseApplication.mContext)
                .asDrawable()
                .load(loadUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.IMMEDIATE)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                        findViewById<TransImageView>(R.id.transImageView).setImageDrawable(resource)
                        if (Build.VERSION.SDK_INT >= 21) {
                            startPostponedEnterTransition()
                        }
                    }

                    // On failure no drawable is set, but the postponed transition still starts so
                    // the screen does not hang.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (Build.VERSION.SDK_INT >= 21) {
                            startPostponedEnterTransition()
                        }
                    }
                })
        // 初始化交互事件
        initEvent()
    }

    /**
     * Returns the same layout that onCreate passes to setContentView.
     */
    override fun layoutId(): Int {
        return R.layout.item_watch_big_image
    }

    private fun initEvent() {
        findViewById<TransImageView>(R.id.transImageView).setOnPullCloseListener(object : OnPullCloseListener {
            override fun onCancel() {

            }

            override fun onPull(range: Float) {

            }

            override fun onClose() {
                // Uses the inherited back handling, which on API 21+ finishes the activity through
                // the return transition.
                super@WatchBigImageActivity.onBackPressed()
            }
        })
    }


    override fun onDestroy() {

        target?.also {
            //清理glide请求
            GlideApp.with(BaseApplication.mContext).clear(it)
        }

        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun convert(position: Int, get: String, pageViewHolder: PageViewHolder) {
    }

    override fun openClick(): Boolean {
        return false
    }

}
