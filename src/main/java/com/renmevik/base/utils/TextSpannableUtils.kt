/*
 * Builds a SpannableStringBuilder over a plain string and colors given character ranges with
 * ForegroundColorSpan. It is a singleton, created lazily on first access to instance. Ranges are
 * half-open [start, end) character indices, and they must lie inside the string.
 */
package com.renmevik.base.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.renmevik.base.R
import com.renmevik.base.ext.getColorExt

class TextSpannableUtils private constructor(){
    companion object {
        val instance: TextSpannableUtils by lazy {
            TextSpannableUtils()
        }
    }

    /** 前后两段文字分别着色 */
    fun styleUserService(
        context: Context,
        string: String,
        firstEnd: Int,
        secondEnd: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(string)
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val foregroundColorSpan =
            ForegroundColorSpan(context.resources.getColor(R.color.common_text_hint_gray))
        // 有两种文字颜色变换
        val foregroundColorSpan1 =
            ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary))
        // For "abcdef" with firstEnd 3 and secondEnd 6, "abc" gets the hint gray and "def" gets
        // the primary color.
        builder.setSpan(foregroundColorSpan, 0, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Inclusive-inclusive means text inserted later at either edge of the second range also
        // takes the primary color.
        builder.setSpan(
            foregroundColorSpan1,
            firstEnd,
            secondEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return builder

    }

    /** 设置文字局部颜色 */
    fun styleColor(
        context: Context,
        string: String,
        startIndex: Int,
        endIndex: Int,
        colorRes: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(string)
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val foregroundColorSpan =
            ForegroundColorSpan(context.getColorExt(colorRes))
        // Colors only [startIndex, endIndex). Indices outside 0..length, or start after end, make
        // setSpan throw IndexOutOfBoundsException.
        builder.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder

    }


}
