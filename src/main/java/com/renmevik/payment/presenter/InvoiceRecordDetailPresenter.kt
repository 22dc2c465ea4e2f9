/*
 * Deletes one invoice record by id through PaymentService and reports the Boolean result to
 * InvoiceRecordDetailView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.presenter.view.InvoiceRecordDetailView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class InvoiceRecordDetailPresenter @Inject constructor(): BasePresenter<InvoiceRecordDetailView>() {

    @Inject
    lateinit var paymentService: PaymentService

    /**
     * When checkNetWork fails it returns with no view callback; otherwise it shows loading before
     * the request starts.
     */
    fun startDelInvoiceRecord(id: Int) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()
        paymentService.delInvoiceRecord(id)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        mView?.getDelInvoiceRecord(t)
                    }
                }, lifecycleProvider)

    }

}
