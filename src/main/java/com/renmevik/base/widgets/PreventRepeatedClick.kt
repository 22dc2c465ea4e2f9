/*
 * A click listener that forwards a click to onRepeatClick only after prepeatTime milliseconds,
 * 1000 by default, have passed since the last forwarded click.
 */
package com.renmevik.base.widgets

import android.view.View

/**
 * <pre>
 *     desc   : 防止快速点击
 * </pre>
 */
abstract class PreventRepeatedClick @JvmOverloads constructor(private val prepeatTime: Long = 1000) : View.OnClickListener {
    private var nowTime = 0L

    override fun onClick(v: View?) {
        val cTime = System.currentTimeMillis()
        if (cTime - nowTime < prepeatTime) {
            return
        }
        onRepeatClick(v)
        // The time is recorded only for forwarded clicks, so dropped clicks do not extend the
        // wait.
        nowTime = cTime
    }
    abstract fun onRepeatClick(v: View?)
}
