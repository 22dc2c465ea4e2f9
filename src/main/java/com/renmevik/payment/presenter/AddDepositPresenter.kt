/*
 * Drives the withdrawal screen: one method checks the payment password, the other submits an
 * AddDepositReq, each behind a network check and a loading indicator, with results routed back to
 * AddDepositView. The presenter keeps no state between the two calls, so their order, such as
 * checking the password before committing, is up to the view.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.data.protocol.AddDepositReq
import com.renmevik.payment.entity.bean.CheckPayPassword
import com.renmevik.payment.presenter.view.AddDepositView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class AddDepositPresenter @Inject constructor() : BasePresenter<AddDepositView>() {

    @Inject
    lateinit var paymentService: PaymentService
    /**
     * 提现申请
     */
    fun startDepositCommit(req: AddDepositReq) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        execute(
                paymentService.getDepositResult(req),
                object : BaseObserver<Boolean>(getMView()) {
                override fun onNext(t: Boolean) {
                    // BaseObserver's own onNext handling runs first, then the view receives the
                    // Boolean outcome of the withdrawal request.
                    super.onNext(t)
                    mView?.getDepositResult(t)
                }
            },
                lifecycleProvider
        )
    }

    /**
     * 验证密码是否正确
     */
    fun checkPayPassword(payPassword: String) {

        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        execute(paymentService
                .checkPaymentPwd(payPassword), object : BaseObserver<CheckPayPassword>(getMView()) {
                    override fun onNext(t: CheckPayPassword) {
                        // Only the flag of the CheckPayPassword response reaches the view; the
                        // rest of the response is dropped here.
                        mView?.checkPayPassword(t.flag)
                    }

                    override fun onError(e: Throwable) {
                        // Base error handling runs first, then checkPayError gives the view a
                        // separate signal that the check did not complete, distinct from a false
                        // flag.
                        super.onError(e)
                        mView?.checkPayError()
                    }

                }, lifecycleProvider)
    }
}
