/*
 * Dialog fragment base that takes its content from a subclass-built view binding and applies
 * window settings every time it starts: dim, bottom gravity, width, height, animation and
 * cancelability. The setters only store fields; initParams reads them in onStart, so they take
 * effect on the next start, normally the one that follows show. Most setters return the dialog for
 * chaining. The binding exists from onCreateView until onDestroy. The nested ViewHolder caches
 * child views by id for older-style view lookup.
 */
package com.renmevik.base.ui.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.renmevik.base.R
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.utils.AndroidUtils
import com.trello.rxlifecycle2.components.support.RxDialogFragment

abstract class BaseDialog<VB : ViewBinding>: RxDialogFragment() {

    private var mLayoutResId = 0
    /**
     * Width and height are passed through dip2Px; zero selects the margin-based width or
     * content-wrapping height.
     */
    private var mWidth = 0
    private var mHeight = 0

    // 弹窗的宽度，设置为整个屏幕的宽度 - mMargin
    private var mMargin = 0
    private var mAnimStyle = 0 // 动画效果
    private var mDimAmount = 0.5f // 灰度深浅
    private var mShowBottomEnable // 是否底部显示
            = false
    private var mOutCancel = true // 是否点击外部取消
    protected var binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it is called before the dialog is created, which is
        // why it runs in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog)
    }

    /**
     * 重写该方法，设置布局
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = bindViewLayout(inflater, savedInstanceState)
        // The subclass wires its views here, once per view creation, with the fresh binding and
        // this dialog.
        convertView(binding!!, this@BaseDialog)
        return binding!!.root
    }

    abstract fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?):VB
    abstract fun convertView(binding: VB, dialog: BaseDialog<*>)

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its attributes can be changed here.
        initParams()
    }

    private fun initParams() {
        // The dialog is null when the fragment is not shown as a dialog; then only cancelability
        // is applied.
        val window: Window? = dialog?.window
        if (window != null) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.dimAmount = mDimAmount
            // When false, gravity is left at whatever the window already had.
            if (mShowBottomEnable) {
                lp.gravity = Gravity.BOTTOM
            }

            if (mWidth == 0) {
                // If dip2Px turns a 16 margin into 48, a 1080-wide display gives 1080 - 48 * 2 =
                // 984.
                lp.width = AndroidUtils.getDisplayW(window.context) - AndroidUtils.dip2Px(window.context, mMargin.toFloat()).toInt() * 2
            } else {
                lp.width = AndroidUtils.dip2Px(window.context, mWidth.toFloat()).toInt()
            }
            if (mHeight == 0) {
                //自适应
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                lp.height = AndroidUtils.dip2Px(window.context, mHeight.toFloat()).toInt()
            }

            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle)
            }

            // Assigning attributes back is what pushes the changed params to the window.
            window.attributes = lp
        }
        isCancelable = mOutCancel
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    fun setDimAmount(dimAmount: Float) {
        mDimAmount = dimAmount
    }

    fun setShowBottom(showBottom: Boolean): BaseDialog<*> {
        mShowBottomEnable = showBottom
        return this
    }

    fun setSize(width: Int, height: Int): BaseDialog<*> {
        mWidth = width
        mHeight = height
        return this
    }

    fun setMargin(margin: Int): BaseDialog<*> {
        mMargin = margin
        return this
    }

    fun setAnimStyle(animStyle: Int): BaseDialog<*> {
        mAnimStyle = animStyle
        return this
    }

    fun setOutCancel(outCancel: Boolean): BaseDialog<*> {
        mOutCancel = outCancel
        return this
    }

    fun show(manager: FragmentManager): BaseDialog<*> {
        // The current time in milliseconds is used as the fragment tag, so each show gets a
        // different tag.
        super.show(manager, System.currentTimeMillis().toString())
        return this
    }

    override fun onDestroy() {
        // The binding is released only in onDestroy, so it outlives any destroyed view until the
        // fragment itself is destroyed.
        if(binding != null){
            binding = null
        }
        super.onDestroy()
    }

    /**
     *  吐司方法
     */
    fun myToast(message: String) {
        // Uses BaseApplication.mContext rather than the fragment's context, so the toast does not
        // depend on the dialog still being attached.
        Toast.makeText(BaseApplication.mContext, message, Toast.LENGTH_SHORT).show()
    }

    fun myToast(id: Int) {
        Toast.makeText(BaseApplication.mContext,
            BaseApplication.mContext.getStringExt(id), Toast.LENGTH_SHORT).show()
    }


    /**
     * Caches child views of convertView by id so that repeated calls for the same id skip
     * findViewById.
     */
    class ViewHolder(private val convertView: View) {
        private var views: SparseArray<View> = SparseArray()

        //万能的ViewHolder，获取View,初始化时为null
        fun <T : View> getView(viewId: Int): T {
            var view = views[viewId]
            // An id that is not found stores null, so each later call for that id searches again.
            if (view == null) {
                view = convertView.findViewById(viewId)
                views.put(viewId, view)
            }
            // The cast is unchecked, so asking for the wrong view type fails where the caller uses
            // the result, not here.
            return view as T
        }


        //1.设置TextView的文本
        fun setText(viewId: Int, text: String) {
            val tv = getView<TextView>(viewId)
            tv.text = text
        }

        fun setTextColor(viewId: Int, resId: Int) {
            val tv = getView<TextView>(viewId)
            // TextView.setTextColor takes a color value, so resId is used directly as a color int,
            // not resolved as a resource.
            tv.setTextColor(resId)
        }

        //2.设置背景图片，
        fun setBackgroundResource(viewId: Int, resId: Int) {
            val view = getView<View>(viewId)
            view.setBackgroundResource(resId)
        }

        fun setBackgroundColor(viewId: Int, colorId: Int) {
            val view = getView<View>(viewId)
            // colorId is likewise applied as a color int.
            view.setBackgroundColor(colorId)
        }


        fun setClickListener(viewId: Int, method: () -> Unit) {
            val clickView = getView<View>(viewId)
            clickView.setOnClickListener(object :View.OnClickListener {
                override fun onClick(v: View?) {
                    method()
                }
            })
        }
    }
}
