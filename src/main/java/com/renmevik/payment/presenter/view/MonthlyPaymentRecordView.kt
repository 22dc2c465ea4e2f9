/*
 * Extends BaseView with one callback taking BaseEntity-wrapped MonthlyPaymentBean records, the
 * type PaymentService.getMonthlyPaymentRecord emits.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.MonthlyPaymentBean

interface MonthlyPaymentRecordView:BaseView {

    fun getMonthlyRecords(records:BaseEntity<MonthlyPaymentBean>)

}
