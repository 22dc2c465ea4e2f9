/*
 * Shows a price with a leading ¥, adding the prefix when it is missing, and can draw that first
 * character at its own pixel size. The constructor and setPrice run the same steps in order: make
 * sure there is text, make sure it has the prefix, then apply the span only when priceSize was
 * given.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renmevik.base.R

/**
 * 这个是用来 将 price 块的字符设置成 小字  形如 ¥ 37.00
 */
class PriceTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var iconSize: Int = 24
    private val defaultText: String = "¥ 0"

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView, defStyleAttr, 0)
        // -1 marks a missing priceSize attribute; it replaces the 24 default and turns off the
        // small-symbol span.
        iconSize = array.getDimensionPixelSize(R.styleable.PriceTextView_priceSize, -1)
        array.recycle()
        if (text.isEmpty()) {
            text = defaultText
        }
        if (!text.toString().startsWith("¥")) {
            text = "¥ $text"
        }
        if (iconSize != -1) {
            spannableTextSmallToBig()
        }
    }

    /**
     * 将 ¥ 改成小号字
     */
    private fun spannableTextSmallToBig() {
        val data = text.toString()
        val spannString = SpannableString(data)
        val span = AbsoluteSizeSpan(iconSize, false)
        // Only index 0 is resized, which relies on the text starting with ¥; size is in px.
        spannString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text = spannString
    }

    /**
     * 设置价格
     */
    fun setPrice(text: String?) {
        // Null falls back to "¥ 0"; "37.00" becomes "¥ 37.00", and its ¥ is then resized.
        this.text = text ?: defaultText

        if (!this.text.toString().startsWith("¥")) {
            this.text = "¥ $text"
        }
        if (iconSize != -1) {
            spannableTextSmallToBig()
        }
    }


}
