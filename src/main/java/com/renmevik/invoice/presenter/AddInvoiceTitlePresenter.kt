/*
 * Runs the add, update and delete requests for invoice titles through the injected InvoiceService
 * and reports each Boolean outcome to the attached view. Every method follows the same order:
 * check the network, show loading, then execute the service call tied to lifecycleProvider. The
 * observer then forwards the result to the matching view callback.
 */
package com.renmevik.invoice.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.invoice.data.protocol.AddInvoiceReq
import com.renmevik.invoice.presenter.view.AddInvoiceTitleView
import com.renmevik.invoice.service.InvoiceService

import javax.inject.Inject

class AddInvoiceTitlePresenter @Inject
constructor() : BasePresenter<AddInvoiceTitleView>() {

    @Inject
    lateinit var paymentService: InvoiceService

    // Add and update take the same AddInvoiceReq; only the service call and the view callback
    // differ.
    fun startAddInvoiceTitleResult(req:AddInvoiceReq){
        // Without a network the method returns before loading is shown, so the view gets no result
        // callback.
        if (!checkNetWork()){
            return
        }
        mView?.showLoading()
        execute(paymentService.getAddInvoiceTitleResult(req), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getAddInvoiceTitleResult(t)

            }
        },lifecycleProvider)
    }
    fun startUpdateInvoiceTitle(req:AddInvoiceReq){
        if (!checkNetWork()){
            return
        }
        mView?.showLoading()
        execute(paymentService.getUpdateInvoiceTitleResult(req), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)

                mView?.getUpdateInvoiceTitleResult(t)
            }
        },lifecycleProvider)
    }
    fun startDeleteInvoiceTitleResult(id:Int){
        if (!checkNetWork()){
            return
        }
        mView?.showLoading()
        execute(paymentService.getDeleteInvoiceTitleResult(id), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getDeleteInvoiceTitleResult(t)
            }
        },lifecycleProvider)
    }
}
