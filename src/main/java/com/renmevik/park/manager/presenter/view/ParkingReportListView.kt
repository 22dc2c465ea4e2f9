/*
 * View contract for the parking report list: a paged result, a cancel outcome, and a failure
 * message given as a plain string.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ParkingReportBean

interface ParkingReportListView : BaseView {
    fun getParkingReportListResult(result: BaseEntity<ParkingReportBean>)
    fun getCancelReportResult(t:Boolean)
    fun getParkingReportFailed(msg: String)
}
