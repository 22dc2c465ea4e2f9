/*
 * Web view screen that gets a MonthlyPaymentPresenter through Dagger and registers itself as that
 * presenter's view. It uses the shared web view layout and light status-bar text. Every
 * MonthlyPaymentView callback has an empty body, so presenter results cause no change on this
 * screen.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import com.renmevik.payment.R
import com.renmevik.payment.entity.MonthlyOrderBean
import com.renmevik.payment.entity.bean.CheckPayPassword
import com.renmevik.payment.entity.bean.VehicleVipBean
import com.renmevik.payment.entity.bean.VipConfig
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.MonthlyPaymentPresenter
import com.renmevik.payment.presenter.view.MonthlyPaymentView
import com.renmevik.provider.ui.BaseMvpWebViewClientActivity
import com.gyf.immersionbar.ImmersionBar

class WebMonthlyPaymentActivity : BaseMvpWebViewClientActivity<MonthlyPaymentPresenter>(),
    MonthlyPaymentView {

    override fun initInjectComponent() {
        DaggerPaymentComponent
            .builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        // mPresenter is set only by the inject call above, so attachView has to come after it.
        mPresenter.attachView(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_web_view_client
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * The order result, which may be null, is accepted and not used.
     */
    override fun getMonthlyPayment(bean: MonthlyOrderBean?) {

    }


    override fun checkPaymentPsd(t: CheckPayPassword) {

    }

    override fun getVehicleVipDetail(t: VehicleVipBean) {

    }

    /**
     * The config result and its error callback below both have no effect here.
     */
    override fun getVipConfig(t: VipConfig) {

    }

    override fun getVipConfigError() {
    }
}
