/*
 * Splits a TextView's current text into two parts and gives each an AbsoluteSizeSpan, then
 * replaces the view's text with the result. The dp variants convert sizes through
 * AndroidUtils.dip2Px, and the px variant uses them as given. It is a lazy singleton.
 */
package com.renmevik.base.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

class TextViewUtils private constructor() {

    companion object {
        val instance: TextViewUtils by lazy {
            TextViewUtils()
        }

        /**
         * The JVM name instance keeps this function from clashing with the property's generated
         * getInstance getter.
         */
        @JvmName("instance")
        fun getInstance() = instance
    }

    /**
     * 前 len 个字符使用 firstSize，其余使用 secondSize（dp）
     */
    fun spannableTextSmallToBig(
        mContext: Context,
        text: TextView,
        len: Int,
        firstSize: Int,
        secondSize: Int
    ) {
        // The text is taken as a plain String, so spans already on the view are dropped.
        val s = text.text.toString()
        val spannableString = SpannableString(s)
        val span1 = AbsoluteSizeSpan(AndroidUtils.dip2Px(mContext, firstSize).toInt())
        val span2 = AbsoluteSizeSpan(AndroidUtils.dip2Px(mContext, secondSize).toInt())
        // For "¥100" with len 1, "¥" gets firstSize and "100" gets secondSize. len must be within
        // 0..length.
        spannableString.setSpan(span1, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(span2, len, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text.text = spannableString
    }

    /**
     * 末尾 lastLength 个字符使用 secondSize，其余使用 firstSize（dp）
     */
    fun spannableTextBigToSmall(
        mContext: Context,
        text: TextView,
        lastLength: Int,
        firstSize: Int,
        secondSize: Int
    ) {
        val s = text.text.toString()
        // Empty text returns at once, leaving the view unchanged.
        if (s.isEmpty()) return
        val spannableString = SpannableString(s)
        val span1 = AbsoluteSizeSpan(AndroidUtils.dip2Px(mContext, firstSize).toInt())
        val span2 = AbsoluteSizeSpan(AndroidUtils.dip2Px(mContext, secondSize).toInt())
        // For "100.00" with lastLength 3, "100" gets firstSize and ".00" gets secondSize.
        // lastLength greater than the length gives a negative index.
        spannableString.setSpan(span1, 0, s.length - lastLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            span2,
            s.length - lastLength,
            s.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text.text = spannableString
    }

    /**
     * 末尾 lastLength 个字符使用 secondSize，其余使用 firstSize（px）
     */
    fun spannableTextBigToSmallPx(
        text: TextView,
        lastLength: Int,
        firstSize: Int,
        secondSize: Int
    ) {
        val s = text.text.toString()
        if (s.isEmpty()) return
        val spannableString = SpannableString(s)
        // AbsoluteSizeSpan's int constructor reads the size as pixels.
        val span1 = AbsoluteSizeSpan(firstSize)
        val span2 = AbsoluteSizeSpan(secondSize)
        spannableString.setSpan(span1, 0, s.length - lastLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            span2,
            s.length - lastLength,
            s.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text.text = spannableString
    }
}
