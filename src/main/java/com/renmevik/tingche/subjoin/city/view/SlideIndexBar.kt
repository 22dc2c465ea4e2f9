/*
 * Vertical index bar that draws a list of labels in equal-height rows and reports which row a
 * finger is over. The constructor reads the text size and colors from styled attributes, and
 * onSizeChanged divides the height into one slot per label. Both onDraw and onTouchEvent rely on
 * that slot height. On touch down or move, the y position maps to a clamped index, which is
 * highlighted, shown in an optional overlay TextView and passed to the listener. On up or cancel,
 * the highlight is cleared and the overlay hidden.
 */
package com.renmevik.tingche.subjoin.city.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renmevik.datepicker.R

class SlideIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private var mTopMargin: Float = 0.toFloat() //字母表距离顶端的坐标
    private var navigationBarHeight: Int = 0  //虚拟导航栏的高度
    private val DEFAULT_INDEX_ITEMS =
        arrayOf(
            "定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )

    private var listener: OnIndexTouchedChangeListener? = null
    /**
     * The value -1 means no row is touched; onDraw paints the row equal to this index with
     * mTouchedPaint.
     */
    private var mCurrentIndex = -1
    private var mTouchedPaint = Paint(Paint.ANTI_ALIAS_FLAG) //选中字母的画笔
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG) //绘制字母表列表的画笔
    private var mOverlayTextView: TextView? = null //显示滑动到位的textView
    private val mIndexItem =
        mutableListOf<String>()
    private var mItemHeight: Float = 0.toFloat() //索引字符的高度
    private var mHeight: Int = 0
    private var mWidth: Int = 0
    /**
     * Pixel size from cpIndexBarTextSize, or 0 when the attribute is unset.
     */
    private var mTextSize: Int = 0
    private var mTextColor: Int = 0
    private var mTextTouchedColor: Int = 0


    init {
        // Starts with the default labels; setIndexItems can replace them later.
        mIndexItem.addAll(DEFAULT_INDEX_ITEMS)
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SlideIndexBar,
            defStyleAttr,
            0
        )
        mTextSize = array.getDimensionPixelSize(
            R.styleable.SlideIndexBar_cpIndexBarTextSize,
            0
        )
        mTextColor = array.getColor(
            R.styleable.SlideIndexBar_cpIndexBarNormalTextColor,
            ContextCompat.getColor(context, R.color.black)
        )
        mTextTouchedColor = array.getColor(
            R.styleable.SlideIndexBar_cpIndexBarSelectedTextColor,
            ContextCompat.getColor(context, R.color.black)
        )
        mPaint.setTextSize(mTextSize.toFloat())
        mPaint.setColor(mTextColor)
        mTouchedPaint.setTextSize(mTextSize.toFloat())
        mTouchedPaint.setColor(mTextTouchedColor)
        array.recycle()

    }

    fun setNavigationBarHeight(height: Int) {
        this.navigationBarHeight = height
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = getWidth()
        // If the height changed by exactly the navigation bar height, the new height is used;
        // otherwise the larger of the current and old heights is kept. For example, with a 100px
        // bar, going from 1000 to 900 gives 900, but going from 1000 to 600 keeps 1000.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            mHeight = h
        } else {
            mHeight = Math.max(height, oldh)
        }
        // With 28 labels and mHeight 560, each slot is 20px and mTopMargin is (560 - 20*28)/2 = 0.
        mItemHeight = mHeight.toFloat() / mIndexItem.size
        mTopMargin = (mHeight - mItemHeight * mIndexItem.size) / 2
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        var i = 0
        mIndexItem.forEach {
            val fontMetrics = mPaint.getFontMetrics()
            // The x value centers the label horizontally. The y value is the baseline that
            // vertically centers the glyph box in row i: half the font height minus the descent,
            // plus the middle of the row. Metrics come from mPaint even for the highlighted row,
            // since both paints share mTextSize.
            canvas?.drawText(
                it,
                (mWidth - mPaint.measureText(it)) / 2,
                (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + mItemHeight * i + mItemHeight / 2 + mTopMargin,
                if (i == mCurrentIndex) mTouchedPaint else mPaint
            )
            i++
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This runs for every touch event, including each move, before the action is examined.
        performClick()
        val action = event?.action
        val y: Float
        var index: Int
        val length = mIndexItem.size
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            //按下和移动的时候
            //计算手指当前的位置
            y = event!!.y
            // The y value is measured from the view's top, and mTopMargin is not subtracted. For
            // example, y 95 with 20px rows gives index 4, and positions above or below the bar
            // clamp to the first or last label.
            index = (y / mItemHeight).toInt()
            //校检index到位
            if (index < 0) {
                index = 0
            } else if (index >= length) {
                index = length - 1
            }
            // Without a listener, nothing is highlighted or shown in the overlay, because
            // mCurrentIndex is updated only inside this block.
            if (listener != null) {
                //校检正确性
                if (index in 0..(length - 1) && index != mCurrentIndex) {
                    mCurrentIndex = index
                    if (null != mOverlayTextView) {
                        if (null != mOverlayTextView)
                            mOverlayTextView!!.visibility = View.VISIBLE
                        if (null != mOverlayTextView)
                            mOverlayTextView!!.text =
                                mIndexItem.get(mCurrentIndex)
                    }
                    listener!!.onIndexChange(mIndexItem.get(mCurrentIndex), mCurrentIndex)
                    invalidate()
                }
            }

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            //抬起和手指移动出界的情况下

            mCurrentIndex = -1
            if (null != mOverlayTextView)
                mOverlayTextView!!.visibility = View.GONE

            invalidate()
        }
        // Returning true for every action keeps the view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true

    }

    /**
     * Labels are replaced in place, but mItemHeight is recomputed only in onSizeChanged, so rows
     * keep the old label count's height until the next size change.
     */
    fun setIndexItems(items: MutableList<String>) {
        mIndexItem?.clear()
        mIndexItem?.addAll(items)
        invalidate()
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setOverlayTextView(overlay: TextView): SlideIndexBar {
        this.mOverlayTextView = overlay
        return this
    }

    /**
     * Wraps the lambda in an OnIndexTouchedChangeListener; a later call replaces the earlier
     * listener.
     */
    fun setOnIndexChangedListener(method: ((indexChar: String, position: Int) -> Unit)) {
        this.listener = object : OnIndexTouchedChangeListener {
            override fun onIndexChange(index: String, position: Int) {
                method(index, position)
            }
        }
    }


    override fun performClick(): Boolean {
        return super.performClick()
    }


    interface OnIndexTouchedChangeListener {
        fun onIndexChange(index: String, position: Int)
    }


}
