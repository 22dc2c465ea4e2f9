/*
 * Splits a color into RGB without alpha, and calls a color dark when its weighted brightness is
 * under 192, for example gray 150.
 */
package com.renmevik.base.utils

import android.graphics.Color

/**
 * 颜色工具
 */
object ColorUtils {

    fun colorToRGB(color: Int): IntArray = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))

    /**
     * 按亮度判断是否为深色
     */
    fun isDark(red: Int, green: Int, blue: Int): Boolean = red * 0.299 + green * 0.587 + blue * 0.114 < 192
}
