/*
 * Shows text in an icon font from the app assets, and every instance shares one typeface through a
 * companion field.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class IconfontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        initFont()
    }

    private fun initFont() {
        // Later instances reuse the cached typeface instead of reading the asset again.
        if (cacheTypeFace == null) {
            cacheTypeFace = Typeface.createFromAsset(context.assets, "iconfont/iconfont.ttf")
        }
        this.typeface = cacheTypeFace
    }

    companion object {
        var cacheTypeFace: Typeface? = null
    }
}
