/*
 * Loads one page of OrderBean records, selected by flag, through PaymentService and hands the
 * BaseEntity page to InvoiceListView. No loading state is shown, and a failed request reaches the
 * view through refreshInvoiceListError.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.OrderBean
import com.renmevik.payment.presenter.view.InvoiceListView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class InvoiceListPresenter @Inject constructor(): BasePresenter<InvoiceListView>() {

    @Inject
    lateinit var paymentService: PaymentService

    /**
     * flag, page and limit are forwarded unchanged, and nothing here checks their ranges.
     */
    fun startInvoiceListResult(flag: Int, page: Int, limit: Int) {
        if (!checkNetWork()) {
            return
        }

        paymentService.getInvoiceListResult(flag, page, limit)
                .execute(object : BaseObserver<BaseEntity<OrderBean>>(mView) {
                    override fun onNext(t: BaseEntity<OrderBean>) {
                        super.onNext(t)
                        mView?.getInvoiceListResult(t)
                    }

                    // super.onError runs first, so the base error handling still happens before
                    // the view is notified.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.refreshInvoiceListError("")
                    }
                }, lifecycleProvider)
    }
}
