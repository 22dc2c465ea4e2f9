/*
 * Requests one page of coupons from PaymentService, with flag forwarded, and passes the BaseEntity
 * wrapper to CurrentCouponView, or signals the view through getCouponListError when the request
 * fails.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.CouponBean
import com.renmevik.payment.presenter.view.CurrentCouponView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class CurrentCouponPresenter @Inject constructor() : BasePresenter<CurrentCouponView>() {
    @Inject
    lateinit var paymentService: PaymentService
    //获取优惠券列表
    fun getCouponList(page: Int, limit: Int, flag: Int) {
        if (!checkNetWork()) {
            return
        }
        // Arguments go to the service in page, limit, flag order, unlike
        // ConsumptionRecordPresenter's flag-first order, so callers must match this signature.
        execute(
                paymentService.getCouponList(page, limit, flag),
                object : BaseObserver<BaseEntity<CouponBean>>(getMView()) {
                    override fun onNext(t: BaseEntity<CouponBean>) {
                        super.onNext(t)
                        mView?.getCouponList(t)
                    }

                    // super.onError is not called, so BaseObserver's own error handling is
                    // bypassed here; the view gets only getCouponListError with an empty message
                    // and the Throwable is not passed on.
                    override fun onError(e: Throwable) {
                        mView?.getCouponListError("")
                    }
                },
                lifecycleProvider
        )
    }
}
