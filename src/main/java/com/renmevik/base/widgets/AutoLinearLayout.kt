/*
 * A View that draws a fixed clock-style dial in the primary colour. It draws two filled circles in
 * the bottom corners, a 300 px ring centred on the canvas, and text arched above the centre. It
 * adds 60 tick marks with the numbers 1 to 12, a centre hub and one hand. All sizes are fixed
 * pixel values, so the dial does not scale with the view. One shared mPaint switches between fill
 * and stroke during each draw.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.renmevik.base.R

class AutoLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val mPaint : Paint
    private val mColor = context.resources.getColor(R.color.colorPrimary)

    init{
        mPaint =  Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = mColor
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = width
        val height = height
        // Filled on every draw. mPaint is set to STROKE below, so the style is reset here first.
        mPaint.style = Paint.Style.FILL
        // Centred on the bottom-left and bottom-right corners with radius 60, so only a quarter of
        // each circle is visible.
        canvas?.drawCircle(0f, height/1f, 60f, mPaint)
        canvas?.drawCircle(width/1f, height/1f, 60f, mPaint)
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        // Moves the origin to the canvas centre; every later coordinate is relative to it.
        canvas?.translate(canvas.width/2f, canvas.height/2f)
        canvas?.drawCircle(0f, 0f, 300f, mPaint)
        // The save and restore confine the text offset, so the ticks still use the centre as
        // origin.
        canvas?.save()
        canvas?.translate(-170f, -175f)
        val path = Path()
        // Offset by -170, this 340 px box is centred horizontally. An arc starting at -180° and
        // sweeping 180° is its top half, so the text follows a radius-170 arch over the centre.
        path.addArc(RectF(0f, 0f, 340f, 340f), -180f, 180f)
        var mTextPaint = Paint(mPaint)
        mTextPaint.textSize = 40f
        mTextPaint.strokeWidth = 1f
        canvas?.drawTextOnPath("http://www.sample-site.example", path, 0f, 0f, mTextPaint)
        canvas?.restore()
        // The rotation is clockwise, so the ring point (0, 300), which starts at 6 o'clock, moves
        // to 1 o'clock. That puts the first label, 1, there. Each later step adds 6°, so i = 55
        // lands at 12 o'clock with label 55/5+1 = 12.
        canvas?.rotate(210f)
        mTextPaint = Paint(mPaint)
        mTextPaint.strokeWidth = 1f
        mTextPaint.textSize = 20f
        for (i in 0..59) {
            // Every fifth tick is 20 px long and labelled; the others are 10 px and drawn with the
            // 1 px text paint.
            if (i % 5 == 0) {
                canvas?.drawLine(0f, 300f, 0f, 320f, mPaint)
                // The x offset of -4 roughly centres a digit on the tick.
                canvas?.drawText("${(i / 5 + 1)}", -4.0f, 345f, mTextPaint)
            } else {
                canvas?.drawLine(0f, 300f, 0f, 310f, mTextPaint)
            }
            canvas?.rotate(360 / 60f, 0f, 0f)
        }
        mTextPaint.color = Color.GRAY
        mTextPaint.strokeWidth = 4f
        // A grey 7 px ring, then a filled 5 px primary-coloured dot on top, forms the hub.
        canvas?.drawCircle(0f, 0f, 7f, mTextPaint)
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.color = context.resources.getColor(R.color.colorPrimary)
        canvas?.drawCircle(0f, 0f, 5f, mTextPaint)
        // The loop adds a full 360°, so the canvas is still turned 210°. This line, running from
        // 20 px below the centre to 250 px above it, therefore points towards 7 o'clock.
        canvas?.drawLine(0f, 20f, 0f, -250f, mPaint)
    }

}
