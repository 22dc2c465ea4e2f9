/*
 * Shows a confirmation popup with the deposit total, bank details and service charge. The
 * overrides give BaseDialog its layout, top view and entry animation; initView looks up the text
 * views and binds both buttons to this class, setData fills the views, and pressing yes reports to
 * the registered listener before the dialog closes.
 */
package com.renmevik.payment.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.widgets.popup.BaseDialog
import com.renmevik.payment.R
import java.util.Locale

/**
 * 显示金额、银行卡及手续费信息的弹窗
 */
class ShowDepositMsgDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    private var depositTotalPrice: TextView? = null

    private var tvDepositBank: TextView? = null

    private var tvServiceCharge: TextView? = null

    private var tvServiceRate: TextView? = null

    override fun initLayoutId(): Int {
        return R.layout.pop_deposit_detail_msg
    }

    override fun topView(): View {
        return mMenuView.findViewById(R.id.pop_layout)
    }

    override fun initView() {
        isOutsideTouchable = false
        depositTotalPrice = mMenuView.findViewById(R.id.depositTotalPrice) as TextView
        tvDepositBank = mMenuView.findViewById(R.id.tvDepositBank) as TextView
        tvServiceCharge = mMenuView.findViewById(R.id.tvServiceCharge) as TextView
        tvServiceRate = mMenuView.findViewById(R.id.tvServiceRate) as TextView
        mMenuView.findViewById<View>(R.id.no).onClick(this)
        mMenuView.findViewById<View>(R.id.yes).onClick(this)
    }

    /**
     * The views are nullable and set only in initView, so calling this before initView has run
     * changes nothing. Both amounts are formatted with the yuan_3 string resource in the default
     * locale.
     */
    fun setData(totalPrice: String, bankDetail: String, servicePrice: String) {
        depositTotalPrice?.apply {
            text =
                String.format(Locale.getDefault(), this@ShowDepositMsgDialog.context.getStringExt(R.string.yuan_3), totalPrice)
        }
        tvDepositBank?.apply {
            text = bankDetail
        }
        tvServiceCharge?.apply {
            text =
                String.format(Locale.getDefault(), this@ShowDepositMsgDialog.context.getStringExt(R.string.yuan_3), servicePrice)
        }
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.listener = listener
    }

    /**
     * Optional; without a listener, yes still dismisses the dialog.
     */
    private var listener: OnMenuClickListener? = null

    interface OnMenuClickListener {
        fun onRightClick()
    }
    override fun getAnimationIn(): Int {
        return R.anim.scale_in
    }
    /**
     * no only dismisses; yes calls onRightClick first, so the listener runs while the dialog is
     * still showing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.no -> {
                dismiss()

            }
            R.id.yes -> {
                listener?.onRightClick()
                dismiss()

            }
        }
    }

}
