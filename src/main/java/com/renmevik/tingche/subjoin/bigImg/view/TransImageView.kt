/*
 * Handles every touch itself. The down position is remembered and the parent is told not to
 * intercept; the parent gets control back on a second finger, or on a move that does not go down
 * before any pull has started. A downward single-finger move shifts and shrinks the image and
 * reports the pull ratio. On lift the view calls onClose, animates back and calls onCancel, or
 * performs a plain click when no pull happened.
 */
package com.renmevik.tingche.subjoin.bigImg.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.renmevik.tingche.subjoin.bigImg.listener.OnPullCloseListener

/**
 * 可下拉关闭的大图：单指下拉时图片随手指下移并缩小，松手时下拉超过高度的 1/4 则关闭，否则复位
 */
class TransImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var pullCloseListener: OnPullCloseListener? = null

    /**
     * Raw screen Y, which the view's own translationY does not shift.
     */
    private var downY = 0f

    private var pulling = false

    fun setOnPullCloseListener(listener: OnPullCloseListener?) {
        pullCloseListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                pulling = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 多指时不算下拉
                reset()
                if (pulling) {
                    pullCloseListener?.onCancel()
                    pulling = false
                }
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (event.pointerCount == 1 && dy > 0) {
                    pulling = true
                    val range = pullRange(dy)
                    translationY = dy
                    // Shrinks by half the ratio: on a 1000 px view a 300 px pull gives range 0.3
                    // and scale 0.85, and a full pull bottoms out at 0.5.
                    scaleX = 1 - range / 2
                    scaleY = 1 - range / 2
                    pullCloseListener?.onPull(range)
                } else if (!pulling) {
                    // 向上或横向滑动交还给父控件（翻页）
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pulling) {
                    // A cancel always resets; a lift closes only past a quarter of the height,
                    // e.g. more than 250 px on a 1000 px view.
                    if (event.actionMasked == MotionEvent.ACTION_UP && event.rawY - downY > closeDistance()) {
                        pullCloseListener?.onClose()
                    } else {
                        reset()
                        pullCloseListener?.onCancel()
                    }
                    pulling = false
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        // Consuming the down keeps the move and up events of the gesture coming here.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Before layout the height is 0, so the screen height is used instead.
     */
    private fun closeDistance(): Float = (if (height > 0) height else resources.displayMetrics.heightPixels) / 4f

    /**
     * 下拉比例 0..1，以高度为满程
     */
    private fun pullRange(dy: Float): Float {
        val full = if (height > 0) height.toFloat() else resources.displayMetrics.heightPixels.toFloat()
        return (dy / full).coerceIn(0f, 1f)
    }

    private fun reset() {
        animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start()
    }
}
