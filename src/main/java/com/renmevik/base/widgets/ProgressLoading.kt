/*
 * Wraps one loading dialog built in the constructor, so showLoading and hideLoading show and
 * dismiss that same instance, and check reports whether it is visible.
 */
package com.renmevik.base.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.renmevik.base.R

class ProgressLoading(context: Context) {

    private var submitDialog: Dialog = Dialog(context, R.style.CustomProgressDialog).apply {
        setContentView(R.layout.progress_dialog_submit)
        // Back can close it, but taps outside it cannot.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)

        // Set window attributes
        val window = this.window
        window?.attributes?.gravity = Gravity.CENTER

        val lp = window?.attributes
        lp?.dimAmount = 0.2f
        window?.attributes = lp
    }

    fun showLoading() {
        submitDialog.show()
    }

    fun hideLoading() {
        submitDialog.dismiss()
    }
    fun check():Boolean{
        return submitDialog.isShowing
    }

}
