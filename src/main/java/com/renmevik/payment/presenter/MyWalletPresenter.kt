/*
 * Sends the auto-payment toggle request for MyWalletView and reports the Boolean outcome back to
 * the view.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.presenter.view.MyWalletView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class MyWalletPresenter @Inject constructor() : BasePresenter<MyWalletView>() {

    @Inject
    lateinit var paymentService: PaymentService

    fun getAutoToggle(noPay: Int) {
        paymentService.getAutoToggle(noPay)
            .execute(object : BaseObserver<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    // super.onNext runs before the view callback, so base observer processing
                    // happens first; the raw Boolean is then forwarded unchanged.
                    super.onNext(t)
                    mView?.getAutoToggleResult(t)
                }

            }, lifecycleProvider)
    }
}
