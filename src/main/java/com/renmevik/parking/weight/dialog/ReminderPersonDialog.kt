/*
 * Shows a centered dialog that cannot be cancelled, whose body text holds two tappable link ranges
 * opening the WEB_USER_SERVICE_URL and WEB_PRIVACY_URL pages. The `with` factories are the only
 * way to build it. init inflates the layout, sizes the window and wires both buttons, and the
 * caller then attaches a listener through setListener. A button tap dismisses the dialog and then
 * reports to that listener. A link tap opens NormalWebViewClientActivity directly.
 */
package com.renmevik.parking.weight.dialog

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.CustomTextUrlSpan
import com.renmevik.parking.R
import com.renmevik.provider.NormalWebViewClientActivity
import com.renmevik.provider.common.WebProviderUrl

/**
 * The style falls back to R.style.CustomDialog when the one-argument factory is used.
 */
class ReminderPersonDialog private constructor(context: Context, @StyleRes styleResId:Int = R.style.CustomDialog) :
    Dialog(context, styleResId),View.OnClickListener, CustomTextUrlSpan.OnCustomTextUrlSpanClickListener {

    /**
     * Stays null until setListener is called; while null, button taps do nothing, and because the
     * dialog is not cancelable it then stays on screen.
     */
    private var listener: OnButtonClickListener? = null

    init {
        initView()
    }

    private fun initView(){
        val view = View.inflate(context, R.layout.dialog_reminder_person, null)
        setContentView(view)

        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            // Width is the display width minus 80dp, leaving 40dp on each side once centered; for
            // example a 1080px display at density 3 gives 1080 - 240 = 840px.
            lp.width = AndroidUtils.getDisplayW(context) - AndroidUtils.dip2Px(context, 80f).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
        }
        // Neither back press nor an outside tap closes the dialog, so the two buttons are the
        // user's way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val cancel = view.findViewById<TextView>(R.id.tvCancel)
        val agree = view.findViewById<TextView>(R.id.agree)
        val tv_content = view.findViewById<TextView>(R.id.tvContent)

        initContentStyle(tv_content)
        cancel.setOnClickListener(this)
        agree.setOnClickListener(this)

    }

    /**
     * 设置内容字体样式
     */
    private fun initContentStyle(tvContent: TextView) {
        val s = tvContent.text.toString()
        val style = SpannableStringBuilder(s)
        // Offsets are fixed to the layout's tvContent text: the first link covers characters 4 to
        // 9 and the second 11 to 16 (end index exclusive), and text shorter than 17 characters
        // makes setSpan throw.
        style.setSpan(CustomTextUrlSpan(WebProviderUrl.WEB_USER_SERVICE_URL,this), 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(CustomTextUrlSpan(WebProviderUrl.WEB_PRIVACY_URL,this), 11, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val whitespan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_text_gray))
        val colorApan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
        val colorApanEnd = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))

        // The 0 to 3 prefix is gray and both link ranges get colorPrimary; each range needs its
        // own span object, because setting the same instance again only moves it.
        style.setSpan(whitespan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(colorApan, 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(colorApanEnd, 11, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // LinkMovementMethod routes touches on the text to the CustomTextUrlSpan handlers; without
        // it the links would only be colored.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = style
    }

    override fun onClick(v: View) {
        // Only tvCancel and agree carry this listener, so every click other than cancel is treated
        // as agree.
        if (v.id == R.id.tvCancel){
            if (listener != null) {
                // Dismissal comes before the callback, so the listener sees the dialog already
                // closed.
                dismiss()
                listener!!.cancelClick()
            }
        }else{
            if (listener != null) {
                dismiss()
                listener!!.rightClick()
            }
        }
    }

    /**
     * Returns this so the call can be chained after with(...) and before show().
     */
    fun setListener(listener: OnButtonClickListener) : ReminderPersonDialog{
        this.listener = listener
        return this
    }

    interface OnButtonClickListener {
        fun cancelClick()
        fun rightClick()
    }

    /**
     * Called by a CustomTextUrlSpan with the URL it was built with; a null url throws here.
     */
    override fun onUrlSpanClick(url: String?) {
        NormalWebViewClientActivity.actionStart(context, url!!)
    }

    companion object {
        /**
         * The constructor is private, so these factories are the only way to create the dialog.
         */
        fun with(context: Context,styleResId:Int): ReminderPersonDialog{
            return ReminderPersonDialog(context,styleResId)
        }
        fun with(context: Context): ReminderPersonDialog{
            return ReminderPersonDialog(context)
        }
    }



}
