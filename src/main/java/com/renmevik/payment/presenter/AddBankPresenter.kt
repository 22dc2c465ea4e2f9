/*
 * Sends a new bank card's holder name, card number, bank name and deposit bank to PaymentService
 * and reports the Boolean result to AddBankView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.presenter.view.AddBankView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class AddBankPresenter @Inject constructor() : BasePresenter<AddBankView>() {
    @Inject
    lateinit var service: PaymentService

    fun requestAddBank(username: String, cardno: String, bankname: String, depositbank: String) {
        // Returns before showLoading when the network check fails, so no request is sent and no
        // loading indicator is opened.
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        execute(service.addBankCard(username, cardno, bankname, depositbank), object : BaseObserver<Boolean>(getMView()) {
            override fun onNext(t: Boolean) {
                mView?.getAddBankResult(t)
            }

        }, getLifecycleProvider())
    }

}
