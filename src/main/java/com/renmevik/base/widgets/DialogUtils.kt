/*
 * Builds and shows modal dialogs through a single lazily created instance. The two custom-layout
 * methods inflate a layout into a Dialog with the CustomProgressDialog style, centre it, block
 * dismissal by tapping outside, and hide the title or message view when that argument is null.
 * Their buttons dismiss the dialog before calling the listener. The two Anko methods instead build
 * an AppCompat alert with the given title and the system yes/no labels. No state is kept between
 * calls, and each call creates and shows a new dialog.
 */
package com.renmevik.base.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.OnClickListener
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.renmevik.base.R
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat

class DialogUtils private constructor() {
    companion object {
        /**
         * The SYNCHRONIZED lazy creates exactly one instance on first access, even when several
         * threads reach it at the same moment.
         */
        val instance: DialogUtils by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) { DialogUtils() }

        /**
         * The JVM name instance keeps this function from clashing with the getInstance getter that
         * Kotlin generates for the instance property.
         */
        @JvmName("instance")
        fun getInstance() = instance
    }


    /**
     * 弹出用户操作框
     */
    fun showActionDialog(context: Context, title: String? = null, message: String? = null, leftStr: String? = null, rightStr: String? = null, okListener: OnClickListener? = null, cancelListener: OnClickListener? = null) {
        val dialog = Dialog(context, R.style.CustomProgressDialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.gravity = Gravity.CENTER
        val v = View.inflate(context, R.layout.dialog_comm_two, null)
        // The message goes into the view with id title, and the title goes into summary.
        val tv_message = v.findViewById(R.id.title) as TextView
        if (message != null) tv_message.text = message else tv_message.visibility = View.GONE
        val tv_title = v.findViewById(R.id.summary) as TextView
        if (title != null) tv_title.text = title else tv_title.visibility = View.GONE
        val tv_left = v.findViewById(R.id.no) as TextView
        val tv_right = v.findViewById(R.id.yes) as TextView
        // Null labels fall back to the cancel and right string resources.
        tv_left.text = leftStr ?: context.getStringExt(R.string.cancel)
        tv_right.text = rightStr ?: context.getStringExt(R.string.right)
        // A shared listener can tell the buttons apart by the which value: 1 for the left button,
        // 0 for the right.
        tv_left.onClick {
            dialog.dismiss()
            cancelListener?.onClick(dialog, 1)
        }
        tv_right.onClick {
            dialog.dismiss()
            okListener?.onClick(dialog, 0)
        }
        dialog.setContentView(v)
        dialog.show()
    }

    fun showAlertDialog(context: Context, title: String?, message: String?, rightStr: String? = null, rightListener: OnClickListener? = null) {
        val dialog = Dialog(context, R.style.CustomProgressDialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.gravity = Gravity.CENTER
        val v = View.inflate(context, R.layout.dialog_comm_single, null)
        val tv_title = v.findViewById(R.id.summary) as TextView
        if (title != null) tv_title.text = title else tv_title.visibility = View.GONE
        val tv_message = v.findViewById(R.id.parkName) as TextView
        if (message != null) tv_message.text = message else tv_message.visibility = View.GONE
        val tv_right = v.findViewById(R.id.yes) as TextView
        // Without rightStr, the button keeps the text set in the layout.
        if (rightStr != null) tv_right.text = rightStr
        tv_right.onClick {
            dialog.dismiss()
            rightListener?.onClick(dialog, 1)
        }
        dialog.setContentView(v)
        dialog.show()
    }

    fun showAlertForAnko(context: Context, title: String, rightListener: OnClickListener?) {
        context.alert(Appcompat, title) {
            positiveButton(android.R.string.yes) {
                it.dismiss()
                rightListener?.onClick(it, 1)
            }
            // The no button runs no code of its own, so rightListener is never called for it.
            negativeButton(android.R.string.no) {

            }
        }.show()
    }

    fun showDialog(context: Context, title: String, rightListener: OnClickListener?) {
        context.alert(Appcompat, title) {
            positiveButton(android.R.string.yes) {
                // Unlike showAlertForAnko, this handler calls the listener without dismissing the
                // dialog first.
                rightListener?.onClick(it, 1)
            }
        }.show()
    }
}
