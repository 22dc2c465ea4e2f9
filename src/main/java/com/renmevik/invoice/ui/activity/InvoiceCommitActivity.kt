/*
 * Lets the user fill in and submit an electronic invoice request for one or more orders, as a
 * company or as a person. The order ids and total price come in through intent extras. actionStart
 * writes these extras, and initData reads them back under the same keys. The injected presenter
 * loads titles and content, and it sends results back through the InvoiceCommitView callbacks. A
 * title picked in InvoiceTitleListActivity comes back as an InvoiceCommitEvent on the Bus and
 * fills the form. After a successful submit, the screen posts InvoiceListEvent and closes.
 */
package com.renmevik.invoice.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceCommitEntity
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.data.protocol.CommitInvoiceReq
import com.renmevik.invoice.databinding.ActivityInvoiceCommitBinding
import com.renmevik.invoice.event.InvoiceCommitEvent
import com.renmevik.invoice.event.InvoiceListEvent
import com.renmevik.invoice.injection.component.DaggerInvoiceComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.presenter.InvoiceCommitPresenter
import com.renmevik.invoice.presenter.view.InvoiceCommitView
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import org.jetbrains.anko.internals.AnkoInternals
import java.util.ArrayList
import java.util.Locale
import org.jetbrains.anko.toast

class InvoiceCommitActivity : BaseVBMvpActivity<ActivityInvoiceCommitBinding, InvoiceCommitPresenter>(),
    InvoiceCommitView {
    companion object {
        /**
         * These extra keys are shared by actionStart and initData, so the writer and reader must
         * use the same constants.
         */
        const val INVOICE_PRICE = "totalPrice"
        const val INVOICE_ORDER_ID = "orderId"

        /**
         * @param activity
         * @param price 总发票金额
         */
        fun actionStart(activity: Activity, orderId: List<Int>, price: Float) {
            AnkoInternals.internalStartActivity(
                activity,
                InvoiceCommitActivity::class.java, arrayOf(
                    INVOICE_ORDER_ID to orderId,
                    INVOICE_PRICE to price,
                )
            )
        }
    }

    private var price = 0F
    /**
     * This stays null until initData reads the extra, and the submit handler dereferences it with
     * !!.
     */
    private var orderId: ArrayList<Int>? = null

    //记录企业或个人
    private var type = 0
    /**
     * This holds one entry built with 0, added when titles arrive, and then any content entries
     * the presenter returns.
     */
    private val commitEntity = ArrayList<InvoiceCommitEntity>()
    /**
     * This list is handed to the presenter's content request, and this class adds nothing to it.
     */
    private val orderBeans = ArrayList<InvoiceOrderBean>()

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?) =
        ActivityInvoiceCommitBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs after super.onCreate, so the binding accesses below come after the base
        // class setup.
        initView()
    }

    private fun initView() {
        // Data loading starts before the listeners are attached, so the intent values are in place
        // before any click can read them.
        initData()
        initEvent()
    }

    override fun initInjectComponent() {
        // The component injects mPresenter, and setting mView afterwards lets the presenter's
        // results reach the callbacks below.
        DaggerInvoiceComponent.builder()
            .activityComponent(activityComponent)
            .invoiceModule(InvoiceModule())
            .build()
            .inject(this)
        //通过Presenter引入InvoiceCommitView
        mPresenter.mView = this
    }

    private fun initData() {
        // If the extra is missing, the price falls back to 0f, and that value is both shown and
        // submitted.
        price = intent.getFloatExtra(INVOICE_PRICE, 0f)
        orderId = intent.getIntegerArrayListExtra(INVOICE_ORDER_ID)
        // The reply arrives later in getInvoiceTitle, which then starts the content request.
        mPresenter.getInvoiceTitle()
        binding!!.tvPrice.text = String.format(Locale.getDefault(), getString(R.string.yuan_3), price)
    }

    @SuppressLint("CheckResult")
    private fun initEvent() {
        // The subscription is tied to this activity through registerInBus, and onDestroy releases
        // it with Bus.unregister.
        Bus.bus.ofType(InvoiceCommitEvent::class.java).subscribe {
            //抬头列表中选择的抬头
            initLayout(it.invoiceTitle)
        }.registerInBus(this)

        binding!!.apply {
            // The right header button opens the title list, and the choice comes back through the
            // InvoiceCommitEvent subscription above.
            headBar.setRightViewClickListener {
                AnkoInternals.internalStartActivity(
                    this@InvoiceCommitActivity,
                    InvoiceTitleListActivity::class.java,
                    emptyArray()
                )
            }

            // checkChange switches the labels and the visible fields, and it sets type, which
            // decides which checks the submit handler runs.
            headType.setOnCheckedChangeListener { _, checkId ->
                //选择发票表头
                checkChange(checkId)
            }

            // The accepted characters come from a string resource, so the allowed set can be
            // changed without touching this code.
            etDuty.keyListener = object : DigitsKeyListener(Locale.getDefault()) {
                override fun getAcceptedChars(): CharArray {
                    return getStringExt(R.string.input_number_character).toCharArray()
                }

                override fun getInputType(): Int {
                    return InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }

            //提交
            commit.onClick {
                // All fields are read when the button is clicked, so the request always reflects
                // what is on screen at that moment.
                val title = etTitle.text.toString()  //发票抬头
                val company = etDuty.text.toString()  //公司社会代码
                val phone = etPhone.text.toString() //公司电话
                val address = etAddress.text.toString()//公司地址
                val open = etOpenBank.text.toString()//开户银行
                val bank = etBank.text.toString() //银行账号
                val explore = etExplain.text.toString()//备注说明
                val receiptPhone = etMyPhone.text.toString()//接收短信手机号
                val email = etEmail.text.toString() //电子邮箱
                //企业
                if (type == 0) {
                    // Company mode requires both a title and a tax code, and each check stops at
                    // the first empty field with its own message.
                    if (title.isEmpty()) {
                        toast(getStringExt(R.string.invoice_input_name))
                        return@onClick
                    }
                    if (company.isEmpty()) {
                        toast(getStringExt(R.string.invoice_input_company_duty))
                        return@onClick
                    }
                } else {
                    //个人
                    if (title.isEmpty()) {
                        // Person mode requires only the title, with a person-specific message.
                        toast(getStringExt(R.string.invoice_input_name_1))
                        return@onClick
                    }
                }

                // Phone and address are required in both modes.
                if (phone.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_phone_msg))
                    return@onClick
                }

                if (address.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_company_address))
                    return@onClick
                }

                // Bank name and account are checked only in company mode, because their group is
                // hidden in person mode.
                if (type == 0) {
                    if (open.isEmpty()) {
                        toast(getStringExt(R.string.invoice_input_open_bank))
                        return@onClick
                    }

                    if (bank.isEmpty()) {
                        toast(getStringExt(R.string.invoice_input_back_card))
                        return@onClick
                    }
                }

                if (receiptPhone.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_receipt_phone))
                    return@onClick
                }

                if (email.isEmpty()) {
                    toast(getStringExt(R.string.invoice_input_my_email))
                    return@onClick
                }

                // This format check runs only after all emptiness checks pass, and on failure it
                // clears the phone field so it can be typed again.
                if (!AppUtils.getInstance().isMobileNO(binding!!.etPhone.text.toString())) {
                    toast("请输入正确的手机号码")
                    binding!!.etPhone.setText("")
                    return@onClick
                }

                if (!AppUtils.getInstance().isMail(email)) {
                    myToast(getStringExt(R.string.input_right_email_address))
                    return@onClick
                }
                val uid = com.renmevik.provider.ext.getUserId()
                // The fields go into the request in this order. The type is 0 for a company and 1
                // for a person, and the last argument throws if no order ids came in.
                mPresenter.getCommitInvoice(
                    //0企业/ 1个人
                    CommitInvoiceReq(
                        type,
                        title,
                        company,
                        phone,
                        address,
                        explore,
                        email,
                        open,
                        bank,
                        "车辆停放服务",
                        uid,
                        price,
                        orderId!!
                    )
                )
            }
        }
    }

    private fun initLayout(entity: InvoiceTitle) {
        // Checking the enterprise button fires the group's listener when the selection changes,
        // which runs checkChange and sets type to 0 before the fields are filled.
        binding!!.headType.check(R.id.enterprise)
        binding!!.etTitle.setText(entity.title)
        binding!!.etDuty.setText(entity.taxid)
        binding!!.etPhone.setText(entity.phonenum)
        binding!!.etAddress.setText(entity.address)
        binding!!.etOpenBank.setText(entity.bank)
        binding!!.etBank.setText(entity.acount)
    }


    private fun checkChange(checkedId: Int) {
        // For example, picking the person button hides group2 with GONE, so its space collapses,
        // and sets type to 1.
        if (checkedId == R.id.enterprise) {
            binding!!.group2.visibility = View.VISIBLE
            binding!!.tvTitle.text = resources.getString(R.string.invoice_company_name)
            binding!!.etTitle.hint = resources.getString(R.string.invoice_input_name)
            binding!!.tvPhone.text = getString(R.string.invoice_company_phone)
            binding!!.tvAddress.text = getString(R.string.invoice_company_address)
            type = 0
        } else {
            binding!!.group2.visibility = View.GONE
            binding!!.tvTitle.text = resources.getString(R.string.invoice_name_1)
            binding!!.etTitle.hint = resources.getString(R.string.invoice_input_name_1)
            binding!!.tvPhone.text = getString(R.string.invoice_person_phone)
            binding!!.tvAddress.text = getString(R.string.invoice_person_address)
            type = 1
        }
    }

    override fun getCommitInvoice(result: Boolean) {
        // Nothing happens here when the result is false, so the form stays open with its input
        // kept.
        if (result) {
            Toast.makeText(this, "提交申请电子发票成功", Toast.LENGTH_SHORT)
                .show()
            // This notifies Bus subscribers of InvoiceListEvent before the screen closes.
            Bus.send(InvoiceListEvent())
            finish()
        }
    }

    override fun getInvoiceTitle(orderBean: List<InvoiceTitle>) {
        // An entry built with 0 is added whatever titles were returned, and then the content
        // request follows.
        commitEntity.add(InvoiceCommitEntity(0))
        mPresenter.getInvoiceContent(orderBeans)
    }

    override fun getInvoiceContent(orderBeans: List<InvoiceCommitEntity>) {
        // An empty reply leaves commitEntity unchanged.
        if (orderBeans.isNotEmpty()) {
            commitEntity.addAll(orderBeans)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the subscriptions registered for this activity, so Bus events no longer
        // reach it after it is destroyed.
        Bus.unregister(this)
    }
}
