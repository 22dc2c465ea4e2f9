/*
 * Starts a recharge through the injected PaymentService and returns the service's String result to
 * RechargeView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.presenter.view.RechargeView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

/**
 * 充值
 */
class RechargePresenter @Inject constructor(): BasePresenter<RechargeView>() {

    @Inject
    lateinit var paymentService: PaymentService

    fun paymentRecharge(price:String,
                                      payType:Int,
                                      payModel:String){
        // When the network check fails, the method returns without calling the view; otherwise
        // loading is shown and price, payType and payModel are passed through unchanged.
        if(!checkNetWork()){return}
        mView?.showLoading()
        paymentService.paymentRecharge(price, payType, payModel)
            .execute(object : BaseObserver<String>(mView) {
                override fun onNext(t: String) {
                    // Base observer handling runs before the String result reaches
                    // getRechargeResult.
                    super.onNext(t)
                    mView?.getRechargeResult(t)
                }
            }, lifecycleProvider)
    }
}
