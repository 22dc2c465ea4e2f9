/*
 * Clips this layout and its children to a rounded rectangle inset by the padding, with 20 px
 * corners by default. On every frame, draw rebuilds the clip path from the size stored by
 * onSizeChanged and clips to it. dispatchDraw then masks the children's layer with the same path
 * using DST_IN.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

class RadiusRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val radii = floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f)

    // 裁剪区域
    private var mClipPath = Path()
    private var mPaint = Paint()
    // 边缘偏移
    private var mEdgeFix = 10
    private var mLayer = RectF()

    init {
        mPaint.color = Color.WHITE
        mPaint.isAntiAlias = true
    }

    /**
     * 当大小变化时
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stored here because saveLayer and refreshRegion read the size from this rect rather than
        // from width and height.
        mLayer.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    /**
     * 分发绘制
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.saveLayer(mLayer, null, Canvas.ALL_SAVE_FLAG)

        super.dispatchDraw(canvas)

        // DST_IN keeps layer pixels only where the path is painted, which removes child pixels
        // outside the rounded corners.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL
        canvas?.drawPath(mClipPath, mPaint)

        canvas?.restore()

        mPaint.color = Color.RED
        val border = RectF(0f, 0f, width.toFloat(), height.toFloat())
        mPaint.style = Paint.Style.FILL_AND_STROKE
        canvas?.drawRoundRect(border, 20f, 20f, mPaint)
    }

    /**
     * 刷新区域
     */
    private fun refreshRegion() {
        // Sizes are cut to whole pixels. For a 200x100 view with 8 px padding, the rectangle runs
        // from (8,8) to (192,92).
        val w = mLayer.width().toInt().toFloat()
        val h = mLayer.height().toInt().toFloat()

        mClipPath.reset()

        // 设置圆角路径
        mClipPath.addRoundRect(
            RectF(
                paddingLeft.toFloat(), paddingTop.toFloat(), w - paddingRight, h - paddingBottom
            ), radii, Path.Direction.CW
        )

        // 在区域外侧移动路径点，修正边缘
        mClipPath.moveTo(-mEdgeFix.toFloat(), -mEdgeFix.toFloat())
        mClipPath.moveTo(w + mEdgeFix, h + mEdgeFix)
    }

    fun setRadius(radius: Int) {
        for (i in radii.indices) {
            radii[i] = radius.toFloat()
        }
        // This only invalidates; the next draw rebuilds the path with the new radii.
        invalidate()
    }

    override fun draw(canvas: Canvas?) {
        refreshRegion()
        canvas?.save()
        canvas?.clipPath(mClipPath)
        super.draw(canvas)
        canvas?.restore()
    }
}
