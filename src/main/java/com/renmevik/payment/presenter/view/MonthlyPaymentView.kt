/*
 * Extends BaseView with monthly-pass callbacks whose parameter types match PaymentService results:
 * VipConfig, CheckPayPassword, MonthlyOrderBean and VehicleVipBean, plus an argumentless config
 * error.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.MonthlyOrderBean
import com.renmevik.payment.entity.bean.CheckPayPassword
import com.renmevik.payment.entity.bean.VehicleVipBean
import com.renmevik.payment.entity.bean.VipConfig

interface MonthlyPaymentView : BaseView {
    fun getVipConfig(config: VipConfig)
    fun getVipConfigError()
    fun checkPaymentPsd(result: CheckPayPassword)
    /**
     * Accepts null, unlike the non-null type requestMonthlyPayment emits, so implementers must
     * handle a null bean.
     */
    fun getMonthlyPayment(bean: MonthlyOrderBean?)
    fun getVehicleVipDetail(detail : VehicleVipBean)
}
