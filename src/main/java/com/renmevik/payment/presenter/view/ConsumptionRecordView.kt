/*
 * Extends BaseView with one callback taking BaseEntity-wrapped RechargeBean records, the type
 * PaymentService.getConsumptionRechargeList emits.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.RechargeBean

interface ConsumptionRecordView:BaseView {

    fun getConsumptionRechargeList(result:BaseEntity<RechargeBean>)

}
