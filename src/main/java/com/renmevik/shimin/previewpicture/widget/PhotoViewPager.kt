/*
 * ViewPager that swallows IllegalArgumentException while deciding whether to intercept touches.
 */
package com.renmevik.shimin.previewpicture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PhotoViewPager constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    /**
     * When the superclass throws, the exception is printed and false is returned, so the pager
     * does not intercept that event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = try {
         super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        false
    }
}
