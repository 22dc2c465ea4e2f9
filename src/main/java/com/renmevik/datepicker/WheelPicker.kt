/*
 * Lays items out on a vertical axis where item i sits i * mItemHeight below the centre line,
 * shifted by mScrollOffsetY, so an offset of -p * mItemHeight centres item p. Touch drags change
 * the offset directly. On release, a Scroller takes over, by fling or by a short settle, and its
 * end is snapped to a whole item, while computeScroll advances it each frame. When the Scroller
 * finishes, onScrollFinished turns the offset back into a position and calls the listener.
 * onMeasure sets mItemHeight, which every offset depends on, and resets the offset from
 * mCurrentPosition.
 */
package com.renmevik.datepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import java.text.Format
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 滚轮选择器：选中项居中显示，上下各显示 halfVisibleItemCount 项；
 * 滚动停止后选中最接近中线的一项并回调 OnWheelChangeListener
 */
open class WheelPicker<T> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds the copy made by setDataList, so later changes to the caller's list do not reach the
     * wheel.
     */
    private var mDataList: List<T> = ArrayList()
    private var mDataFormat: Format? = null

    private var mTextColor = Color.BLACK
    private var mTextSize = sp(15f)
    private var mSelectedItemTextColor = Color.BLACK
    private var mSelectedItemTextSize = sp(18f)
    private var mIndicatorText: String? = null
    private var mIndicatorTextColor = Color.BLACK
    private var mIndicatorTextSize: Int? = null
    /**
     * Number of items shown above and below the centre; the measured height fits 2n+1 rows, e.g. 5
     * for the default 2.
     */
    private var mHalfVisibleItemCount = 2
    private var mItemWidthSpace = dp(10f)
    private var mItemHeightSpace = dp(8f)
    private var mZoomInSelectedItem = true
    private var mIsCyclic = false
    private var mIsTextGradual = true
    private var mIsShowCurtain = true
    private var mCurtainColor = Color.WHITE
    private var mIsShowCurtainBorder = false
    private var mCurtainBorderColor = Color.LTGRAY
    /**
     * When set, onMeasure measures only this text instead of every item.
     */
    private var mItemMaximumWidthText: String? = null

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val mIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.LEFT }

    /**
     * Starts at 1 so dividing by it is safe before the first measure, and onMeasure keeps it at 1
     * or more.
     */
    private var mItemHeight = 1
    private var mCurrentPosition = 0
    /**
     * Non-cyclic wheels keep this between 0 (first item centred) and minOffset (last item
     * centred); cyclic wheels let it go beyond that range.
     */
    private var mScrollOffsetY = 0
    private var mLastTouchY = 0f
    private val mScroller = Scroller(context)
    private var mTracker: VelocityTracker? = null
    /**
     * Releases slower than this system minimum do not fling; they only settle to the nearest item.
     */
    private val mMinFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val mMaxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    private var mOnWheelChangeListener: OnWheelChangeListener<T>? = null

    interface OnWheelChangeListener<T> {
        fun onWheelSelected(item: T, position: Int)
    }

    private fun sp(value: Float) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()

    private fun dp(value: Float) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    fun setDataList(dataList: List<T>) {
        mDataList = ArrayList(dataList)
        // A new list shorter than the current position moves the selection to the last item, or to
        // 0 when the list is empty, without calling the listener.
        if (mCurrentPosition >= mDataList.size) {
            mCurrentPosition = max(0, mDataList.size - 1)
        }
        // Stops any running scroll, so computeScroll cannot later overwrite the new offset or
        // report a stale position.
        mScroller.forceFinished(true)
        // Uses the current mItemHeight; the requestLayout below lets onMeasure recompute both for
        // the new items.
        mScrollOffsetY = -mCurrentPosition * mItemHeight
        requestLayout()
        invalidate()
    }

    fun getDataList(): List<T> = mDataList

    fun setDataFormat(dataFormat: Format) {
        mDataFormat = dataFormat
        invalidate()
    }

    /**
     * 绘制时显示的文字，子类可重写
     */
    open fun getPaintText(data: T): String = mDataFormat?.format(data) ?: data.toString()

    fun setItemMaximumWidthText(text: String) {
        mItemMaximumWidthText = text
        requestLayout()
    }

    fun setOnWheelChangeListener(listener: OnWheelChangeListener<T>?) {
        mOnWheelChangeListener = listener
    }

    fun getCurrentPosition(): Int = mCurrentPosition

    fun setCurrentPosition(position: Int) {
        setCurrentPosition(position, true)
    }

    /**
     * 越界的位置被忽略；位置改变（非平滑）或平滑滚动停止后回调
     */
    fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        // Out-of-range positions, including every position on an empty list, are ignored without a
        // callback.
        if (position < 0 || position >= mDataList.size) {
            return
        }
        // e.g. position 3 with 40 px items targets an offset of -120.
        val target = -position * mItemHeight
        mScroller.forceFinished(true)
        // Animates only after a real measure (mItemHeight above 1) and when the offset would
        // change; otherwise it jumps straight to the target.
        if (smoothScroll && mItemHeight > 1 && target != mScrollOffsetY) {
            // When this 300 ms scroll ends, onScrollFinished sets the position and calls the
            // listener.
            mScroller.startScroll(0, mScrollOffsetY, 0, target - mScrollOffsetY, 300)
            postInvalidateOnAnimation()
        } else {
            mScrollOffsetY = target
            // The jump path notifies only when the position actually changes.
            val changed = position != mCurrentPosition
            mCurrentPosition = position
            invalidate()
            if (changed) {
                mOnWheelChangeListener?.onWheelSelected(mDataList[position], position)
            }
        }
    }

    fun setTextColor(textColor: Int) {
        mTextColor = textColor
        invalidate()
    }

    /**
     * Text size feeds into row height and width, so a relayout is requested and not just a redraw.
     */
    fun setTextSize(textSize: Int) {
        mTextSize = textSize
        requestLayout()
    }

    fun setSelectedItemTextColor(selectedItemTextColor: Int) {
        mSelectedItemTextColor = selectedItemTextColor
        invalidate()
    }

    fun setSelectedItemTextSize(selectedItemTextSize: Int) {
        mSelectedItemTextSize = selectedItemTextSize
        requestLayout()
    }

    fun setIndicatorText(indicatorText: String?) {
        mIndicatorText = indicatorText
        requestLayout()
    }

    fun setIndicatorTextColor(indicatorTextColor: Int) {
        mIndicatorTextColor = indicatorTextColor
        invalidate()
    }

    /** Until set, the indicator follows the item text size. */
    fun setIndicatorTextSize(indicatorTextSize: Int) {
        mIndicatorTextSize = indicatorTextSize
        requestLayout()
    }

    fun setHalfVisibleItemCount(halfVisibleItemCount: Int) {
        mHalfVisibleItemCount = halfVisibleItemCount
        requestLayout()
    }

    fun setItemWidthSpace(itemWidthSpace: Int) {
        mItemWidthSpace = itemWidthSpace
        requestLayout()
    }

    fun setItemHeightSpace(itemHeightSpace: Int) {
        mItemHeightSpace = itemHeightSpace
        requestLayout()
    }

    fun setZoomInSelectedItem(zoomInSelectedItem: Boolean) {
        mZoomInSelectedItem = zoomInSelectedItem
        invalidate()
    }

    fun setCyclic(cyclic: Boolean) {
        mIsCyclic = cyclic
        invalidate()
    }

    fun setTextGradual(textGradual: Boolean) {
        mIsTextGradual = textGradual
        invalidate()
    }

    fun setShowCurtain(showCurtain: Boolean) {
        mIsShowCurtain = showCurtain
        invalidate()
    }

    fun setCurtainColor(curtainColor: Int) {
        mCurtainColor = curtainColor
        invalidate()
    }

    fun setShowCurtainBorder(showCurtainBorder: Boolean) {
        mIsShowCurtainBorder = showCurtainBorder
        invalidate()
    }

    fun setCurtainBorderColor(curtainBorderColor: Int) {
        mCurtainBorderColor = curtainBorderColor
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the larger of the two sizes, so rows are tall and wide enough whether or
        // not the selected item is drawn zoomed.
        mPaint.textSize = max(mTextSize, mSelectedItemTextSize).toFloat()
        val widthText = mItemMaximumWidthText
        // Without mItemMaximumWidthText, every item is formatted and measured, and an empty list
        // gives width 0.
        var textWidth = if (widthText != null) mPaint.measureText(widthText) else
            mDataList.map { mPaint.measureText(getPaintText(it)) }.maxOrNull() ?: 0f
        val indicator = mIndicatorText
        if (indicator != null) {
            mIndicatorPaint.textSize = (mIndicatorTextSize ?: mTextSize).toFloat()
            // The indicator's width is added so it fits beside the widest item.
            textWidth += mIndicatorPaint.measureText(indicator)
        }
        val fm = mPaint.fontMetrics
        // Row height is the font's ascent-to-descent span plus mItemHeightSpace above and below,
        // and at least 1, e.g. a 20 px span with 8 px spacing gives 36.
        mItemHeight = max(1, (fm.descent - fm.ascent).toInt() + mItemHeightSpace * 2)
        // Rebuilds the offset from the position so the current item stays centred when the row
        // height changes.
        mScrollOffsetY = -mCurrentPosition * mItemHeight
        val width = textWidth.toInt() + mItemWidthSpace * 2 + paddingLeft + paddingRight
        val height = mItemHeight * (mHalfVisibleItemCount * 2 + 1) + paddingTop + paddingBottom
        // resolveSize treats these as the wanted size and lets an exact or at-most spec replace or
        // cap them.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val centerX = (paddingLeft + width - paddingRight) / 2f
        // The curtain is a band one row high at the vertical centre, drawn beneath the text to
        // mark the selection.
        if (mIsShowCurtain) {
            mPaint.color = mCurtainColor
            mPaint.style = Paint.Style.FILL
            canvas.drawRect(0f, centerY - mItemHeight / 2f, width.toFloat(), centerY + mItemHeight / 2f, mPaint)
        }
        if (mIsShowCurtainBorder) {
            mPaint.color = mCurtainBorderColor
            // The border lines lie on the top and bottom edges of the centre band.
            canvas.drawLine(0f, centerY - mItemHeight / 2f, width.toFloat(), centerY - mItemHeight / 2f, mPaint)
            canvas.drawLine(0f, centerY + mItemHeight / 2f, width.toFloat(), centerY + mItemHeight / 2f, mPaint)
        }
        val size = mDataList.size
        if (size == 0) {
            return
        }
        // first is the item at the centre minus the half count and one spare, and last is 2n+3
        // items later, so rows partly visible at either edge are drawn; e.g. offset -130, 40 px
        // rows and n = 2 give floor(3.25) = 3, so first is 0 and last is 7.
        val first = floor(-mScrollOffsetY.toFloat() / mItemHeight).toInt() - mHalfVisibleItemCount - 1
        val last = first + mHalfVisibleItemCount * 2 + 3
        for (i in first..last) {
            // Cyclic wheels wrap indices with a non-negative modulo, e.g. -1 in a list of 10
            // becomes 9; other wheels skip indices outside the list.
            val index = if (mIsCyclic) ((i % size) + size) % size else i
            if (index < 0 || index >= size) {
                continue
            }
            // Item i's centre is i rows below the view centre, moved by the offset; with an offset
            // of -p * h, item p lands on the centre.
            val itemCenterY = centerY + i * mItemHeight + mScrollOffsetY
            val distance = abs(itemCenterY - centerY) / mItemHeight
            // An item within half a row of the centre counts as selected, so once the wheel has
            // settled exactly one row is highlighted.
            val selected = distance < 0.5f
            mPaint.textSize = (if (selected && mZoomInSelectedItem) mSelectedItemTextSize else mTextSize).toFloat()
            mPaint.color = if (selected) mSelectedItemTextColor else mTextColor
            if (mIsTextGradual && !selected) {
                // Alpha falls linearly with distance and reaches 0 at n+1 rows away, e.g. n = 2
                // and distance 1.5 give 255 - 127 = 128.
                val alpha = 255 - (distance / (mHalfVisibleItemCount + 1) * 255).toInt()
                mPaint.alpha = alpha.coerceIn(0, 255)
            }
            val fm = mPaint.fontMetrics
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // the item centre.
            canvas.drawText(getPaintText(mDataList[index]), centerX, itemCenterY - (fm.ascent + fm.descent) / 2, mPaint)
        }
        val indicator = mIndicatorText
        if (indicator != null) {
            mIndicatorPaint.color = mIndicatorTextColor
            mIndicatorPaint.textSize = (mIndicatorTextSize ?: mTextSize).toFloat()
            val fm = mIndicatorPaint.fontMetrics
            // The indicator is right-aligned inside the padding and item spacing, level with the
            // centre row.
            canvas.drawText(indicator, width - paddingRight - mItemWidthSpace - mIndicatorPaint.measureText(indicator),
                    centerY - (fm.ascent + fm.descent) / 2, mIndicatorPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled or empty wheels fall back to the default View handling.
        if (!isEnabled || mDataList.isEmpty()) {
            return super.onTouchEvent(event)
        }
        val tracker = mTracker ?: VelocityTracker.obtain().also { mTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent, such as a scrolling container, from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A touch stops a running fling or settle where it is, and no onScrollFinished
                // follows for it.
                mScroller.forceFinished(true)
                mLastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Finger movement in pixels maps one to one onto the offset, and non-cyclic drags
                // stop at the first and last items.
                mScrollOffsetY = clampOffset(mScrollOffsetY + (event.y - mLastTouchY).toInt())
                mLastTouchY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity is measured in pixels per second and capped at the system maximum.
                tracker.computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
                val velocity = tracker.yVelocity.toInt()
                if (abs(velocity) > mMinFlingVelocity) {
                    // The fling is bounded by the list ends, or by roughly half the Int range in
                    // each direction when cyclic.
                    mScroller.fling(0, mScrollOffsetY, 0, velocity, 0, 0,
                            if (mIsCyclic) Int.MIN_VALUE / 2 else minOffset(),
                            if (mIsCyclic) Int.MAX_VALUE / 2 else 0)
                    // Moving the fling's end to a whole-row offset makes it come to rest with an
                    // item centred.
                    mScroller.finalY = snap(mScroller.finalY)
                } else {
                    // A slow release settles to the nearest item over the Scroller's default
                    // duration.
                    mScroller.startScroll(0, mScrollOffsetY, 0, snap(mScrollOffsetY) - mScrollOffsetY)
                }
                postInvalidateOnAnimation()
                // The tracker is released after each gesture, and a new one is obtained on the
                // next event.
                tracker.recycle()
                mTracker = null
            }
        }
        // Consuming the whole gesture keeps later MOVE and UP events coming to this view.
        return true
    }

    override fun computeScroll() {
        // Returns false once the scroller has finished, so frames between scrolls do nothing.
        if (mScroller.computeScrollOffset()) {
            mScrollOffsetY = mScroller.currY
            if (mScroller.isFinished) {
                // The final offset is applied first, so onScrollFinished works from the resting
                // offset.
                onScrollFinished()
            } else {
                postInvalidateOnAnimation()
            }
            invalidate()
        }
    }

    /**
     * The offset that centres the last item, e.g. -360 for 10 items of 40 px.
     */
    private fun minOffset() = -(mDataList.size - 1) * mItemHeight

    private fun clampOffset(offset: Int) = if (mIsCyclic) offset else offset.coerceIn(minOffset(), 0)

    /**
     * Rounds to the nearest multiple of the row height and then clamps, e.g. -130 with 40 px rows
     * becomes -120.
     */
    private fun snap(offset: Int) = clampOffset((offset.toFloat() / mItemHeight).roundToInt() * mItemHeight)

    private fun onScrollFinished() {
        val size = mDataList.size
        if (size == 0) {
            return
        }
        // Rounding tolerates an offset a few pixels off, e.g. -118 with 40 px rows gives 3; in
        // cyclic mode raw can be any integer.
        val raw = -(mScrollOffsetY.toFloat() / mItemHeight).roundToInt()
        // Wraps into 0..size-1 even for negative raw values, e.g. -2 in a list of 10 becomes 8.
        val position = ((raw % size) + size) % size
        // Resetting the offset to the wrapped position keeps a cyclic wheel's offset near the list
        // range after long spins.
        mScrollOffsetY = -position * mItemHeight
        mCurrentPosition = position
        // Called after every finished scroll, whether or not the position changed.
        mOnWheelChangeListener?.onWheelSelected(mDataList[position], position)
    }
}
