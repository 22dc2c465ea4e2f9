/*
 * Wraps a platform Dialog that shows countdown text in a centered window with a light 0.2 dim. All
 * setup happens in init, so showContent can update the text before or after showLoading opens it.
 * The right button and the back key close it, but touches outside do not.
 */
package com.renmevik.park.manager.weight.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.renmevik.base.ext.onClick
import com.renmevik.park.manager.R

class ShowCountDownDialog(context: Context) {
    private val dialog = Dialog(context, com.renmevik.base.R.style.CustomProgressDialog1)
    /**
     * Not lateinit because the init block assigns it, so it is set before any method here reads
     * it.
     */
    private var tvCountDown :TextView

        init {
            dialog.setContentView(R.layout.dialog_show_count_down)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.attributes?.gravity = Gravity.CENTER
            tvCountDown = dialog.findViewById(R.id.tvCountDown)

            dialog.findViewById<TextView>(R.id.right).onClick {
                hideLoading()
            }
            val window: Window? = dialog.window
            val windowParams: WindowManager.LayoutParams? = window?.attributes
            windowParams?.dimAmount = 0.2f
            dialog.window?.attributes=windowParams
        }

        fun showContent(content:String) {
            tvCountDown.text=content
        }
        fun showLoading() {
            dialog.show()
        }

        fun hideLoading() {
            dialog.dismiss()
        }
}
