/*
 * Returns the status bar height in pixels, preferring the platform dimension and falling back to a
 * module dimension.
 */
package com.renmevik.shimin.previewpicture.utils

import android.content.Context
import com.renmevik.shimin.previewpicture.R

object ImageUtils {
    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(mApplicationContent: Context): Int{
        var statusBarHeight = mApplicationContent.resources.getDimensionPixelSize(R.dimen.yms_dimens_50_0_px)
        // getIdentifier returns 0 when the platform defines no such dimension, so the fallback
        // value stays.
        val resourceId = mApplicationContent.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = mApplicationContent.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }
}
