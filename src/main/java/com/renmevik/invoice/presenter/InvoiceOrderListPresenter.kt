/*
 * Fetches the orders linked to one invoice id and passes the BaseEntity result directly to the
 * view's showOrder.
 */
package com.renmevik.invoice.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.presenter.view.InvoiceOrderListView
import com.renmevik.invoice.service.InvoiceService

import javax.inject.Inject

class InvoiceOrderListPresenter @Inject
constructor() : BasePresenter<InvoiceOrderListView>() {

    @Inject
    lateinit var service: InvoiceService

    fun startInvoiceListResult(id: Int){
        // Runs with no network check or loading indicator, and onNext forwards the result without
        // calling super.onNext.
        execute(service.getOrderByInvoice(id),object : BaseObserver<BaseEntity<InvoiceOrderBean>>(mView){
            override fun onNext(t: BaseEntity<InvoiceOrderBean>){
                mView?.showOrder(t)
            }
        },lifecycleProvider)
    }

}
