/*
 * A URLSpan whose click hands its url to a replaceable listener instead of taking the default
 * URLSpan action.
 */
package com.renmevik.base.utils

import android.text.style.URLSpan
import android.view.View

/**
 * 点击时把链接交给监听者处理，而不是默认打开；监听为空时点击无反应
 */
class CustomTextUrlSpan(url: String, private var listener: OnCustomTextUrlSpanClickListener?) : URLSpan(url) {

    /**
     * Replaces URLSpan's default behaviour, which starts an ACTION_VIEW intent for the url.
     */
    override fun onClick(widget: View) {
        listener?.onUrlSpanClick(url)
    }

    fun setUrlSpanClickListener(listener: OnCustomTextUrlSpanClickListener?) {
        this.listener = listener
    }

    interface OnCustomTextUrlSpanClickListener {
        fun onUrlSpanClick(url: String?)
    }
}
