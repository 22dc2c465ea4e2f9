/*
 * Supplies an on-screen numeric keypad whose digit and delete buttons all pass their view tag
 * string to a single InputReceiver. Until setInputReceiver is called, presses are dropped, and a
 * later call replaces the earlier receiver. The hide area only sets this view to GONE and does not
 * notify the receiver.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renmevik.base.databinding.ViewPasswordInputBinding

/**
 * 自定义的密码输入框
 */
class PwdInputMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    // 接受输入
    private var inputReceiver: InputReceiver? = null

    /**
     * It is inflated unattached and then added in init, so the layout root becomes the only child
     * of this frame.
     */
    private val passwordBinding: ViewPasswordInputBinding = ViewPasswordInputBinding
        .inflate(LayoutInflater.from(context), this, false)

    init {
        addView(passwordBinding.root)
        initView()
    }


    /**
     * 初始化视图
     */
    private fun initView() {
        // 数字按钮监听事件
        passwordBinding.btn1.setOnClickListener(this)
        passwordBinding.btn2.setOnClickListener(this)
        passwordBinding.btn3.setOnClickListener(this)
        passwordBinding.btn4.setOnClickListener(this)
        passwordBinding.btn5.setOnClickListener(this)
        passwordBinding.btn6.setOnClickListener(this)
        passwordBinding.btn7.setOnClickListener(this)
        passwordBinding.btn8.setOnClickListener(this)
        passwordBinding.btn9.setOnClickListener(this)
        passwordBinding.btn0.setOnClickListener(this)
        passwordBinding.btnDel.setOnClickListener(this)
        passwordBinding.layoutHide.setOnClickListener {
            visibility = GONE
        }
    }


    /**
     * 统一点击事件
     */
    override fun onClick(v: View) {
        // Throws if a clicked view has no String tag. The delete button also comes through here,
        // so the receiver must tell its tag apart from the digits.
        val num = v.tag as String
        inputReceiver?.receive(num)
    }

    /**
     * 设置键盘输入事件
     */
    fun setInputReceiver(receiver: InputReceiver) {
        inputReceiver = receiver
    }

    interface InputReceiver {
        fun receive(num: String)
    }
}
