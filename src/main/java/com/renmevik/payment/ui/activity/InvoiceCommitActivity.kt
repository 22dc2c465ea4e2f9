/*
 * Collects electronic-invoice request details for a set of orders and submits them through the
 * presenter. `actionStart` launches it with the order ids and total price as extras; on create it
 * reads them, asks the presenter for invoice titles and shows the price. A radio group switches
 * between enterprise (type 0) and personal (type 1), relabelling the fields and showing `group2`
 * only for enterprise. The commit button validates the fields and sends a `CommitInvoiceReq`. An
 * `InvoiceCommitEvent` from the bus fills the form from a chosen title, and a successful submit
 * posts `InvoiceListEvent` and closes the screen.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.payment.R
import com.renmevik.payment.data.protocol.CommitInvoiceReq
import com.renmevik.payment.entity.InvoiceCommitEntity
import com.renmevik.payment.entity.bean.InvoiceTitle
import com.renmevik.payment.entity.bean.OrderBean
import com.renmevik.payment.event.InvoiceCommitEvent
import com.renmevik.payment.event.InvoiceListEvent
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.InvoiceCommitPresenter
import com.renmevik.payment.presenter.view.InvoiceCommitView
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus

import java.util.Locale

import kotlinx.android.synthetic.main.activity_invoice_commit.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 电子发票申请提交Activity
 */
class InvoiceCommitActivity : BaseMvpActivity<InvoiceCommitPresenter>(), InvoiceCommitView {

    /**
     * Null until `initData` reads the intent; the commit request unwraps it with `!!`, so
     * launching without this extra throws on submit.
     */
    private var orderId: MutableList<Int>? = null
    /**
     * Defaults to 0 when the extra is missing; it is both displayed and sent in the request.
     */
    private var price: Float = 0f
    /** 申请发票类型 0:企业 1:个人 */
    private var type = 0
    /**
     * Filled by the `getInvoiceTitle` and `getInvoiceContent` callbacks.
     */
    private val commitEntity = mutableListOf<InvoiceCommitEntity>()
    /**
     * Passed to the presenter's `getInvoiceContent` request.
     */
    private val orderBeans = mutableListOf<OrderBean>()

    override fun setLayoutId() = R.layout.activity_invoice_commit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initData()
        initEvent()
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder().activityComponent(activityComponent).paymentModule(PaymentModule())
            .build().inject(this)
        // Gives the presenter this view, so its results reach the `getCommitInvoice`,
        // `getInvoiceTitle` and `getInvoiceContent` overrides below.
        mPresenter.mView = this
    }

    private fun initData() {
        price = intent.getFloatExtra(INVOICE_PRICE, 0F)
        // `getIntegerArrayListExtra` returns null when the key is absent, leaving `orderId` null.
        orderId = intent.getIntegerArrayListExtra(INVOICE_ORDER_ID)
        mPresenter.getInvoiceTitle()
        tvPrice.text = String.format(Locale.getDefault(), getString(R.string.yuan_3), price)
    }

    private fun initEvent() {
        // The subscription is tied to this activity by `registerInBus` and released by
        // `Bus.unregister` in `onDestroy`.
        Bus.observable<InvoiceCommitEvent>().subscribe {
            initLayout(it.invoiceTitle)
        }.registerInBus(this)
        headBar.setRightViewClickListener { startActivity<InvoiceTitleListActivity>() }
        // Each selection change goes through `checkChange`, which sets `type`; the commit
        // validation depends on it.
        headType.setOnCheckedChangeListener { _, id -> checkChange(id) }
        // Limits tax-id input to the characters in the `input_number_character` resource; the `!!`
        // throws if that lookup returns null.
        et_duty.keyListener =
                object : DigitsKeyListener(Locale.getDefault()) {
                    override fun getInputType() = 128
                    override fun getAcceptedChars(): CharArray {
                        val string = getStringExt(R.string.input_number_character)
                        return string!!.toCharArray()
                    }
                }

        // Checks run in a fixed order and stop at the first failure with a toast. Enterprise needs
        // a title, tax id, bank and account; personal needs only a title. So a personal request
        // with an empty bank passes, while an enterprise one fails at the bank check.
        commit.onClick {
            val invoiceTitle = et_title.text.toString()//发票抬头
            val taxid = et_duty.text.toString()//纳税人识别号
            val phone = et_phone.text.toString()//联系电话
            val address = et_address.text.toString()//地址
            val bank = et_open_bank.text.toString()//开户行
            val acount = et_bank.text.toString()//开户账号
            val remark = et_explain.text.toString()//备注
            val mPhone = etMyPhone.text.toString()//收票人手机号
            val email = et_email.text.toString()//收票人邮箱
            if (type == 0) {
                if (invoiceTitle.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_name))
                    return@onClick
                }
                if (taxid.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_company_duty))
                    return@onClick
                }
            } else {
                if (invoiceTitle.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_name_1))
                    return@onClick
                }
            }
            if (phone.isEmpty()) {
                toast(getStringExt(R.string.invoice_input_phone_msg))
                return@onClick
            }
            if (address.isEmpty()) {
                toast(getStringExt(R.string.invoice_input_company_address))
                return@onClick
            }
            if (type == 0) {
                if (bank.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_open_bank))
                    return@onClick
                }
                if (acount.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_back_card))
                    return@onClick
                }
            }
            if (mPhone.isEmpty()) {
                toast(getStringExt(R.string.invoice_input_receipt_phone))
                return@onClick
            }
            if (email.isEmpty()) {
                toast(getStringExt(R.string.invoice_input_my_email))
                return@onClick
            }

            /** 手机号码校验 **/
            if (!AppUtils.getInstance().isMobileNO(et_phone.text.toString())) {
                toast("请输入正确的手机号码")
                et_phone.setText("")
                return@onClick
            }

            if (!AppUtils.getInstance().isMail(email)) {
                myToast(getStringExt(R.string.input_right_email_address))
                return@onClick
            }
            // Adds a fixed service description, the current user id, the intent price and the
            // order ids, unwrapped with `!!`.
            mPresenter.getCommitInvoice(
                CommitInvoiceReq(
                    type,
                    invoiceTitle,
                    taxid,
                    phone,
                    address,
                    remark,
                    email,
                    bank,
                    acount,"车辆停放服务",getUserId() ,price,orderId!!
                )
            )
        }
    }

    /**
     *  选中企业抬头并填入所选发票抬头的信息
     */
    private fun initLayout(entity: InvoiceTitle) {
        // Checking enterprise fires the radio listener when the selection changes, so `type`
        // becomes 0 and `group2` is shown before the fields are filled.
        headType.check(R.id.enterprise)
        et_title.setText(entity.title)
        et_duty.setText(entity.taxid)
        et_phone.setText(entity.phonenum)
        et_address.setText(entity.address)
        et_open_bank.setText(entity.bank)
        et_bank.setText(entity.acount)
    }

    /** 抬头选择 **/
    private fun checkChange(id: Int) {
        // `type` takes the last expression of the chosen branch: 0 for enterprise, 1 otherwise.
        type = if (id == R.id.enterprise) {
            group2.visibility = View.VISIBLE
            tv_title.text = resources.getString(R.string.invoice_company_name)
            et_title.hint = resources.getString(R.string.invoice_input_name)
            tv_phone.text = getString(R.string.invoice_company_phone)
            tv_address.text = getString(R.string.invoice_company_address)
            0
        } else {
            group2.visibility = View.GONE
            tv_title.text = resources.getString(R.string.invoice_name_1)
            et_title.hint = resources.getString(R.string.invoice_input_name_1)
            tv_phone.text = getString(R.string.invoice_person_phone)
            tv_address.text = getString(R.string.invoice_person_address)
            1
        }
    }

    /**
     * A false result does nothing, so the form stays open for another try.
     */
    override fun getCommitInvoice(result: Boolean) {
        if (result) {
            toast("提交申请电子发票成功")
            Bus.send(InvoiceListEvent())
            finish()
        }
    }

    /**
     * Both branches add the same entity, so one `InvoiceCommitEntity(0)` is added for any title
     * list. Then invoice content is requested with the `orderBeans` field.
     */
    override fun getInvoiceTitle(orderBean: MutableList<InvoiceTitle>) {
        if (orderBean.isNotEmpty()) {
            commitEntity.add(InvoiceCommitEntity(0))
        } else commitEntity.add(InvoiceCommitEntity(0))
        mPresenter.getInvoiceContent(orderBeans)
    }

    /**
     * The parameter shadows the field of the same name; a non-empty result is appended after the
     * entity added in `getInvoiceTitle`.
     */
    override fun getInvoiceContent(orderBeans: MutableList<InvoiceCommitEntity>) {
        if (orderBeans.isNotEmpty()) {
            commitEntity.addAll(orderBeans)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the bus subscription made in `initEvent`, so events no longer reach this finished
        // activity.
        Bus.unregister(this)
    }

    companion object {
        /**
         * These keys must match the ones `initData` reads, or the price falls back to 0 and
         * `orderId` stays null.
         */
        const val INVOICE_ORDER_ID = "orderId"
        const val INVOICE_PRICE = "totalPrice"
        fun actionStart(activity: Activity, orderId: MutableList<Int>, price: Float) {
            activity.startActivity<InvoiceCommitActivity>(
                INVOICE_ORDER_ID to orderId,
                INVOICE_PRICE to price
            )
        }
    }

}
