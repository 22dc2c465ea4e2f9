/*
 * Lists coupons that can be exchanged for points, one page at a time, and redeems a chosen coupon
 * by id, both through PaymentService with results passed to ExchangeCouponView. Listing runs
 * without a loading indicator while the redemption shows one, and the two requests share no state,
 * so reloading the list after a successful exchange is left to the view.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.ExchangeCouponBean
import com.renmevik.payment.presenter.view.ExchangeCouponView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class ExchangeCouponPresenter @Inject constructor() : BasePresenter<ExchangeCouponView>() {
    @Inject
    lateinit var paymentService: PaymentService
    //获取积分兑换优惠券列表
    fun getUsesCouponList(page: Int, limit: Int, type: Int) {
        if (!checkNetWork()) {
            return
        }
        // type is passed to the service unchanged alongside page and limit.
        execute(
                paymentService.getUsesCouponList(page, limit, type),
                object : BaseObserver<BaseEntity<ExchangeCouponBean>>(getMView()) {
                    override fun onNext(t: BaseEntity<ExchangeCouponBean>) {
                        super.onNext(t)
                        mView?.getUsesCouponList(t)
                    }
                },
                lifecycleProvider
        )

    }

    /**
     * 积分兑换优惠券
     */
    fun getPointExchange(id: Int) {

        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()

        execute(
                paymentService.getPointExchange(id),
                object : BaseObserver<Boolean>(getMView()) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        // The view gets only the Boolean outcome; the coupon list is not refreshed
                        // here.
                        mView?.getPointExchange(t)
                    }
                },
                lifecycleProvider
        )
    }
}
