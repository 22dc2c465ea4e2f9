/*
 * Three-entry menu built on BaseDialog. initView sends each entry's click to this class's onClick.
 * There, the photograph entry calls invoiceMenu and the album entry calls deleteMenu on the
 * registered listener, and each then dismisses. Cancel only dismisses.
 */
package com.renmevik.park.manager.weight.dialog

import android.content.Context
import android.view.View
import com.renmevik.base.ext.onClick
import com.renmevik.base.widgets.popup.BaseDialog
import com.renmevik.park.manager.R

class ShowOrderDetailMenuPop (context: Context):BaseDialog(context), View.OnClickListener {
    /**
     * Null until setOnMenuClickListener is called; until then the two action entries only close
     * the menu.
     */
    private var clickListener:OnMenuClickListener?=null
    override fun initLayoutId(): Int {
      return  R.layout.pop_show_order_detail
    }

    override fun topView(): View {
        return  mMenuView.findViewById(R.id.pop_layout)
     }

    override fun initView() {
        mMenuView.findViewById<View>(R.id.photograph).onClick(this)
        mMenuView.findViewById<View>(R.id.album).onClick(this)
        mMenuView.findViewById<View>(R.id.cancel).onClick(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.photograph->{
                clickListener?.invoiceMenu()
                dismiss()
            }
            R.id.album->{
                clickListener?.deleteMenu()
                dismiss()
            }
            R.id.cancel->{
                dismiss()
            }
        }
    }
    interface OnMenuClickListener {
        fun invoiceMenu()
        fun deleteMenu()
    }
    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.clickListener = listener
    }
}
