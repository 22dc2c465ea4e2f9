/*
 * Loads the coupons usable for one order and hands the list to SelectUsableCouponView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.CouponBean
import com.renmevik.payment.presenter.view.SelectUsableCouponView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class SelectUsableCouponPresenter @Inject constructor(): BasePresenter<SelectUsableCouponView>() {
    @Inject
    lateinit var paymentservice: PaymentService
    /**
     * serialno, amount and orderType go to getUsableCouponList unchanged; a failed network check
     * returns with no view callback, and no loading indicator is shown for this lookup.
     */
    fun requestCouponBeans(serialno: String, amount: String, orderType: Int){
        if (!checkNetWork()) { return }
        paymentservice.getUsableCouponList(serialno,amount,orderType).execute(object :BaseObserver<List<CouponBean>>(mView){
            override fun onNext(t: List<CouponBean>) {
                mView?.getUsableCouponList(t)
            }
        },lifecycleProvider)
    }
}
