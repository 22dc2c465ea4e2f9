/*
 * Extends BaseView with callbacks for BaseEntity-wrapped ExchangeCouponBean results, as
 * PaymentService.getUsesCouponList emits, and the Boolean result of getPointExchange.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.ExchangeCouponBean

interface ExchangeCouponView:BaseView {

    /**
     * 积分兑换优惠券
     */
    fun getUsesCouponList(result : BaseEntity<ExchangeCouponBean>)

    fun getPointExchange(result : Boolean)

}
