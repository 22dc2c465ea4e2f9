/*
 * Keeps the frame square by measuring it with the width spec in both directions, so an exact 300
 * px width gives a 300 px height.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, widthMeasureSpec
        )
    }

}
