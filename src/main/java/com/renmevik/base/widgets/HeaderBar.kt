/*
 * Builds a header bar with a back button, a centered title and an optional right-hand text or
 * image, all set from XML attributes. The three-argument constructor copies every attribute into
 * fields, and only then does initView inflate the toolbar binding and fill it from those fields.
 * Click handlers are installed once, but they read the back and right listeners only when a click
 * happens, so listeners set later still take effect.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renmevik.base.R
import com.renmevik.base.databinding.ToolbarForCenterTitleBinding
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.ColorUtils

class HeaderBar : FrameLayout {

    private var isShowBack: Boolean = true
    private var listener: OnRightViewClickListener? = null
    private var backListener: OnBackClickListener? = null
    private lateinit var toolbarBinding: ToolbarForCenterTitleBinding
    /**
     * The constructor replaces this with the attribute value, or with -1 when the attribute is
     * absent, and initView reads -1 as no custom color.
     */
    private var rightTextColor = context.getColorExt(R.color.common_gray_2)
    private var rightTextSize = -1
    private var headBarBg = -1
    private var hasHeadBarBg = false

    //true 显示底部分割线 ，false不显示
    private var showLines = true
    // 标题
    private var titleText: String? = null

    private var rightText: String? = null
    private var rightIcon: Drawable? = null
    private var leftIcon: Drawable? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Values are copied into fields here because initView reads the fields, not the
        // TypedArray.
        val a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar, defStyleAttr, 0)
        isShowBack = a.getBoolean(R.styleable.HeaderBar_isShowBack, true)
        titleText = a.getString(R.styleable.HeaderBar_titleText)
        rightText = a.getString(R.styleable.HeaderBar_rightText)
        rightIcon = a.getDrawable(R.styleable.HeaderBar_rightImage)
        rightTextColor = a.getColor(R.styleable.HeaderBar_rightTextColor, -1)
        rightTextSize = a.getDimensionPixelSize(R.styleable.HeaderBar_rightTextSize, -1)
        headBarBg = a.getColor(R.styleable.HeaderBar_headBackground, -1)
        // hasValue is checked separately because the -1 default from getColor is also a real color
        // (opaque white), so it cannot mark absence.
        hasHeadBarBg = a.hasValue(R.styleable.HeaderBar_headBackground)
        showLines = a.getBoolean(R.styleable.HeaderBar_showBottomLines, true)
        leftIcon = a.getDrawable(R.styleable.HeaderBar_leftImage)
        initView()
        a.recycle()
    }

    private fun initView() {
        // Inflated without attaching and then added explicitly, so the binding root becomes a
        // child of this view.
        toolbarBinding = ToolbarForCenterTitleBinding.inflate(LayoutInflater.from(context), this, false)
        addView(toolbarBinding.root)

        //设置返回按钮的显隐
        toolbarBinding.iconBack.visibility = if (isShowBack) View.VISIBLE else View.GONE

        //右侧按钮标题
        if (rightText != null) {
            val textView = View.inflate(context, R.layout.layout_header_text, null) as TextView
            textView.text = rightText
            if (rightTextSize != -1) {
                // The size is already in pixels, so it is applied as pixels without further
                // conversion.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
            }
            if (rightTextColor != -1) {
                textView.setTextColor(rightTextColor)
            }
            toolbarBinding.rightTextFl.addView(textView)
        }

        // 右侧图片按钮
        if (rightIcon != null) {
            // An image replaces any right text added above, so when both attributes are set only
            // the image shows.
            toolbarBinding.rightTextFl.removeAllViews()
            val icon = View.inflate(context, R.layout.layout_header_img, null) as ImageView
            icon.setImageDrawable(rightIcon)
            toolbarBinding.rightTextFl.addView(icon)
        }

        // 左侧返回按钮
        val iconBackView = View.inflate(context, R.layout.layout_header_img, null) as ImageView
        // Without leftImage, the inflated view keeps whatever image the layout_header_img layout
        // gives it.
        if (leftIcon != null){
            iconBackView.setImageDrawable(leftIcon)
        }
        toolbarBinding.iconBack.addView(iconBackView)

        // 中间标题
        if (titleText != null) {
            toolbarBinding.titleView.text = titleText
        }

        // The title color is changed only when a background is given explicitly; otherwise the
        // layout's own colors stay.
        if (hasHeadBarBg) {
            toolbarBinding.toolbar.setBackgroundColor(headBarBg)
            changeTheme()
        }

        // 点击事件处理
        toolbarBinding.iconBack.onClick {
            // onBackClick returns Unit, so the elvis branch runs only when no back listener is
            // set, and then it finishes a FragmentActivity host.
            backListener?.onBackClick() ?: run {
                if (context is FragmentActivity) {
                    (context as FragmentActivity).finish()
                }
            }
        }
        // The right area takes clicks even when it is empty, and with no listener set a click does
        // nothing.
        toolbarBinding.rightTextFl.onClick {
            listener?.onRightClick()
        }
    }

    /**
     * Exposes the right-hand container so callers can add or replace its views after construction.
     */
    fun getRightLinearLayout(): FrameLayout {
        return toolbarBinding.rightTextFl
    }

    fun getTitleText(): TextView {
        return toolbarBinding.titleView
    }

    fun setRightViewClickListener(listener: OnRightViewClickListener) {
        this.listener = listener
    }

    fun setRightViewClickListener(method: () -> Unit) {
        this.listener = object : OnRightViewClickListener {
            override fun onRightClick() {
                method()
            }
        }
    }

    /**
     * Once this is set, back clicks no longer finish the host activity.
     */
    fun setBackClickListener(method: () -> Unit) {
        this.backListener = object : OnBackClickListener {
            override fun onBackClick() {
                method()
            }
        }
    }

    fun setTitleText(title: String) {
        toolbarBinding.titleView.text = title
    }

    fun setRightTitleText(title: String) {

    }

    interface OnRightViewClickListener {
        fun onRightClick()
    }

    interface OnBackClickListener {
        fun onBackClick()
    }


    /**
     * Chooses a light title color for a dark background and a dark one otherwise, as
     * ColorUtils.isDark judges the first three values from colorToRGB.
     */
    private fun changeTheme() {
        val rgb = ColorUtils.colorToRGB(headBarBg)
        val isDark = ColorUtils.isDark(rgb[0], rgb[1], rgb[2])
        if (isDark) {
            toolbarBinding.titleView.setTextColor(context.getColorExt(R.color.white_click_grey))
        } else {
            toolbarBinding.titleView.setTextColor(context.getColorExt(R.color.black_click_grey))
        }
    }


}
