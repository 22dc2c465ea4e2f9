/*
 * Exposes a view's layout width, height and x position as int getters and setters, so that
 * ObjectAnimator can animate them by property name.
 */
package com.renmevik.base.utils.anim

import android.view.View
import android.view.ViewGroup

class ViewWrapper(val view: View) {
    fun getWidth(): Int {
        return view.layoutParams.width
    }

    fun setWidth(width: Int) {
        // An input of -1000 is mapped to WRAP_CONTENT. The new size takes effect only through the
        // requestLayout call below.
        if (width == -1000) {
            view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            view.layoutParams.width = width
        }
        view.requestLayout()
    }

    fun getHeight(): Int {
        return view.layoutParams.height
    }

    fun setHeight(height: Int) {
        if (height == -1000) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            view.layoutParams.height = height
        }
        view.requestLayout()
    }

    fun getX(): Int {
        return view.x.toInt()
    }

    fun setX(x: Int) {
        view.x = x.toFloat()
    }
}
