/*
 * Requests one page of invoice records, sized by page and limit, and forwards the BaseEntity
 * result to the view.
 */
package com.renmevik.invoice.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.presenter.view.InvoiceRecordView
import com.renmevik.invoice.service.InvoiceService

import javax.inject.Inject

class InvoiceRecordPresenter @Inject
constructor() : BasePresenter<InvoiceRecordView>() {
    @Inject
    lateinit var paymentservice: InvoiceService

    fun startInvoiceRecordList(page: Int, limit: Int){
        if (!checkNetWork()){
            return
        }
        // No loading indicator is shown before this request; if the network check fails, the
        // method returns with no view callback.
        execute(paymentservice.getInvoiceRecordList(page,limit), object : BaseObserver<BaseEntity<InvoiceRecordBean>>(mView) {
            override fun onNext(t: BaseEntity<InvoiceRecordBean>) {
                super.onNext(t)
                mView?.getInvoiceRecordList(t)
            }
        },lifecycleProvider)
    }

}
