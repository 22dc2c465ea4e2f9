/*
 * Map view that stops an enclosing NestedScrollView from taking over map gestures. Once
 * bindScrollView has been called, every touch event except ACTION_UP asks the scroll view not to
 * intercept, and lifting the finger lets it intercept again.
 */
package com.renmevik.parking.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.amap.api.maps.TextureMapView

class ScrollTextureMapView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    attributeInt: Int = 0
) :
    TextureMapView(context, attributeSet, attributeInt) {

    /**
     * Null until bound; the calls below then do nothing.
     */
    private var scrollView: NestedScrollView? = null

    fun bindScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                scrollView?.requestDisallowInterceptTouchEvent(false)

            }
            else -> {
                scrollView?.requestDisallowInterceptTouchEvent(true)
            }
        }

        // Never intercepts, so events still reach the map's own children.
        return false
    }

}
