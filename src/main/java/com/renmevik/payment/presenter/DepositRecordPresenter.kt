/*
 * Loads one page of the user's withdrawal records and hands the BaseEntity wrapper to
 * DepositRecordView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.DepositRecordBean
import com.renmevik.payment.presenter.view.DepositRecordView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class DepositRecordPresenter @Inject constructor() : BasePresenter<DepositRecordView>() {
    @Inject
    lateinit var paymentService: PaymentService
    /**
     * 提现列表
     */
    fun startDepositRecordList(page: Int, limit: Int) {
        // No request and no callback when the network check fails.
        if (!checkNetWork()) {
            return
        }
        // No loading indicator here; BaseObserver's onNext runs before the view receives the page,
        // and the wrapper is forwarded unchanged.
        execute(paymentService
                .getDepositRecordList(page, limit), object : BaseObserver<BaseEntity<DepositRecordBean>>(getMView()) {
            override fun onNext(t: BaseEntity<DepositRecordBean>) {
                super.onNext(t)
                mView?.getDepositRecordList(t)
            }

        }, lifecycleProvider)
    }

}
