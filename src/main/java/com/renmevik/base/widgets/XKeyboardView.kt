/*
 * Draws a custom soft keyboard on top of the platform KeyboardView and turns its key presses into
 * three callbacks. The view registers itself as its own action listener, so each key event lands
 * in onKey, which hands delete, shift and character codes to the one IOnKeyboardListener set by
 * setIOnKeyboardListener. onDraw lets the base class paint all keys, then paints over the delete
 * key, the shift key and codes 73 and 79 with their own backgrounds, icon or label. Drawables and
 * colours are read from XML attributes once, at construction.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

import com.renmevik.base.R
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.utils.AndroidUtils

class XKeyboardView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : KeyboardView(context, attrs, defStyleAttr), KeyboardView.OnKeyboardActionListener {
    /**
     * Stays null until setIOnKeyboardListener is called; each forward uses ?. so events before
     * that are dropped.
     */
    private var mOnKeyboardListener: IOnKeyboardListener? = null
    private var mDeleteDrawable: Drawable? = null
    /**
     * Tint applied to the delete icon with SRC_IN, so only the icon's alpha shape is kept and
     * filled with this colour.
     */
    private var mDeleteColor= Color.WHITE
    private val sb = StringBuilder()

    /**
     * Paint and Rect are reused on every onDraw pass rather than allocated per frame.
     */
    private val paint = Paint()
    private val rect = Rect()
    private var keyBackgroundDrawable:Drawable? = null
    /**
     * Background for the shift key and codes 73 and 79.
     */
    private var mEnableDrawable:Drawable? = null

    init {
        val array = context.obtainStyledAttributes(
                attrs, R.styleable.XKeyboardView, defStyleAttr,0)
        mDeleteDrawable = array.getDrawable(R.styleable.XKeyboardView_deleteDrawable)
        mDeleteColor = array.getColor(R.styleable.XKeyboardView_deleteColor, resources.getColor(R.color.common_text_black_title))
        keyBackgroundDrawable = array.getDrawable(R.styleable.XKeyboardView_deleteBackground)
        mEnableDrawable = array.getDrawable(R.styleable.XKeyboardView_enableBackground)
        // Recycling returns the pooled TypedArray; reads must all happen before this.
        array.recycle()

        isEnabled = true
        // Turns off the popup preview shown above a pressed key.
        isPreviewEnabled = false

        // Routes the base class's key events to this view's own onKey.
        this.setOnKeyboardActionListener(this)
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
    }

    /**
     * Runs after super.onDraw, so what is drawn here covers the default key faces.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val keyBoard = keyboard
        keyBoard.keys.forEach {
            when {
                //del删除键
                it.codes[0] == Keyboard.KEYCODE_DELETE ->{
                    // Key coordinates are relative to the keyboard, so the view padding is added
                    // to place the background in view space.
                    keyBackgroundDrawable?.setBounds(it.x + paddingLeft, it.y + paddingTop, it.x + it.width + paddingLeft, it.y + it.height + paddingTop)
                    keyBackgroundDrawable?.draw(canvas!!)
                    // The icon is drawn after the background so it sits on top.
                    drawDeleteButton(it,canvas!!)
                }
                //"I"、"O"键与shift键
                it.codes[0] == 73 || it.codes[0] == 79 || it.codes[0] == Keyboard.KEYCODE_SHIFT -> {
                    mEnableDrawable?.setBounds(it.x + paddingLeft, it.y + paddingTop, it.x + it.width + paddingLeft, it.y + it.height + paddingTop)
                    mEnableDrawable?.draw(canvas!!)
                    // Keys with no label get only the background.
                    it.label?.let { label ->
                        paint.textSize = AndroidUtils.dip2Px(context, 18f)
                        paint.color = context.getColorExt(R.color.common_gray_14)
                        rect.set(it.x + paddingLeft, it.y + paddingTop, it.x + it.width + paddingLeft, it.y + it.height + paddingTop)
                        val fontMetrics = paint.fontMetricsInt
                        // Centres the text vertically, as fontMetrics.top is negative; with top 0,
                        // bottom 60, fm.top -20 and fm.bottom 5 the baseline is (60 - 5 + 20) / 2
                        // = 37.
                        val baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2
                        paint.textAlign = Paint.Align.CENTER
                        canvas?.drawText(label.toString(), rect.centerX().toFloat(), baseline.toFloat(), paint)
                    }
                }
            }
        }
    }

    /** 绘制单个Key的背景 */
    private fun drawKeyBackground(key: Keyboard.Key, canvas: Canvas, bgColor: Int) {
        val mDrawable = ColorDrawable(bgColor)
        mDrawable.setBounds(key.x, key.y + paddingTop, key.x + key.width, key.y + paddingTop + key.height)
        mDrawable.draw(canvas)
    }

    /** 绘制单个Key删除按钮的图标 */
    private fun drawDeleteButton(currentKey: Keyboard.Key, canvas: Canvas) {
        if (mDeleteDrawable == null) return
        val iw = if (mDeleteDrawable != null) mDeleteDrawable!!.intrinsicWidth else null
        val ih = if (mDeleteDrawable != null) mDeleteDrawable!!.intrinsicHeight else null
        var maxH = ih
        var maxW = iw
        val mKeyWidth = currentKey.width
        val mKeyHeight = currentKey.height // 拿到宽高
        // Integer scaling that keeps the aspect ratio: a 48x36 icon on an 80x60 key becomes 40
        // wide and 36*40/48 = 30 high; 30 is not over 60/2, so the second check leaves it.
        if (maxW!! > mKeyWidth / 2) { // 如果图标宽度大于按钮宽度的一半，则以按钮宽度的一半为基准
            maxH = ih!! * (mKeyWidth / 2) / iw!!
            maxW = mKeyWidth / 2
        }

        if (maxH!! > mKeyHeight / 2) {
            maxW = iw!! * (mKeyHeight / 2) / ih!!
            maxH = mKeyHeight / 2
        }

        // 获得图标的实际位置
        val pl = currentKey.x + (currentKey.width - maxW) / 2
        // That example gives pl = x + 20 and pt = y + 15 + paddingTop, centring the icon in the
        // key.
        val pt = (currentKey.y + (currentKey.height - maxH) / 2) + paddingTop
        val canvasRect = Rect(pl, pt, pl + maxW, pt + maxH)
        // A zero-size key or icon gives an empty rect and nothing is drawn.
        if (!canvasRect.isEmpty) {
            mDeleteDrawable?.bounds = canvasRect.run {
                Rect(left, top, right, bottom)
            }
            mDeleteDrawable?.setColorFilter(mDeleteColor,PorterDuff.Mode.SRC_IN)
            mDeleteDrawable?.draw(canvas)
        }
    }

    /**
     * Only primaryCode is used; for any code not matched above, the integer becomes one Char by
     * its UTF-16 value.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        when(primaryCode){
            Keyboard.KEYCODE_SHIFT ->{ //shift键
                mOnKeyboardListener?.onShiftKeyEvent()
            }
            Keyboard.KEYCODE_DELETE -> mOnKeyboardListener?.onDeleteKeyEvent()
            // These codes are drawn specially but send no callback.
            73,79 -> {}
            else -> mOnKeyboardListener?.onInsertKeyEvent(primaryCode.toChar().toString())
        }
    }

    fun setIOnKeyboardListener(listener: IOnKeyboardListener) {
        this.mOnKeyboardListener = listener
    }

    interface IOnKeyboardListener {
        /** 插入按键字符 */
        fun onInsertKeyEvent(text: String)
        /** shift键 */
        fun onShiftKeyEvent()
        /** 删除键 */
        fun onDeleteKeyEvent()
    }

    /**
     * The same callbacks under the names the older screens use: a delete key is told to onDelete, onDeleteKey,
     * onBackspace and onKeyboardDone, a character to onInsert, onInsertKey, onKeyInput and onKeyboardInput. Each
     * does nothing unless overridden; shift does nothing.
     */
    abstract class KeyboardListener : IOnKeyboardListener {
        open fun onDelete() {}
        open fun onDeleteKey() {}
        open fun onBackspace() {}
        open fun onKeyboardDone() {}
        open fun onInsert(text: String) {}
        open fun onInsertKey(text: String) {}
        open fun onKeyInput(text: String) {}
        open fun onKeyboardInput(text: String) {}

        /**
         * Each character fans out to the four legacy insert methods in this order.
         */
        override fun onInsertKeyEvent(text: String) {
            onInsert(text); onInsertKey(text); onKeyInput(text); onKeyboardInput(text)
        }

        override fun onShiftKeyEvent() {}

        override fun onDeleteKeyEvent() {
            onDelete(); onDeleteKey(); onBackspace(); onKeyboardDone()
        }
    }

    /**
     * Press, release, text and swipe events are ignored.
     */
    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    override fun onText(text: CharSequence?) {}
    override fun swipeDown() {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeUp() {}
}
