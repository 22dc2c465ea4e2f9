/*
 * Dagger component that fills the @Inject members of the payment module's activities and fragments
 * listed below. Its bindings come from PaymentModule, which supplies PaymentService, plus whatever
 * ActivityComponent exposes, so an ActivityComponent instance has to be handed to the generated
 * builder before build() succeeds. When a screen asks for one of this package's presenters, Dagger
 * creates it through its @Inject constructor and then sets its lateinit PaymentService field, so
 * the field is filled before the presenter reaches the screen. The component carries
 * PaymentComponentScope, so any binding with that scope lives as long as one component instance.
 */
package com.renmevik.payment.injection.component

import com.renmevik.base.injection.PaymentComponentScope
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.ui.activity.AddBankActivity
import com.renmevik.payment.ui.activity.AddDepositActivity
import com.renmevik.payment.ui.activity.BankListActivity
import com.renmevik.payment.ui.activity.ExchangeCouponActivity
import com.renmevik.payment.ui.activity.IntegralActivity
import com.renmevik.payment.ui.activity.MonthlyPaymentActivity
import com.renmevik.payment.ui.activity.MonthlyPaymentRecordActivity
import com.renmevik.payment.ui.activity.MyWalletActivity
import com.renmevik.payment.ui.activity.RechargeActivity
import com.renmevik.payment.ui.activity.SelectUsableCouponActivity
import com.renmevik.payment.ui.activity.WebMonthlyPaymentActivity
import com.renmevik.payment.ui.fragment.ConsumptionRecordFragment
import com.renmevik.payment.ui.fragment.CurrentCouponFragment
import com.renmevik.payment.ui.fragment.DepositRecordFragment
import com.renmevik.payment.ui.fragment.HistoryCouponFragment
import com.renmevik.payment.ui.fragment.HistoryMonthlyRecordFragment
import com.renmevik.payment.ui.fragment.MonthlyPaymentRecordFragment
import com.renmevik.payment.ui.fragment.RechargeRecordFragment

import dagger.Component

/**
 * 钱包相关的 Component, Component 依赖于 ActivityComponent
 */
@PaymentComponentScope
@Component(modules = arrayOf(PaymentModule::class), dependencies = arrayOf(ActivityComponent::class))
interface PaymentComponent {
    fun inject(activity: MyWalletActivity)
    fun inject(activity: RechargeActivity)
    fun inject(fragment: DepositRecordFragment)
    fun inject(fragment: ConsumptionRecordFragment)
    fun inject(fragment: RechargeRecordFragment)
    fun inject(activity: BankListActivity)
    fun inject(activity: AddBankActivity)
    fun inject(activity: IntegralActivity)
    fun inject(activity: ExchangeCouponActivity)
    fun inject(fragment: CurrentCouponFragment)
    fun inject(fragment: HistoryCouponFragment)
    fun inject(activity: SelectUsableCouponActivity)
    fun inject(activity: AddDepositActivity)
    fun inject(activity: MonthlyPaymentActivity)
    fun inject(activity: MonthlyPaymentRecordActivity)
    fun inject(fragment: MonthlyPaymentRecordFragment)
    fun inject(fragment: HistoryMonthlyRecordFragment)
    fun inject(activity: WebMonthlyPaymentActivity)
}
