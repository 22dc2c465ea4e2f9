/*
 * Extends BaseView to receive BaseEntity-wrapped CouponBean results, the type
 * PaymentService.getCouponList emits, plus a separate callback carrying an error message string.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.CouponBean

interface CurrentCouponView:BaseView {

    /**
     * 优惠券
     */
    fun getCouponList(result : BaseEntity<CouponBean>)

    fun getCouponListError(msg: String)

}
