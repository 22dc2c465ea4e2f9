/*
 * Loads a page of invoice orders selected by flag and hands the BaseEntity result to the view, or
 * reports a refresh error when the request fails.
 */
package com.renmevik.invoice.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.presenter.view.InvoiceListView
import com.renmevik.invoice.service.InvoiceService

import javax.inject.Inject

class InvoiceListPresenter @Inject
constructor() : BasePresenter<InvoiceListView>() {
    @Inject
    lateinit var paymentService: InvoiceService

    fun startInvoiceListResult(flag:Int,page:Int,limit:Int){
        if (!checkNetWork()){
            return
        }
        // No loading indicator is shown before this request; flag, page and limit reach the
        // service unchanged.
        execute(paymentService.getInvoiceListResult(flag,page,limit), object : BaseObserver<BaseEntity<InvoiceOrderBean>>(mView) {
            override fun onNext(t: BaseEntity<InvoiceOrderBean>) {
                super.onNext(t)
                mView?.getInvoiceListResult(t)

            }
            override fun onError(e: Throwable) {
                super.onError(e)
                // Passes an empty message, so the view learns only that the request failed, not
                // the exception text.
                mView?.refreshInvoiceListError("")
            }
        },lifecycleProvider)
    }
}
