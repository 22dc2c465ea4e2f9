/*
 * Parking filter dialog on BaseDialog. It supplies the layout, the scale-in animation and the
 * topView found in mMenuView, while onClick and initView do nothing.
 */
package com.renmevik.parking.weight

import android.content.Context
import android.view.View
import com.renmevik.base.widgets.popup.BaseDialog
import com.renmevik.parking.R
import org.jetbrains.anko.find

/**
 * 屏幕停车场筛选Dialogs
 */
class ScreenPark : BaseDialog, View.OnClickListener {

    constructor(context: Context) : super(context) {

    }


    override fun onClick(v: View?) {
    }

    override fun initView() {

    }

    override fun initLayoutId(): Int {
        return R.layout.layout_screen_out_window
    }

    override fun getAnimationIn(): Int {
        return R.anim.scale_in
    }

    override fun topView(): View {
        // This lookup needs mMenuView to be inflated from initLayoutId's layout.
        return mMenuView.find<View>(R.id.topView)
    }

}
