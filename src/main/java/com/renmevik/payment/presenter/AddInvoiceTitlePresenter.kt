/*
 * Sends add, update and delete requests for invoice titles through PaymentService and passes each
 * Boolean outcome back to AddInvoiceTitleView. All three methods take the same path: they return
 * early when checkNetWork() fails, show the view's loading state, run the service Observable
 * through the execute extension bound to lifecycleProvider, and forward the result to the matching
 * view callback. Because mView is nullable, a result that arrives after the view is gone is
 * dropped without error.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.data.protocol.AddInvoiceReq
import com.renmevik.payment.presenter.view.AddInvoiceTitleView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class AddInvoiceTitlePresenter  @Inject constructor(): BasePresenter<AddInvoiceTitleView>() {

    /**
     * Field-injected, so it must be set before any start method runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var paymentService: PaymentService

    fun startAddInvoiceTitleResult(req: AddInvoiceReq) {

        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        paymentService.getAddInvoiceTitleResult(req)
            .execute(object : BaseObserver<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    // super.onNext runs before the view callback, so BaseObserver's own handling
                    // happens first.
                    super.onNext(t)
                    mView?.getAddInvoiceTitleResult(t)
                }
            }, lifecycleProvider)
    }


    fun startUpdateInvoiceTitle(req: AddInvoiceReq) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        // Takes the same AddInvoiceReq type as the add path but calls the update endpoint.
        paymentService.getUpdateInvoiceTitleResult(req)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        mView?.getUpdateInvoiceTitleResult(t)
                    }
                }, lifecycleProvider)
    }


    fun startDeleteInvoiceTitleResult(id: Int) {

        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        paymentService.getDeleteInvoiceTitleResult(id)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        mView?.getDeleteInvoiceTitleResult(t)
                    }
                }, lifecycleProvider)
    }
}
