/*
 * Popup menu placed under a tapped view. initView clears the background and routes the invoice and
 * delete taps to onClick, which dismisses first and then notifies the registered listener. The
 * window spans the full width and wraps its height. showPopWdByLocation fades the content in and
 * places it by screen coordinates rather than by gravity.
 */
package com.renmevik.park.manager.weight.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.popup.BaseDialog
import com.renmevik.park.manager.R

class ShowOrderMenu(context: Context):BaseDialog(context),View.OnClickListener {
    private var listener:OnMenuClickListener?=null

    override fun topView(): View {
        return  mMenuView.findViewById(R.id.topView)
    }
    override fun initLayoutId(): Int {
        return R.layout.menu_order_center
    }

    override fun initView() {
        val invoice = mMenuView.findViewById<TextView>(R.id.tvInvoice)
        val delete = mMenuView.findViewById<TextView>(R.id.tvDelete)
        this.setBackgroundDrawable(null)
        invoice.onClick (this)
        delete.onClick (this)
    }

    override fun getWindowWidth(): Int {
        return  ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return  ViewGroup.LayoutParams.WRAP_CONTENT
    }


    override fun onClick(v: View?) {
      when(v?.id){
          R.id.tvInvoice->{
              dismiss()
              listener?.invoiceClick()
          }
          R.id.tvDelete->{
              dismiss()
              listener?.deleteClick()
          }
      }
    }

    /**
     * 显示PopupWindow，位置在view的下方。
     *
     * @param view PopupWindow显示在该控件的下方
     */
    fun showPopWdByLocation(view: View) {
        // The fade-in runs on every call and starts before the window is placed.
        val anim = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
        mMenuView.startAnimation(anim)

        /**
         * 获取按钮在屏幕上的位置
         */
        val location = IntArray(2)
        view.getLocationOnScreen(location)


        //按屏幕坐标定位：PopupWindow右边缘位于按钮左边右侧46dp处，顶部与按钮底部对齐。
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] - popupWidth + AndroidUtils.dip2Px(context,46f).toInt(), location[1] + view.height)


    }
    interface OnMenuClickListener {
        fun invoiceClick()
        fun deleteClick()
    }
    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.listener = listener
    }
}
