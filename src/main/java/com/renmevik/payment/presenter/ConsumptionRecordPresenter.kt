/*
 * Fetches one page of recharge and consumption records, with flag passed through to the service as
 * is, and hands the service's BaseEntity wrapper to ConsumptionRecordView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.RechargeBean
import com.renmevik.payment.presenter.view.ConsumptionRecordView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class ConsumptionRecordPresenter @Inject constructor() : BasePresenter<ConsumptionRecordView>() {
    @Inject
    lateinit var paymentService: PaymentService

    /**
     * 充值和消费记录
     */
    fun startConsumptionRechargeList(flag:Int ,page: Int, limit: Int) {
        // On a failed network check nothing is requested and the view gets no callback.
        if (!checkNetWork()) {
            return
        }
        // No loading indicator is shown here, and the whole BaseEntity is forwarded rather than
        // unwrapped, so the view unwraps the RechargeBean content itself.
        execute(
                paymentService.getConsumptionRechargeList(flag, page, limit),
                object : BaseObserver<BaseEntity<RechargeBean>>(getMView()) {
                    override fun onNext(t: BaseEntity<RechargeBean>) {
                        super.onNext(t)
                        mView?.getConsumptionRechargeList(t)
                    }
                },
                lifecycleProvider
        )
    }
}
