/*
 * Drives the invoice title list screen. It pages titles from PaymentService into
 * InvoiceTitleListView and deletes a title by id. Both requests are skipped when checkNetWork
 * fails and are bound to lifecycleProvider through execute, but only deletion shows the loading
 * state.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.InvoiceTitle
import com.renmevik.payment.presenter.view.InvoiceTitleListView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class InvoiceTitleListPresenter  @Inject constructor(): BasePresenter<InvoiceTitleListView>() {

    @Inject
    lateinit var paymentService: PaymentService


    /**
     * The page arrives as a plain List<InvoiceTitle>, not as the BaseEntity wrapper the other list
     * presenters receive.
     */
    fun startInvoiceTitleList(page: Int, limit: Int) {

        if (!checkNetWork()) {
            return
        }

        paymentService.getInvoiceTitleList(page, limit)
                .execute(object : BaseObserver<List<InvoiceTitle>>(mView) {
                    override fun onNext(t: List<InvoiceTitle>) {
                        super.onNext(t)
                        mView?.getInvoiceTitleResult(t)
                    }
                }, lifecycleProvider)
    }


    /**
     * Calls the same service method as AddInvoiceTitlePresenter.startDeleteInvoiceTitleResult, so
     * a title can be removed from either screen.
     */
    fun startDeleteInvoiceTitleResult(id: Int) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()
        paymentService.getDeleteInvoiceTitleResult(id)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        mView?.getDeleteInvoiceTitleResult(t)
                    }
                }, lifecycleProvider)
    }
}
