/*
 * Animates one int property through a ViewWrapper around the view. ObjectAnimator finds the
 * wrapper's setter by propertyName and, given only an end value, reads the start value from the
 * matching getter.
 */
package com.renmevik.parking.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * 展开/收起动画: 以属性名 (如 "height") 把 view 的布局尺寸动画到 value
 */
class MyAnimatoionUtils {

    fun showExpandView(view: View, propertyName: String, value: Int, listener: Animator.AnimatorListener?) {
        val animator = ObjectAnimator.ofInt(ViewWrapper(view), propertyName, value)
        animator.duration = 300
        listener?.let { animator.addListener(it) }
        animator.start()
    }
}
