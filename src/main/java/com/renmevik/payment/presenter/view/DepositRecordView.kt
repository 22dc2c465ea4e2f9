/*
 * Extends BaseView with one callback receiving BaseEntity-wrapped DepositRecordBean results, the
 * type PaymentService.getDepositRecordList emits.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.DepositRecordBean

interface DepositRecordView:BaseView {

    fun getDepositRecordList(result:BaseEntity<DepositRecordBean>)

}
