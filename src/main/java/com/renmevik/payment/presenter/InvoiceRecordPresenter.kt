/*
 * Pages through invoice records through PaymentService and hands each
 * BaseEntity<InvoiceRecordBean> page to InvoiceRecordView, with the subscription tied to
 * lifecycleProvider.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.InvoiceRecordBean
import com.renmevik.payment.presenter.view.InvoiceRecordView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class InvoiceRecordPresenter @Inject constructor(): BasePresenter<InvoiceRecordView>()  {

    @Inject
    lateinit var paymentservice: PaymentService


    /**
     * page and limit are forwarded as they are. No loading state is shown, and a failed network
     * check returns without notifying the view.
     */
    fun startInvoiceRecordList(page: Int, limit: Int) {

        if (!checkNetWork()) {
            return
        }

        paymentservice.getInvoiceRecordList(page, limit)
                .execute(object : BaseObserver<BaseEntity<InvoiceRecordBean>>(mView) {
                    override fun onNext(t: BaseEntity<InvoiceRecordBean>) {
                        super.onNext(t)
                        mView?.getInvoiceRecordList(t)
                    }
                }, lifecycleProvider)
    }
}
