/*
 * Lets the user withdraw wallet balance to a bank card passed in the launch intent. While an
 * amount is typed, a fee of 0.1% with a 0.1 floor goes into serviceCharge and is shown in place of
 * the balance. Pressing pay fixes reallyPrice, shows a confirmation dialog, then a PayFragment for
 * the payment password if one is set. The password is handed to the presenter.
 * checkPayPassword(true) sends the withdrawal request, and getDepositResult records the deducted
 * sum and opens MyWalletActivity. serviceCharge and reallyPrice are shared by the watcher, the
 * click handler and these callbacks, so they carry the latest edit and click.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.pay.ui.fragment.PayFragment
import com.renmevik.payment.R
import com.renmevik.payment.data.protocol.AddDepositReq
import com.renmevik.payment.databinding.ActivityAddDepositBinding
import com.renmevik.payment.entity.bean.BankCardBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.AddDepositPresenter
import com.renmevik.payment.presenter.view.AddDepositView
import com.renmevik.payment.utils.MoneyTextWatcher
import com.renmevik.payment.utils.PaymentPrefsUtils
import com.renmevik.payment.weight.ShowDepositMsgDialog
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.ext.getBalance
import org.jetbrains.anko.internals.AnkoInternals
import java.util.Locale

class AddDepositActivity : BaseVBMvpActivity<ActivityAddDepositBinding, AddDepositPresenter>(), AddDepositView {
    private var bankCardBean: BankCardBean? = null
    /**
     * Rewritten on every non-empty edit of priceEt and read by the dialog, the PayFragment, the
     * request and the deducted sum.
     */
    var serviceCharge = 0.0 //手续费

    var payFragment: PayFragment? = null

    /**
     * Built on the first pay click and reused for later clicks.
     */
    val depositMsgDialog: ShowDepositMsgDialog by lazy {
        ShowDepositMsgDialog(this)
    }
    /**
     * Recomputed on each pay click before the dialog opens; sent as the arrived amount.
     */
    var reallyPrice = "0"//实际提现金额

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityAddDepositBinding {
        return ActivityAddDepositBinding.inflate(inflater)
    }

    fun initView() {
        initData()
        initEvent()
    }

    /**
     * setMView must come after inject, because mPresenter only exists once Dagger has filled it.
     */
    override fun initInjectComponent() {
        DaggerPaymentComponent
            .builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        mPresenter.setMView(this)
    }

    /**
     * 设置监听
     */
    private fun initEvent() {
        // An empty field or an amount above the balance stops here with a toast, before any fee or
        // dialog work.
        binding!!.pay.onClick {
            if (binding!!.priceEt.text.isNullOrEmpty()) {
                Toast.makeText(this, resources.getString(R.string.deposit_input_amount), Toast.LENGTH_SHORT).show()
                return@onClick
            }
            val currentInputAmount = binding!!.priceEt.text.toString()
            if (getBalance() < currentInputAmount.toFloat()) {
                getStringExt(R.string.deposit_money_no).toast()
                return@onClick
            }
            val residusMn = DecimalUtils.subtract(getBalance().toString(), currentInputAmount)
            // Leaves the fee on top when enough balance remains, otherwise takes it out of the
            // amount. Balance 100, input 50, fee 0.1 gives a remainder of 50, so reallyPrice is
            // 50. Input 100 gives a remainder of 0, so reallyPrice is 100 - 0.1 = 99.9.
            reallyPrice = if (residusMn.toFloat() > serviceCharge.toFloat())
                currentInputAmount
            else
                DecimalUtils.subtract(DecimalUtils.add(residusMn, currentInputAmount), serviceCharge.toString())
            depositMsgDialog.setData(
                currentInputAmount,
                binding!!.titleName.text.toString(),
                serviceCharge.toString()
            )
            depositMsgDialog.show()
            depositMsgDialog.setOnMenuClickListener(object : ShowDepositMsgDialog.OnMenuClickListener {
                override fun onRightClick() {
                    // Without the stored pay-password flag, the user is offered the route to set
                    // one instead of the password pad.
                    if (AppPrefsUtils.getAppPrefsUtils().getBoolean("sp_user_pay_password")) {
                        payFragment = PayFragment.newInstance(PayFragment.MODEL_CHARGE, reallyPrice, serviceCharge.toString())
                        // The entered password goes to the presenter, and the outcome is handled
                        // in checkPayPassword.
                        payFragment?.setPaySuccessCallBack {
                            mPresenter.checkPayPassword(it)
                        }
                        payFragment?.show(supportFragmentManager, "pay")
                    } else {
                        DialogUtils.getInstance().showActionDialog(
                            this@AddDepositActivity,
                            getStringExt(R.string.setting_pay_password),
                            null,
                            getStringExt(R.string.cancel),
                            getStringExt(R.string.go_setting),
                            { _, _ ->
                                ARouterUtils.getInstance().startNavigation("/user/VerificationPhoneNumActivity")
                            }
                        )
                    }
                }
            })
        }
        binding!!.depositCommit.onClick {
            // Setting the text fires afterTextChanged, which hides this button and works out the
            // fee for the full balance.
            binding!!.priceEt.setText(getBalance().toString())
            binding!!.priceEt.setSelection(getBalance().toString().length)
        }
        binding!!.choiceBank.onClick {
            AnkoInternals.internalStartActivity(
                this,
                BankListActivity::class.java,
                arrayOf()
            )
        }
    }

    /**
     * 加载数据
     */
    private fun initData() {
        // Without this extra, bankCardBean stays null, the title is left as laid out, and
        // checkPayPassword(true) throws on its non-null assertion.
        bankCardBean = intent.getParcelableExtra(BANK_BEAN)
        bankCardBean?.let {
            // Shows only the last four characters of cardno; a card number shorter than four makes
            // substring throw.
            val cardIdStart = it.cardno.length - 4
            val cardIdEnd = it.cardno.length
            val cardId = it.cardno.substring(cardIdStart, cardIdEnd)
            binding!!.titleName.text = String.format(
                Locale.getDefault(),
                resources.getString(R.string.deposit_payment_lab3),
                it.bankname,
                cardId
            )
        }
        // Ties the enabled state of pay to priceEt, using the lambda that checks for non-empty
        // text.
        binding!!.pay.isEnable(binding!!.priceEt) {
            !TextUtils.isEmpty(binding!!.priceEt.text.toString())
        }
        changeWallet()
        binding!!.priceEt.addTextChangedListener(object : MoneyTextWatcher(binding!!.priceEt) {
            override fun afterTextChanged(s: Editable?) {
                // A lone "." is skipped so that it is never passed to the fee calculation as a
                // number.
                if (s.toString() == ".") {
                    return
                }
                // An empty field shows the balance again. serviceCharge keeps its last value, but
                // pay stays disabled while the field is empty.
                if (s.isNullOrEmpty()) {
                    changeWallet()
                } else {
                    binding!!.depositCommit.visibility = View.GONE
                    // Fee is 0.1% of the input at scale 2, with a floor of 0.1. Input 500 gives
                    // 0.5, and input 20 gives 0.02, which is raised to 0.1.
                    var exchangeMoney = DecimalUtils.multiplyWithScale(s.toString(), 0.001.toString(), 2)
                    exchangeMoney = if (exchangeMoney < 0.1)
                        0.1
                    else
                        exchangeMoney
                    serviceCharge = exchangeMoney
                    // Replaces the balance line with the fee and the 0.1 minimum.
                    binding!!.surplusMn.text = String.format(
                        Locale.getDefault(),
                        resources.getString(R.string.deposit_deduct_lab),
                        serviceCharge,
                        0.1f
                    )
                }
            }
        })
    }

    override fun checkPayError() {

    }

    /**
     * Entry point for the password check result; true submits the withdrawal and closes the pad,
     * false keeps the pad open with cleared input.
     */
    override fun checkPayPassword(t: Boolean) {
        if (t) {
            val bankCardBean = this.bankCardBean!!
            mPresenter.startDepositCommit(
                AddDepositReq(
                    reallyPrice,//到账金额
                    bankCardBean.cardno,
                    bankCardBean.depositbank,
                    bankCardBean.bankname,
                    serviceCharge,//手续费
                    bankCardBean.username,
                    "备注"
                )
            )
            payFragment?.dismiss()
        } else {
            myToast(getStringExt(R.string.input_right_pay_password))
            payFragment?.clearInput()
        }
    }

    /**
     * 显示余额
     */
    private fun changeWallet() {
        // Brings back the fill-all-balance button that typing hides.
        binding!!.depositCommit.visibility = View.VISIBLE
        // The shown balance comes from the stored sp_user_money value.
        val money = AppPrefsUtils.getAppPrefsUtils().getFloat("sp_user_money")
        binding!!.surplusMn.text = String.format(resources.getString(R.string.deposit_residus_mn), money)
    }

    /**
     * 提现结果
     */
    override fun getDepositResult(result: Boolean) {
        myToast("提现申请成功")
        // Records amount plus fee as the sum taken from the wallet, e.g. 50 + 0.1 = 50.1.
        PaymentPrefsUtils.putReduceMoney(DecimalUtils.add(reallyPrice, serviceCharge.toString()).toFloat())
        // Opens MyWalletActivity through the app handler after a 300 ms delay.
        RenmeVikApp.getMHandler().postDelayed({
            AnkoInternals.internalStartActivity(this, MyWalletActivity::class.java, arrayOf())
        }, 300)
    }

    companion object {
        const val BANK_BEAN = "bankBean"

        /**
         * The only launch path here that supplies the card under BANK_BEAN, which initData reads.
         */
        fun actionStart(activity: Activity, bean: BankCardBean) {
            AnkoInternals.internalStartActivity(
                activity,
                AddDepositActivity::class.java,
                arrayOf(BANK_BEAN to bean)
            )
        }
    }
}
