/*
 * Shows a four-image onboarding pager with a row of dot indicators, and requests a set of runtime
 * permissions on start. onCreate first builds the adapter and attaches it to the ViewPager, then
 * fills the image list and creates one dot per image. The activity is passed to the adapter as its
 * PageViewItem, whose convert fills each page and gives only the last page's image a click
 * handler. onPageSelected moves the highlighted dot and hides the dot row on the last page.
 * Tapping that image clears the first-startup flag, opens HomeActivity and closes the guide.
 */
package com.renmevik.parking.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityWelcomeGuideBinding
import com.renmevik.parking.ui.adapter.WelcomeViewPagerAdapter
import com.renmevik.recyclingPager.holder.PageViewHolder
import com.renmevik.recyclingPager.listener.PageViewItem
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 引导页面
 */
class WelcomeGuideActivity : BaseVBActivity<ActivityWelcomeGuideBinding>(),
    PageViewItem<Int>, ViewPager.OnPageChangeListener {
    /**
     * Drawable ids, one per page, in page order; its size also decides which position counts as
     * the last page in convert.
     */
    private val mImageData = mutableListOf<Int>()
    /**
     * Dot views, index-aligned with mImageData and with pager positions, so onPageSelected can
     * pick a dot by position.
     */
    private val points = mutableListOf<ImageView>()
    private lateinit var mAdapter: WelcomeViewPagerAdapter
    override fun layoutId() = R.layout.view_pager_guide
    override fun openClick(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData, because initData calls mAdapter.setData and mAdapter
        // is lateinit; the other order throws UninitializedPropertyAccessException.
        initView()
        initData()
        initRequestManifest()
    }

    /**
     * 权限请求
     */
    private fun initRequestManifest() {
        // Storage, coarse and fine location and phone state are all requested in one call, and the
        // granted callback here is empty.
        handlePermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE), object : DefaultPermissionListener(this) {
            override fun onGranted() {
            }
        })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    private fun initData() {
        mImageData.add(R.drawable.wel_page01)
        mImageData.add(R.drawable.wel_page02)
        mImageData.add(R.drawable.wel_page03)
        mImageData.add(R.drawable.wel_page04)
        mAdapter.setData(mImageData)

        // Dot 0 starts selected because the pager opens on position 0.
        for (i in 0 until mImageData.size) {
            val view = ImageView(this)
            if (i == 0) view.setImageResource(R.drawable.point_choice) else view.setImageResource(R.drawable.point_normal)
            view.setPadding(10, 24, 10, 24)
            binding?.linearPoint!!.addView(view)
            points.add(view)
        }
    }

    private fun initView() {
        mAdapter = WelcomeViewPagerAdapter(this)
        binding?.viewPager!!.adapter = mAdapter
        binding?.viewPager!!.addOnPageChangeListener(this)
    }


    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Example with four images: position 3 selects dot 3, resets dots 0 to 2, and hides the dot
     * row because 3 equals points.size - 1; swiping back to 2 shows the row again.
     */
    override fun onPageSelected(position: Int) {
        for (i in 0 until points.size) {
            if (i == position) points[i].setImageResource(R.drawable.point_choice)
            else points[i].setImageResource(R.drawable.point_normal)
        }

        if (position == points.size - 1) {
            changeGuide(true)
        } else changeGuide(false)
    }

    /**
     * 改变指引显示
     */
    private fun changeGuide(isLastOne: Boolean) {
        // GONE rather than INVISIBLE, so the dot row takes no space while the last page is shown.
        binding?.linearPoint?.visibility = if (isLastOne) View.GONE else View.VISIBLE
    }

    override fun convert(position: Int, get: Int, pageViewHolder: PageViewHolder) {
        val imageView: ImageView = pageViewHolder.getView(R.id.itemImage)
        imageView.setImageResource(get)
        // Only the last page's image goes on, so only that page shows the word saying so.
        pageViewHolder.getView<TextView>(R.id.guideStart).visibility = if (position == mImageData.size - 1) View.VISIBLE else View.GONE
        // Only the last position gets a click handler, so tapping any earlier page's image does
        // nothing.
        if (position == mImageData.size - 1) {
            imageView.onClick {
                // The first-startup key is written before leaving, and finish then removes the
                // guide from the back stack, so Back from HomeActivity does not return here.
                AppPrefsUtils.getAppPrefsUtils().putBoolean("sp_app_first_startup", false)//第一次启动
                AnkoInternals.internalStartActivity(this, HomeActivity::class.java, arrayOf())
                finish()
            }
        }
    }


    /**
     * Inflated without a parent view.
     */
    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityWelcomeGuideBinding {
        return ActivityWelcomeGuideBinding.inflate(inflater)
    }

}
