/*
 * Deletes one invoice record by id and reports the Boolean outcome to the view, after checking the
 * network and showing loading.
 */
package com.renmevik.invoice.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.invoice.presenter.view.InvoiceRecordDetailView
import com.renmevik.invoice.service.InvoiceService

import javax.inject.Inject

class InvoiceRecordDetailPresenter @Inject
constructor() : BasePresenter<InvoiceRecordDetailView>() {

    @Inject
    lateinit var paymentService: InvoiceService

    fun startDelInvoiceRecord(id: Int){
        if (!checkNetWork()){
            return
        }
        mView?.showLoading()
        execute(paymentService.delInvoiceRecord(id), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                // The result goes to the view without super.onNext being called first.
                mView?.getDelInvoiceRecord(t)
            }
        },lifecycleProvider)
    }
}
