/*
 * Screen for entering a bank card: four text fields gate a commit button, and a click validates
 * the card number locally before asking AddBankPresenter to add the card. The presenter reports
 * back through getAddBankResult, which shows a success toast, posts AddBankEvent on Bus for other
 * listeners and closes the screen. mPresenter is usable only after initInjectComponent has
 * injected it and attached this view.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityAddBankBinding
import com.renmevik.payment.event.AddBankEvent
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.AddBankPresenter
import com.renmevik.payment.presenter.view.AddBankView
import com.renmevik.payment.utils.BankCardTextWatcher
import com.renmevik.payment.utils.GetBank
import com.renmevik.rxbus.Bus

class AddBankActivity : BaseVBMvpActivity<ActivityAddBankBinding, AddBankPresenter>(), AddBankView {


    /**
     * inflate contentView
     */
    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityAddBankBinding = ActivityAddBankBinding.inflate(inflater)


    override fun initInjectComponent() {
        // inject fills mPresenter, so it must run before attachView on the next line.
        DaggerPaymentComponent.builder().paymentModule(PaymentModule()).activityComponent(activityComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun setupViews() {
        initData()
    }

    private fun initData() {
        BankCardTextWatcher.bind(binding!!.etBankCode)

        // the commit button is enabled only while every field has text
        binding!!.commit.isEnable(binding!!.etPersonName) { checkBtnEnable() }
        binding!!.commit.isEnable(binding!!.etBankCode) { checkBtnEnable() }
        binding!!.commit.isEnable(binding!!.etBankName) { checkBtnEnable() }
        binding!!.commit.isEnable(binding!!.etOpenBank) { checkBtnEnable() }

        binding!!.commit.onClick {
            val name = binding!!.etPersonName.text.toString()
            // Spaces are removed before validation and sending, so "6222 0200 1234" becomes
            // "622202001234".
            val bankCard = binding!!.etBankCode.text.toString().replace(" ", "")
            val bankName = binding!!.etBankName.text.toString()
            val open = binding!!.etOpenBank.text.toString()
            val check = GetBank.checkBankCard(bankCard)
            // An invalid number only shows a toast; no request reaches the presenter.
            if (!check) {
                getStringExt(R.string.input_right_bank_card).toast()
                return@onClick
            }
            mPresenter.requestAddBank(name, bankCard, bankName, open, )
        }
    }

    /**
     * Whitespace-only input counts as text here, so it still enables the button.
     */
    private fun checkBtnEnable(): Boolean = binding?.etPersonName?.text!!.isNotEmpty() && binding?.etBankCode?.text!!.isNotEmpty() && binding?.etBankName?.text!!.isNotEmpty() && binding?.etOpenBank?.text!!.isNotEmpty()

    /**
     * The same steps run whatever the value of t.
     */
    override fun getAddBankResult(t: Boolean) {
        getStringExt(R.string.deposit_add_bank_success).toast()
        Bus.send(AddBankEvent())
        finish()
    }
}
