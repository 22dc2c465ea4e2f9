/*
 * Both touch entry points run the normal ViewPager handling and turn an IllegalArgumentException
 * into false. When intercepting, this leaves the event with the child; when handling, it reports
 * the event as not consumed.
 */
package com.renmevik.tingche.subjoin.bigImg.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 大图翻页：多指缩放时 ViewPager 可能抛出 IllegalArgumentException，此处吞掉，手势交给子 View
 */
class InterceptViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
