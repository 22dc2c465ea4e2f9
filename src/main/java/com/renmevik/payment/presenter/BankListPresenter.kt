/*
 * Loads the user's bank cards page by page and deletes a card by id through PaymentService,
 * passing each result to BankListView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.BankCardBean
import com.renmevik.payment.presenter.view.BankListView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class BankListPresenter @Inject constructor() : BasePresenter<BankListView>() {

    @Inject
    lateinit var service: PaymentService

    fun requestBankList(page: Int, limit: Int) {
        if (!checkNetWork()) {
            return
        }

        // Unlike delBankList, no loading indicator is shown for fetching a page; page and limit
        // are forwarded to the service unchanged.
        execute(service.requestBankList(page, limit), object : BaseObserver<List<BankCardBean>>(getMView()) {
            override fun onNext(t: List<BankCardBean>) {
                mView?.getBankList(t)
            }

        }, lifecycleProvider)
    }

    fun delBankList(id: Int) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        execute(service.deleteBankList(id), object : BaseObserver<Boolean>(getMView()) {
            override fun onNext(t: Boolean) {
                // Only the success flag reaches the view; the presenter does not reload the list
                // after a delete, so refreshing is left to the view.
                mView?.deleteBank(t)
            }

        }, lifecycleProvider)
    }
}
