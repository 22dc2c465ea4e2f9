/*
 * Extends BaseView with one callback taking the CouponBean list getUsableCouponList emits.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.CouponBean

interface SelectUsableCouponView:BaseView {

    fun getUsableCouponList(result : List<CouponBean>)

}
