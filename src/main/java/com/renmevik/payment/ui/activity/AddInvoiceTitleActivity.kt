/*
 * Screen for creating or editing an invoice title. A title passed as an intent extra switches it
 * into edit mode and pre-fills the form. On save, the form is validated field by field, then
 * either the add or the update presenter call is made. The presenter answers through the result
 * callbacks. On success they broadcast AddInvoiceTitleEvent on the bus and close the screen; on
 * failure they do nothing, leaving the form open.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.Toast
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.textAndEnable
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.payment.R
import com.renmevik.payment.data.protocol.AddInvoiceReq
import com.renmevik.payment.entity.bean.InvoiceTitle
import com.renmevik.payment.event.AddInvoiceTitleEvent
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.AddInvoiceTitlePresenter
import com.renmevik.payment.presenter.view.AddInvoiceTitleView
import com.renmevik.rxbus.Bus
import kotlinx.android.synthetic.main.activity_add_invoice_title.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import java.util.Locale

class AddInvoiceTitleActivity : BaseMvpActivity<AddInvoiceTitlePresenter>(), AddInvoiceTitleView {
    /**
     * Passed as the first argument of every AddInvoiceReq built on save.
     */
    private var type: Int = 0
    /**
     * Non-null only when the screen was opened with a title extra; it is the source of both the
     * pre-filled fields and the id sent on update.
     */
    private var invoiceTitle: InvoiceTitle? = null
    // 0: add a new title, 1: update the loaded one
    private var flag: Int = 0

    companion object {
        const val INVOICE_HEAD_BEAN = "invoiceTitle"

        /**
         * With a null title the screen starts in add mode. Otherwise the title is put under
         * INVOICE_HEAD_BEAN, where initData reads it back as a Parcelable.
         */
        fun actionStart(activity: Activity, invoiceHead: InvoiceTitle? = null) {
            if (invoiceHead == null) activity.startActivity<AddInvoiceTitleActivity>()
            else activity.startActivity<AddInvoiceTitleActivity>(INVOICE_HEAD_BEAN to invoiceHead)
        }
    }

    override fun setLayoutId() = R.layout.activity_add_invoice_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initData()
        initEvent()
    }

    /**
     * Builds the Dagger component and injects this activity. mView is set only afterwards, because
     * mPresenter is only available once injection has run.
     */
    override fun initInjectComponent() {
        DaggerPaymentComponent.builder().activityComponent(activityComponent).paymentModule(PaymentModule()).build().inject(this)
        mPresenter.mView = this
    }

    private fun initData() {
        // If there is no extra, invoiceTitle stays null and flag stays 0, so the save button adds
        // a new title.
        invoiceTitle = intent.getParcelableExtra(INVOICE_HEAD_BEAN)
        if (invoiceTitle != null) {
            init()
            flag = 1;
        }
    }

    /**
     * Copies the loaded title into the six fields. Any null property becomes an empty string,
     * which save then rejects as a missing field.
     */
    private fun init() {
        et_open_bank.textAndEnable(invoiceTitle?.bank ?: "")
        et_bank.textAndEnable(invoiceTitle?.acount ?: "")
        et_duty.textAndEnable(invoiceTitle?.taxid ?: "")
        et_title.textAndEnable(invoiceTitle?.title ?: "")
        et_address.textAndEnable(invoiceTitle?.address ?: "")
        et_phone.textAndEnable(invoiceTitle?.phonenum ?: "")
    }

    private fun initEvent() {
        // Limits the tax-id field to the characters listed in a string resource; any other key is
        // ignored.
        et_duty.keyListener = object : DigitsKeyListener(Locale.getDefault()) {
            override fun getAcceptedChars(): CharArray {
                val numberOrLetter = getStringExt(R.string.input_number_character)
                return numberOrLetter.toCharArray()
            }

            override fun getInputType() = InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        save.onClick {
            val name = et_title.text.toString()
            val phone = et_phone.text.toString()
            val duty = et_duty.text.toString()
            val openBank = et_open_bank.text.toString()
            val card = et_bank.text.toString()
            val address = et_address.text.toString()

            // Only the first failing check shows a message. For example, if name is filled and
            // duty is empty, only the duty prompt appears, even when phone is also empty.
            when {
                name.isEmpty() -> {
                    toast(getStringExt(R.string.invoice_input_name))
                }
                duty.isEmpty() -> {
                    toast(getStringExt(R.string.invoice_input_company_duty))
                }
                phone.isEmpty() -> {
                    toast(getStringExt(R.string.invoice_input_phone_msg))
                }
                address.isEmpty() -> {
                    toast(getStringExt(R.string.invoice_input_company_address))
                }
                openBank.isEmpty() -> {
                    toast(getStringExt(R.string.invoice_input_open_bank))
                }
                card.isEmpty() -> {
                    toast(getStringExt(R.string.invoice_input_back_card))
                }
                // Runs only after all six fields are non-empty. On a bad number it clears the
                // phone field, so the next save fails at the empty-phone check instead.
                !AppUtils.getInstance().isMobileNO(et_phone.text.toString()) -> {
                    toast("请输入正确的手机号码")
                    et_phone.setText("")
                }
                else -> {
                    // The address is read again from the field. It is the same text as the address
                    // variable that was already validated.
                    val req = AddInvoiceReq(type, name, duty, phone, et_address.text.toString(), "", "", openBank, card)
                    if (flag == 0) {
                        mPresenter.startAddInvoiceTitleResult(req)
                    } else {
                        // The update request must carry the loaded title's id; -1 is sent only if
                        // that expression yields null.
                        req.id = invoiceTitle?.id ?: -1
                        mPresenter.startUpdateInvoiceTitle(req)
                    }
                }
            }
        }
    }

    /**
     * Receives the outcome of the add call. The broadcast event lets other screens react to the
     * change before this one finishes.
     */
    override fun getAddInvoiceTitleResult(result: Boolean) {
        if (result) {
            toast("添加发票抬头成功")
            Bus.send(AddInvoiceTitleEvent())
            finish()
        }
    }

    /**
     * Same success path as add and update, but without a toast.
     */
    override fun getDeleteInvoiceTitleResult(result: Boolean) {
        if (result) {
            Bus.send(AddInvoiceTitleEvent())
            finish()
        }
    }

    override fun getUpdateInvoiceTitleResult(result: Boolean) {
        if (result) {
            toast("修改发票抬头成功")
            Bus.send(AddInvoiceTitleEvent())
            finish()
        }
    }
}
