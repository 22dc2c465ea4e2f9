/*
 * Screen for creating or editing an invoice title: actionStart opens it with or without an
 * InvoiceTitle extra, onCreate reads that extra to pick add or edit mode and fill the fields, and
 * the save button checks the six inputs before handing an AddInvoiceReq to the presenter.
 * initInjectComponent injects the presenter and gives it this activity as its view. The presenter
 * then reports back through the three get...Result callbacks. On a true result those callbacks
 * post an AddInvoiceTitleEvent on the bus and close the screen. On false they do nothing, so the
 * form stays open.
 */
package com.renmevik.invoice.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.widget.Toast
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.textAndEnable
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.data.protocol.AddInvoiceReq
import com.renmevik.invoice.databinding.ActivityAddInvoiceTitleBinding
import com.renmevik.invoice.event.AddInvoiceTitleEvent
import com.renmevik.invoice.injection.component.DaggerInvoiceComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.presenter.AddInvoiceTitlePresenter
import com.renmevik.invoice.presenter.view.AddInvoiceTitleView
import com.renmevik.rxbus.Bus
import org.jetbrains.anko.startActivity
import java.util.Locale

class AddInvoiceTitleActivity : BaseVBMvpActivity<ActivityAddInvoiceTitleBinding, AddInvoiceTitlePresenter>(),
    AddInvoiceTitleView {

    companion object{

        /**
         * 抬头对象信息
         */
        private const val INVOICE_HEAD_BEAN = "invoiceTitle"

        /**
         * Passing null starts the screen with no extra, so initData finds nothing and the screen
         * stays in add mode. A non-null title is stored under INVOICE_HEAD_BEAN, which initData
         * reads back to enter edit mode.
         */
        fun actionStart(activity: Activity, invoiceHead: InvoiceTitle? = null){
            if(invoiceHead == null){
                activity.startActivity<AddInvoiceTitleActivity>()
            }else{
                activity.startActivity<AddInvoiceTitleActivity>(
                    INVOICE_HEAD_BEAN to invoiceHead
                )
            }

        }
    }

    /**
     * Set once in initData and read only by the save handler, which uses it to choose between the
     * add and update presenter calls.
     */
    private var flag = 0//0：新增 ，1：编辑
    private var invoiceTitle: InvoiceTitle? = null//发票抬头对象信息
    /**
     * Never changed in this class, so every request built here carries type 0.
     */
    private var type = 0 //类型

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // initData runs before initEvent, so flag and invoiceTitle are already set before the save
        // listener can be clicked.
        initData()
        initEvent()
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityAddInvoiceTitleBinding {
        return ActivityAddInvoiceTitleBinding.inflate(inflater)
    }

    override fun initInjectComponent() {
        DaggerInvoiceComponent
            .builder()
            .activityComponent(activityComponent)
            .invoiceModule(InvoiceModule())
            .build()
            .inject(this)
        // Gives this activity to the presenter after injection has created mPresenter; the result
        // callbacks below depend on this link.
        mPresenter.setMView(this)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        invoiceTitle = intent.getParcelableExtra<InvoiceTitle>(INVOICE_HEAD_BEAN)
        if (invoiceTitle != null) {
            init()
            // Set only when an InvoiceTitle arrived, so edit mode always has a loaded title to
            // take the id from.
            flag = 1
        }
    }

    /**
     * 初始化
     */
    private fun init() {
        binding!!.apply {
            // Each field gets the stored value, or an empty string for null, and stays enabled, so
            // these values can be changed by typing.
            etOpenBank.textAndEnable(invoiceTitle?.bank ?: "",true)
            etBank.textAndEnable(invoiceTitle?.acount ?: "", true)
            etDuty.textAndEnable(invoiceTitle?.taxid  ?: "",true)
            etTitle.textAndEnable(invoiceTitle?.title  ?: "",true)
            etAddress.textAndEnable(invoiceTitle?.address  ?: "" , true)
            etPhone.textAndEnable( invoiceTitle?.phonenum ?: "" , true)
        }
    }

    private fun initEvent() {

        //税号只允许输入指定字符
        binding!!.etDuty.keyListener = object : DigitsKeyListener(Locale.getDefault()) {
            override fun getAcceptedChars(): CharArray {
                return getStringExt(R.string.input_number_character).toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        binding!!.save.onClick {
            //公司名称
            val mTitles = binding!!.etTitle.text.toString()
            //电话号码
            val mPhone = binding!!.etPhone.text.toString()
            //公司税号
            val duty = binding!!.etDuty.text.toString()
            //开户行
            val openBank = binding!!.etOpenBank.text.toString()
            //银行卡账号
            val bank = binding!!.etBank.text.toString()
            //地址
            val address = binding!!.etAddress.text.toString()
            // Checks run in this order and stop at the first empty field. With a title but no tax
            // id, only the tax-id message shows, whatever else is blank.
            if (mTitles.isEmpty()) {
                getStringExt(R.string.invoice_input_name).toast()
                return@onClick
            }
            if (duty.isEmpty()) {
                getStringExt(R.string.invoice_input_company_duty).toast()
                return@onClick
            }

            if (mPhone.isEmpty()) {
                getStringExt(R.string.invoice_input_phone_msg).toast()
                return@onClick
            }
            if (address.isEmpty()) {
                getStringExt(R.string.invoice_input_company_address).toast()
                return@onClick
            }
            if (openBank.isEmpty()) {
                getStringExt(R.string.invoice_input_open_bank).toast()
                return@onClick
            }
            if (bank.isEmpty()) {
                getStringExt(R.string.invoice_input_back_card).toast()
                return@onClick
            }

            // Reached only when all six fields are filled. A phone number that fails isMobileNO is
            // cleared, so the user must type it again before saving.
            if (!AppUtils.getInstance().isMobileNO(binding!!.etPhone.text.toString())) {
                "请输入正确的手机号码".toast()
                binding!!.etPhone.setText("")
                return@onClick
            }

            val addInvoiceReq =
                AddInvoiceReq(
                    type,mTitles, duty, mPhone,binding!!.etAddress.text.toString(), "", "",
                    openBank, bank)
            if (flag == 0) {  //新增
                mPresenter.startAddInvoiceTitleResult(addInvoiceReq)
            } else { //编辑
                // Falls back to -1 if invoiceTitle is null, although flag becomes 1 only after a
                // title has been loaded.
                addInvoiceReq.id =  invoiceTitle?.id ?: -1
                mPresenter.startUpdateInvoiceTitle(addInvoiceReq)
            }

        }
    }





    override fun getAddInvoiceTitleResult(result: Boolean) {
        if (result) {
            Toast.makeText(this, "添加发票抬头成功", Toast.LENGTH_SHORT).show()
            Bus.send(AddInvoiceTitleEvent())
            finish()
        }
    }

    /**
     * Unlike the add and update callbacks, this one shows no toast before notifying listeners and
     * closing.
     */
    override fun getDeleteInvoiceTitleResult(result: Boolean) {
        if (result) {
            Bus.send(AddInvoiceTitleEvent())
            finish()
        }
    }

    override fun getUpdateInvoiceTitleResult(result: Boolean) {
        if (result) {
            Toast.makeText(this, "修改发票抬头成功", Toast.LENGTH_SHORT).show()
            Bus.send(AddInvoiceTitleEvent())
            finish()
        }
    }
}
