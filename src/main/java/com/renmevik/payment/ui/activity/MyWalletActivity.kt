/*
 * Wallet screen that shows the stored balance and auto-deduct switch state and opens the recharge,
 * bank list and consumption screens. Values are read from AppPrefsUtils on every onStart, only
 * when checkLogin passes. Switch changes are forwarded to MyWalletPresenter, which Dagger injects
 * in initInjectComponent before this activity is registered as its view.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.widgets.SwitchButton
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityMyWalletBinding
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.MyWalletPresenter
import com.renmevik.payment.presenter.view.MyWalletView
import com.renmevik.provider.ext.checkLogin
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivity

/**
 * 我的钱包
 */
class MyWalletActivity : BaseVBMvpActivity<ActivityMyWalletBinding, MyWalletPresenter>(), MyWalletView, View.OnClickListener {
    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityMyWalletBinding = ActivityMyWalletBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initEvent()
    }

    private fun initEvent() {
        //切换钱包是否自动扣费
        binding!!.switchButton.setOnToggleChanged(object :SwitchButton.OnToggleChanged{
            override fun onToggle(on: Boolean) {
                // The presenter receives an int flag rather than the Boolean: 1 when switched on,
                // 0 when off.
                mPresenter.getAutoToggle(if (on) 1  else 0)
            }
        })
        // All three views share this activity as listener; onClick below tells them apart by view
        // id.
        binding!!.recharge.onClick(this)
        binding!!.btnDeposit.onClick(this)
        binding!!.record.onClick(this)

    }

    override fun onStart() {
        super.onStart()
        // Reading in onStart instead of onCreate reloads the balance whenever the screen becomes
        // visible again, such as after returning from RechargeActivity.
        initData()
    }

    private fun initData() {
        if (checkLogin()) {
            // The stored float's toString form, for example 12.5f as "12.5", goes through
            // DecimalUtils.stripTrailizingValue before setPrice.
            binding!!.price.setPrice(DecimalUtils.stripTrailizingValue(AppPrefsUtils.appPrefsUtils.getFloat("sp_user_money").toString()))
            // The switch is only turned on here; a false flag leaves it in whatever state it
            // already has.
            if (AppPrefsUtils.appPrefsUtils.getBoolean("sp_user_no_pay")) {
                binding!!.switchButton.setToggleOn()
            }

        }

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch matches and nothing opens.
        when (v?.id) {
            R.id.recharge -> startActivity<RechargeActivity>()
            R.id.btnDeposit -> startActivity<BankListActivity>()
            R.id.record -> startActivity<ConsumptionActivity>()
        }
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder().activityComponent(activityComponent).paymentModule(PaymentModule()).build().inject(this)
        // This must follow inject, since mPresenter is only available after the component has
        // injected it.
        mPresenter.mView = this

    }

    override fun initImmersionBar() {
        // The status bar uses colorPrimary with light icons, and fitsSystemWindows keeps the
        // content below the bar.
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).statusBarDarkFont(false).init()
    }

    override fun getAutoToggleResult(result: Boolean) {

    }
}
