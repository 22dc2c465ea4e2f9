/*
 * Loads pages of invoice titles and deletes single titles through InvoiceService, passing each
 * result to the list view. Both methods return early when there is no network; only the delete
 * shows loading first.
 */
package com.renmevik.invoice.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.presenter.view.InvoiceTitleListView
import com.renmevik.invoice.service.InvoiceService

import javax.inject.Inject

class InvoiceTitleListPresenter @Inject
constructor() : BasePresenter<InvoiceTitleListView>() {

    @Inject
    lateinit var paymentService: InvoiceService

    fun startInvoiceTitleList(page:Int, limit:Int){
        if (!checkNetWork()){
            return
        }
        // The titles arrive as a plain List rather than a BaseEntity, so the view receives them
        // directly.
        execute(paymentService.getInvoiceTitleList(page,limit), object : BaseObserver<List<InvoiceTitle>>(mView) {
            override fun onNext(t: List<InvoiceTitle>) {
                super.onNext(t)
                mView?.getInvoiceTitleResult(t)

            }
        },lifecycleProvider)
    }

    fun startDeleteInvoiceTitleResult(id:Int){
        if (!checkNetWork()){
            return
        }
        mView?.showLoading()
        execute(paymentService.getDeleteInvoiceTitleResult(id), object : BaseObserver<Boolean>(mView) {
            // Forwards the delete outcome without calling super.onNext, unlike the list callback
            // above.
            override fun onNext(t: Boolean) {
                mView?.getDeleteInvoiceTitleResult(t)
            }
        },lifecycleProvider)
    }
}
