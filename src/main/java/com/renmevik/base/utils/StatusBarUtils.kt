/*
 * Looks up the platform dimen status_bar_height by name; getIdentifier returns 0 when it is
 * missing, which gives a height of 0.
 */
package com.renmevik.base.utils

import android.content.Context

/**
 * 状态栏工具
 */
object StatusBarUtils {

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
