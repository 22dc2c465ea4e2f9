/*
 * Compares the running SDK level with Lollipop (API 21) and Lollipop MR1 (API 22).
 */
package com.renmevik.base.utils

import android.os.Build

/**
 * 系统版本判断
 */
object AndroidVersion {

    fun hasLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    fun hasLollipopMR1(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
}
