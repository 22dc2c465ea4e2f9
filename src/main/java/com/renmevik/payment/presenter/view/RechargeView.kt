/*
 * Extends BaseView with one callback taking paymentRecharge's String result.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface RechargeView:BaseView {

    fun getRechargeResult(result:String)

}
