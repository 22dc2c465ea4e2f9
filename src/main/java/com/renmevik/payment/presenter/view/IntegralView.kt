/*
 * Extends BaseView with callbacks matching PaymentService point queries: the Int from
 * getPointTotal and BaseEntity-wrapped PointRecordBean records from getPointRecordList.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.PointRecordBean

interface IntegralView:BaseView {

    fun getPointTotal(point:Int)

    fun getPointRecordList(result : BaseEntity<PointRecordBean>)

}
