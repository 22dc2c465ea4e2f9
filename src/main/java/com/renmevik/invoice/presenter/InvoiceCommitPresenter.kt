/*
 * Submits an invoice through InvoiceService and also gives the view locally built data: a stored
 * title read through InvoiceTitleDao and a content list made from the given orders. Only the
 * commit touches the network; the other two methods call the view synchronously.
 */
package com.renmevik.invoice.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.invoice.bean.InvoiceCommitEntity
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.data.protocol.CommitInvoiceReq
import com.renmevik.invoice.db.InvoiceTitleDao
import com.renmevik.invoice.presenter.view.InvoiceCommitView
import com.renmevik.invoice.service.InvoiceService

import javax.inject.Inject

class InvoiceCommitPresenter @Inject
constructor() : BasePresenter<InvoiceCommitView>() {

    @Inject
    lateinit var  paymentService: InvoiceService

    fun getCommitInvoice(req: CommitInvoiceReq){
        if (!checkNetWork()){
            return
        }
        mView?.showLoading()
        execute(paymentService.getCommitInvoice(req), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getCommitInvoice(t)
            }
        },lifecycleProvider)
    }

    fun getInvoiceTitle(){
        // Passes 1 to the DAO's find with no network check and hands the result to the view as is.
        val list=InvoiceTitleDao.instance.find(1)
        mView?.getInvoiceTitle(list)
    }

    fun getInvoiceContent(orderBeans:List<InvoiceOrderBean>){
        val list= mutableListOf<InvoiceCommitEntity>()

        // Puts every given order into one entry whose other fields are fixed literals, so the view
        // always receives exactly one element.
        list.add(InvoiceCommitEntity("1","西四马路","",orderBeans,1))

        mView?.getInvoiceContent(list)
    }
}
