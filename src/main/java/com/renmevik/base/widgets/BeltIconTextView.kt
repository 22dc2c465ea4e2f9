/*
 * Compound view that inflates an icon-font text and a title inside a LinearLayout and styles them
 * from XML attributes. The init block reads every attribute into fields, then initView applies
 * them once. Later changes go only through the public setters, which write straight to the child
 * views and leave the fields unchanged.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.renmevik.base.R
import com.renmevik.base.databinding.BeltInconfontLayoutBinding
import org.jetbrains.anko.px2sp

class BeltIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set during construction by initView, so the setters' non-null assertions hold once the
     * constructor returns.
     */
    private var binding: BeltInconfontLayoutBinding? = null

    private var iconText: String? = null
    private var iconColor = resources.getColor(R.color.common_text_black_title)            //iconfont文字颜色
    /**
     * A value of -1 means the attribute was absent, so the inflated layout's own text size is
     * kept.
     */
    private var iconSize = -1      //iconfont文字大小

    private var titleText: String? = null
    private var titleColor = resources.getColor(R.color.common_text_black_title)
    private var titleSize = -1

    /**
     * Passed straight to LinearLayout orientation, where 0 is HORIZONTAL and 1 (the default read
     * in init) is VERTICAL.
     */
    private var linear = 0             //布局方向
    private var gravity = 0            //iconfont和title的对齐方式
    private var spacing = -1           //iconfont和title的间距

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.BeltIconTextView, defStyleAttr, 0)

        iconText = array.getString(R.styleable.BeltIconTextView_iconText)
        iconColor = array.getColor(
            R.styleable.BeltIconTextView_iconColor,
            resources.getColor(R.color.common_text_black_title)
        )
        iconSize = array.getDimensionPixelSize(R.styleable.BeltIconTextView_iconSize, -1)

        titleText = array.getString(R.styleable.BeltIconTextView_title)
        titleColor = array.getColor(
            R.styleable.BeltIconTextView_titleColor,
            resources.getColor(R.color.common_text_black_title)
        )
        titleSize = array.getDimensionPixelSize(R.styleable.BeltIconTextView_titleSize, -1)

        linear = array.getInt(R.styleable.BeltIconTextView_orientation, 1)
        gravity = array.getInt(R.styleable.BeltIconTextView_gravity, 0)
        spacing = array.getDimensionPixelSize(R.styleable.BeltIconTextView_spacing, -1)
        // initView has to run after every field is read, because it applies them, and the
        // TypedArray is recycled only after that.
        initView()
        array.recycle()

    }

    private fun initView() {
        binding = BeltInconfontLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding!!.root)
        binding!!.iconLayout.orientation = linear
        // Only 1 centers the children. Both 0 and 2 set NO_GRAVITY, and any other value keeps the
        // inflated layout's gravity.
        when (gravity) {
            0 -> binding!!.iconLayout.gravity = Gravity.NO_GRAVITY
            1 -> binding!!.iconLayout.gravity = Gravity.CENTER
            2 -> binding!!.iconLayout.gravity = Gravity.NO_GRAVITY
        }
        // 设置titleView的属性
        val params = binding!!.titleView.layoutParams as LinearLayout.LayoutParams
        // A horizontal layout puts the title beside the icon, so the gap is a left margin; any
        // other value uses a top margin. The defaults are raw pixels: 24 beside and 6 below.
        if (linear == 0) {
            params.leftMargin = if (spacing == -1) 24 else spacing
        } else {
            params.topMargin = if (spacing == -1) 6 else spacing
        }
        binding!!.titleView.layoutParams = params
        // Text, size and colour are applied only when text was given, so a colour attribute on its
        // own has no effect.
        if (iconText != null) {
            binding!!.iconFont.text = iconText
            // The attribute arrives in pixels but the textSize setter takes sp. With a scaled
            // density of 2, a 32px attribute becomes 16sp.
            if (iconSize != -1) {
                binding!!.iconFont.textSize = px2sp(iconSize)
            }
            binding!!.iconFont.setTextColor(iconColor)
        }
        if (titleText != null) {
            binding!!.titleView.text = titleText
            if (titleSize != -1) {
                binding!!.titleView.textSize = px2sp(titleSize)
            }
            binding!!.titleView.setTextColor(titleColor)
        }
    }

    fun setTitleText(title: String) {
        binding!!.titleView.text = title
    }

    fun setIconText(icon: String) {
        binding!!.iconFont.text = icon
    }

    fun setIconColor(@ColorInt color: Int) {
        binding!!.iconFont.setTextColor(color)
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        binding!!.titleView.setTextColor(color)
    }
}
