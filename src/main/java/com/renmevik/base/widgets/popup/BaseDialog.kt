/*
 * Builds a popup window from a layout the subclass supplies and shows it over the hosting
 * Activity's content with an entry animation and a tinted background. Construction runs
 * initPopupWindow once. It inflates the layout, asks the subclass for its top view, applies size
 * and background, lets the subclass bind views and records the measured size. show() then animates
 * the top view and places the popup, and a tap released outside the top view calls closeDialog().
 */
package com.renmevik.base.widgets.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow

import com.renmevik.base.R
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.utils.AppUtils

abstract class BaseDialog(
    @SuppressLint("StaticFieldLeak") val context: Context
) : PopupWindow() {
    protected lateinit var mMenuView: View
    var popupHeight = 0
    var popupWidth = 0

    private var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    private var windowHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * 顶层View，其他地方都传递过来的其实都是topView
     *
     */
    lateinit var topView: View

    /**
     * sharedView 是做共享动作的View，也就是主界面并赋值了
     */
    var showParentView: View? = null
    /**
     * Applied as the popup background only once, during construction, so reassigning this property
     * later does not change the background.
     */
    var colorDrawable: ColorDrawable = ColorDrawable(getColorExt(context,R.color.clarity_black_35))
    /**
     * Read through getWindowGravity() on each show(), so a change made before show() takes effect.
     */
    var gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    private var touched = true


    abstract fun initView()
    /**
     * 返回弹窗的布局资源id
     *
     */
    abstract fun initLayoutId(): Int
    abstract fun topView(): View
    /**
     * Returns the dialog itself so the call can be chained.
     */
    fun setWindowFocusable(focusable: Boolean): BaseDialog {
        touched = focusable
        isFocusable = focusable
        return this
    }

    /**
     * 初始化popupWindow
     *
     */
    private fun initPopupWindow() {
        mMenuView = View.inflate(context, initLayoutId(), null)
        contentView = mMenuView
        //根部可以触摸的顶层view,特别重要
        topView = topView()
        isOutsideTouchable = true
        setBackgroundDrawable(colorDrawable)
        width = getWindowWidth()
        height = getWindowHeight()
        isFocusable = true
        initView()

        //取Activity内容区的第一个子View作为弹出位置的父View
        val content = (context as Activity).findViewById<View>(Window.ID_ANDROID_CONTENT)
        showParentView = (content as ViewGroup).getChildAt(0)
        if (isOutsideTouchable) {
            // topView's bounds are relative to its parent, while the event coordinates are
            // relative to the content view. The check therefore matches the visible area only when
            // topView is a direct child of the content view. Returning true consumes every touch
            // on it.
            contentView.setOnTouchListener { v, event ->
                val top = topView.top
                val bottom = topView.bottom
                val left = topView.left
                val right = topView.right
                val x = event?.x
                val y = event?.y

                if (event?.action == MotionEvent.ACTION_UP) {
                    if (y != null) {
                        if (y < top || y > bottom) {
                            closeDialog()
                        }
                    }
                    if (x != null) {
                        if (x < left || x > right) {
                            closeDialog()
                        }
                    }
                }

                true
            }
        }
        // An unspecified measure spec gives the layout's natural size, so popupWidth and
        // popupHeight are known before the popup is first shown.
        mMenuView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED)
        popupHeight = mMenuView.measuredHeight
        popupWidth = mMenuView.measuredWidth
    }


    fun show(){
        val hiddenAction: Animation = AnimationUtils.loadAnimation(context, getAnimationIn())
        topView.startAnimation(hiddenAction)
        showAtLocation(showParentView, getWindowGravity(), 0, 0)
        val contentView = contentView
        AppUtils.instance.fullScreenImmersive(contentView)
    }

    open fun getWindowWidth():Int{
        return windowWidth
    }

    open fun getWindowHeight():Int{
        return windowHeight
    }

    open fun getWindowGravity():Int{
        return gravity
    }

    open fun getAnimationIn(): Int{
        return R.anim.slide_in_bottom
    }

    open fun closeDialog() {
        dismiss()
    }

    /**
     * This block comes after all property initializers, so colorDrawable and gravity are already
     * set. The abstract methods it reaches run before any subclass property initializers, so
     * subclass overrides must not depend on those.
     */
    init {
        //初始化popupWindow
        initPopupWindow()
    }
}
