/*
 * Draws a pill-shaped track with a white thumb, which sits at the right end when on and the left
 * end when off. A click flips toggleOn, redraws and then notifies the listener. setToggleOn only
 * forces the on state and redraws, with no callback, so only a click turns the switch off.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 开关按钮：点击切换并回调 OnToggleChanged；setToggleOn 只改状态不回调
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var toggleOn = false
    private var onToggleChanged: OnToggleChanged? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    interface OnToggleChanged {
        fun onToggle(on: Boolean)
    }

    init {
        // Setting a click listener also makes the view clickable, so taps reach this handler.
        setOnClickListener {
            toggleOn = !toggleOn
            invalidate()
            onToggleChanged?.onToggle(toggleOn)
        }
    }

    fun setOnToggleChanged(onToggleChanged: OnToggleChanged) {
        this.onToggleChanged = onToggleChanged
    }

    fun setToggleOn() {
        toggleOn = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height serves as both the corner radius and the thumb's centre inset, so the
        // thumb is centred in the rounded end; its radius is 85% of that, leaving a margin inside
        // the track.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = if (toggleOn) Color.rgb(0x4e, 0xbe, 0x6b) else Color.LTGRAY
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = Color.WHITE
        val cx = if (toggleOn) width - radius else radius
        canvas.drawCircle(cx, radius, radius * 0.85f, paint)
    }
}
