/*
 * Reads the extras set by GPreviewBuilder and shows one PhotoFragment per image in a pager,
 * passing each the single-tap flag. The counter shows one-based positions, and it is set after the
 * start page is chosen and again on every page change.
 */
package com.renmevik.shimin.previewpicture.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renmevik.shimin.previewpicture.GPreviewBuilder
import com.renmevik.shimin.previewpicture.R
import com.renmevik.shimin.previewpicture.enitity.IThumbViewInfo
import com.renmevik.shimin.previewpicture.widget.PhotoViewPager

/**
 * 图片预览界面：左右翻页，顶部显示 当前/总数
 */
class GPreviewActivity : AppCompatActivity() {

    private var imgUrls: List<IThumbViewInfo> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview_photo)
        // A missing list gives an empty pager.
        imgUrls = intent.getParcelableArrayListExtra<IThumbViewInfo>(GPreviewBuilder.KEY_IMAGE_PATHS) ?: emptyList()
        val currentIndex = intent.getIntExtra(GPreviewBuilder.KEY_POSITION, 0)
        val isSingleFling = intent.getBooleanExtra(GPreviewBuilder.KEY_SING_FLING, false)
        val indexView = findViewById<TextView>(R.id.ltAddDot)
        val viewPager = findViewById<PhotoViewPager>(R.id.viewPager)
        // This adapter keeps only fragments near the current page and saves the rest as state, so
        // long lists are not all held at once.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = imgUrls.size

            override fun getItem(position: Int): Fragment =
                PhotoFragment.newInstance(imgUrls[position], isSingleFling)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indexView.text = getString(R.string.string_count, position + 1, imgUrls.size)
            }
        })
        // The next line sets the counter directly, whether or not this fires onPageSelected. For
        // example, start index 2 of 5 images shows 3 and 5.
        viewPager.currentItem = currentIndex
        indexView.text = getString(R.string.string_count, viewPager.currentItem + 1, imgUrls.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the shared loader's clearMemory when the preview closes; the loader itself stays
        // set in GPreviewBuilder.
        GPreviewBuilder.mediaLoader?.clearMemory(applicationContext)
    }
}
