/*
 * Shows a full-screen bottom dialog where the user types a payment password, with an optional
 * service-charge row. newInstance packs the mode, display text and charge into the arguments, and
 * initView reads them once the view exists. initView also links the password view to its keypad
 * and attaches the finish callback. Callers must set the callback with setPaySuccessCallBack
 * before show, because it is handed to the password view only once, during view setup; clearInput
 * resets the entered digits for another try.
 */
package com.renmevik.pay.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.widgets.PayPwdView
import com.renmevik.base.widgets.PwdInputMethodView
import com.renmevik.pay.R
import java.util.Locale

class PayFragment : DialogFragment() {

    private var payPwdView: PayPwdView? = null
    private var tvServiceCharge: TextView? = null
    private var llServiceCharge: LinearLayout? = null
    private var content: TextView? = null
    /**
     * Kept here until initView passes it to payPwdView; changing it after the view is built has no
     * effect on the shown dialog.
     */
    private var inputCallBack: PayPwdView.InputCallBack? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_pay)
        // Touching outside does not close the dialog; only the close icon dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        // The transparent background and MATCH_PARENT size let the layout cover the whole screen
        // while the bottom animation slides it in.
        dialog.window!!.apply {
            setWindowAnimations(R.style.AnimInBottom)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val bundle = arguments
        payPwdView = view?.findViewById<PayPwdView>(R.id.payPwdView) as PayPwdView
        llServiceCharge = view?.findViewById<LinearLayout>(R.id.llServiceCharge) as LinearLayout
        tvServiceCharge = view?.findViewById<TextView>(R.id.tvServiceCharge) as TextView
        val inputMethodView = view?.findViewById<PwdInputMethodView>(R.id.inputMethodView) as PwdInputMethodView
        val iv_close = view?.findViewById<ImageView>(R.id.iv_close) as ImageView
        content = view?.findViewById<TextView>(R.id.tv_content) as TextView
        payPwdView!!.setInputMethodView(inputMethodView)
        // Nothing is attached when no callback was set, so finishing input then reports to no one.
        inputCallBack?.let { payPwdView?.setInputCallBack(it) }
        iv_close.onClick { dismiss() }

        bundle?.let {
            // Only MODEL_CHARGE with a non-null charge makes the service-charge row visible; other
            // modes leave it as the layout defines it.
            if (it.getInt(USES_MODEL) == MODEL_CHARGE) {
                it.getString(EXTRA_CHARGE)?.let { charge -> setDepositCharge(charge) }
            }
            content?.text = it.getString(EXTRA_CONTENT)
        }

    }

    private fun setDepositCharge(serviceCharge: String) {
        llServiceCharge?.visibility = View.VISIBLE
        tvServiceCharge?.let {
            // The charge string is inserted into the yuan_3 format resource with the device
            // locale.
            it.text = String.format(
                Locale.getDefault(),
                requireContext().getStringExt(R.string.yuan_3),
                serviceCharge
            )
        }
    }

    fun setPaySuccessCallBack(inputCallBack: PayPwdView.InputCallBack?): PayFragment {
        this.inputCallBack = inputCallBack
        return this
    }

    /**
     * Wraps the lambda in an InputCallBack so that onInputFinish passes the typed password
     * straight to it.
     */
    fun setPaySuccessCallBack(method: (String) -> Unit): PayFragment {
        inputCallBack = object : PayPwdView.InputCallBack {
            override fun onInputFinish(result: String) {
                method(result)
            }
        }
        return this
    }

    fun show(manager: FragmentManager): PayFragment {
        // Uses the current time in milliseconds as the tag, so each call gets a fresh tag.
        super.show(manager, System.currentTimeMillis().toString())
        return this
    }

    /**清空数据*/
    fun clearInput() {
        payPwdView?.clearResult()
    }

    companion object {

        const val MODEL_PAY = 0x01
        const val MODEL_CHARGE = 0x02
        val USES_MODEL = "uses_model"

        val EXTRA_CHARGE = "extra_charge"

        val EXTRA_CONTENT = "extra_content"

        /**
         * The charge is stored only for MODEL_CHARGE. For example, newInstance(MODEL_PAY, "10",
         * "1") drops "1", and only "10" is shown as content.
         */
        fun newInstance(model: Int, money: String, charge: String? = null): PayFragment {

            val bundle = Bundle()
            bundle.putInt(USES_MODEL, model)
            if (model == MODEL_CHARGE) {
                bundle.putString(EXTRA_CHARGE, charge)
            }
            bundle.putString(EXTRA_CONTENT, money)
            val fragment = PayFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
