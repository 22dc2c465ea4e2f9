/*
 * A button that, on tap, asks a caller's callback to send a verification code and, if it returns
 * true, disables itself and counts down once per second before restoring its label and colours.
 * The countdown is a Runnable posted to a Handler; mCount and mTicking keep its state, so the
 * count pauses while detached and resumes on reattach.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.renmevik.base.R
import com.renmevik.base.ext.onClick

class VerifyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var mHandler: Handler

    init {
        this.text = context.resources.getString(R.string.verify_code)
        this.mHandler = Handler()
    }

    /**
     * Seconds left in the current countdown; resetCounter sets it back to 60.
     */
    private var mCount = 60

    private var mTicking = false

    // The button has no background of its own, so the count is drawn in grey on the screen's white
    // and the theme's text colours come back with 获取验证码.
    private val normalTextColors = textColors

    interface OnVerifyBtnClick{
        fun onClick(): Boolean
    }

    private var onVerifyBtnClick: OnVerifyBtnClick? = null

    private val countDown = object : Runnable {
        override fun run() {
            text = "${mCount}s"
            setTextColor(resources.getColor(R.color.common_text_gray))
            isEnabled = false
            // Starting from 60 the runnable runs 61 times, showing "60s" down to "0s"; the run
            // that shows "0s" resets at once, so that text is replaced in the same pass.
            if (mCount > 0) {
                mHandler.postDelayed(this, 1000)
                mCount--
            } else resetCounter()
        }
    }

    private fun requestSendVerifyNumber() {
        onVerifyBtnClick?.let {
            if (it.onClick()) {
                mTicking = true
                mHandler.postDelayed(countDown, 0)
            }
        }
    }

    /**
     * need to clear handler callback
     */
    fun clearCountDown() {
        // Null removes every pending callback and message on this handler; mCount, the label and
        // the disabled state are left as they are.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacks(countDown)
        mTicking = false
    }

    override fun onDetachedFromWindow() {
        mHandler.removeCallbacks(countDown)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mTicking) {
            mHandler.removeCallbacks(countDown)
            // Resumes one second later from the saved mCount; removing first keeps only one
            // countdown pending.
            mHandler.postDelayed(countDown, 1000)
        }
    }

    private fun resetCounter() {
        isEnabled = true
        setTextColor(normalTextColors)
        text = resources.getString(R.string.verify_code)
        mCount = 60
        mTicking = false
    }

    fun setOnVerifyBtnClick(onVerifyBtnClick: OnVerifyBtnClick) {
        onClick {
            requestSendVerifyNumber()
        }
        this.onVerifyBtnClick = onVerifyBtnClick
    }
    /**
     * A false return from the lambda starts no countdown, as with the interface overload.
     */
    fun setOnVerifyBtnClick(method: () -> Boolean) {
        onVerifyBtnClick = object : OnVerifyBtnClick{
            override fun onClick(): Boolean {
                return method()
            }
        }
        onClick {
            requestSendVerifyNumber()
        }
    }

}
