/*
 * Draws a row of six outlined cells and fills one dot for each digit entered. Digits arrive
 * through receive, which a PwdInputMethodView calls once setInputMethodView registers this view as
 * its receiver. result holds the entered digits and is the only state that receive, onDraw and
 * clearResult share. When the sixth digit is appended, the InputCallBack gets the whole string,
 * and further digits are ignored until a delete or clearResult.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 支付密码框：6 个格子，数字来自 PwdInputMethodView，输满 6 位时回调 InputCallBack
 */
open class PayPwdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PwdInputMethodView.InputReceiver {

    private val passwordLength = 6
    private val result = StringBuilder()
    private var inputCallBack: InputCallBack? = null

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
        // One density unit, so the border is about one pixel per dp on every screen.
        strokeWidth = resources.displayMetrics.density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    interface InputCallBack {
        fun onInputFinish(result: String)
    }

    fun setInputMethodView(inputMethodView: PwdInputMethodView) {
        inputMethodView.setInputReceiver(this)
    }

    fun setInputCallBack(inputCallBack: InputCallBack) {
        this.inputCallBack = inputCallBack
    }

    fun clearResult() {
        result.setLength(0)
        invalidate()
    }

    /**
     * 数字键追加一位，其他键（删除）去掉最后一位
     */
    override fun receive(num: String) {
        // Any string other than a single digit counts as a delete, so a multi-character key label
        // removes the last digit instead of being appended.
        if (num.length == 1 && num[0].isDigit()) {
            if (result.length < passwordLength) {
                result.append(num)
                invalidate()
                // Fires only on the step to full length, such as the sixth append; deleting and
                // re-entering a digit fires it again.
                if (result.length == passwordLength) {
                    inputCallBack?.onInputFinish(result.toString())
                }
            }
        } else if (result.isNotEmpty()) {
            result.deleteCharAt(result.length - 1)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Padding is taken off first, so a 360 px view with 30 px padding on each side gets six 50
        // px cells.
        val cellWidth = (width - paddingLeft - paddingRight).toFloat() / passwordLength
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        for (i in 0 until passwordLength) {
            val left = paddingLeft + i * cellWidth
            canvas.drawRect(left, top, left + cellWidth, bottom, borderPaint)
            if (i < result.length) {
                // The dot radius is an eighth of the cell's shorter side, so dots stay round in
                // wide or tall cells.
                canvas.drawCircle(left + cellWidth / 2, (top + bottom) / 2, minOf(cellWidth, bottom - top) / 8, dotPaint)
            }
        }
    }
}
