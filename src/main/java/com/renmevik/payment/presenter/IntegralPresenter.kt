/*
 * Fetches the user's point total and a paged list of point records as two separate requests, each
 * guarded by a network check and run without a loading indicator. Neither call waits for the
 * other, so when the view triggers both, their callbacks can arrive in either order.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.PointRecordBean
import com.renmevik.payment.presenter.view.IntegralView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class IntegralPresenter @Inject constructor() : BasePresenter<IntegralView>() {
    @Inject
    lateinit var paymentService: PaymentService
    /**
     * 获取积分总数
     */
    fun getPointTotal() {
        if (!checkNetWork()) {
            return
        }
        execute(
                paymentService.getPointTotal(),
                object : BaseObserver<Int>(getMView()) {
                    // The total arrives as a plain Int and is forwarded as is after BaseObserver's
                    // own onNext runs.
                    override fun onNext(t: Int) {
                        super.onNext(t)
                        mView?.getPointTotal(t)
                    }
                }, lifecycleProvider
        )
    }

    //获取积分记录列表
    fun getPointRecordList(page: Int, limit: Int) {
        if (!checkNetWork()) {
            return
        }
        execute(paymentService
                .getPointRecordList(page, limit),
                object : BaseObserver<BaseEntity<PointRecordBean>>(getMView()) {
                    // The BaseEntity wrapper is passed on whole, so the view unwraps the
                    // PointRecordBean content itself.
                    override fun onNext(t: BaseEntity<PointRecordBean>) {
                        super.onNext(t)
                        mView?.getPointRecordList(t)
                    }

                }, lifecycleProvider)
    }
}
