/*
 * Presenter for choosing how to pay. Each method checks the network, shows loading on the attached
 * view, runs a PayService Observable through execute tied to lifecycleProvider, and passes the
 * result to the matching ChoicePayView callback. The order flow and the wallet flow hit the same
 * order endpoint and differ only in how the response is mapped. payService must be injected before
 * any method is called.
 */
package com.renmevik.pay.present

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.pay.bean.CheckPsdBean
import com.renmevik.pay.bean.PayBean
import com.renmevik.pay.bean.PayOrderBean
import com.renmevik.pay.present.view.ChoicePayView
import com.renmevik.pay.service.PayService

import javax.inject.Inject

/**
 * 选择支付
 */
class ChoicePayPresenter @Inject constructor() : BasePresenter<ChoicePayView>(){

    @Inject
    lateinit var payService: PayService

    /**
     * 提交订单 获取支付信息
     */
    fun commitPayOrder(payOrder: PayOrderBean) {
        // When checkNetWork is false, this returns with no request sent and no loading shown.
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(
            payService.getPayOrderMsg(payOrder),
            object : BaseObserver<PayBean>(mView) {
                override fun onNext(t: PayBean) {
                    mView?.commitPayOrder(t)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 提交订单 获取支付信息 钱包
     */
    fun commitPayOrderByWallet(payOrder: PayOrderBean) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(
            payService.getPayOrderMsgByWallet(payOrder),
            object : BaseObserver<Boolean>(mView) {
                // The Boolean itself is never read; any emitted value triggers the wallet success
                // callback.
                override fun onNext(t: Boolean) {
                    mView?.commitPayOrderByWallet()
                }
            },
            lifecycleProvider
        )
    }

    /**
     * it is the entered payment password, passed unchanged to the password check endpoint.
     */
    fun checkPayPasswordSuccess(it: String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(
            payService.checkPaymentPwd(it),
            object : BaseObserver<CheckPsdBean>(mView) {
                override fun onNext(t: CheckPsdBean) {
                    mView?.checkPaymentPsd(t)
                }
            },
            lifecycleProvider
        )
    }

}
