/*
 * Fetches monthly-card payment records for MonthlyPaymentRecordView from the injected
 * PaymentService and passes the whole BaseEntity wrapper to the view.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.MonthlyPaymentBean
import com.renmevik.payment.presenter.view.MonthlyPaymentRecordView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class MonthlyPaymentRecordPresenter @Inject constructor() : BasePresenter<MonthlyPaymentRecordView>() {

    @Inject
    lateinit var paymentService: PaymentService

    /**
     * Unlike the other payment presenters, this method neither checks the network nor shows
     * loading; flag, pageSize and limit go to the service unchanged and in the same order.
     */
    fun getMonthlyPaymentRecord(flag: Int, pageSize: Int, limit: Int) {
        paymentService.getMonthlyPaymentRecord(flag, pageSize, limit)
            .execute(object : BaseObserver<BaseEntity<MonthlyPaymentBean>>(mView) {
                override fun onNext(t: BaseEntity<MonthlyPaymentBean>) {
                    mView?.getMonthlyRecords(t)
                }

            }, lifecycleProvider)
    }
}
