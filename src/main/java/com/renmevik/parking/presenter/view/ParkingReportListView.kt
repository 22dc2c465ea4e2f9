/*
 * Defines the callbacks for a parking report list: a wrapped list of report entries on success, or
 * a message string on failure.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ParkingReportBean

interface ParkingReportListView: BaseView {

    fun getParkingReportListResult(result: BaseEntity<ParkingReportBean>)

    fun getParkingReportFailed(msg: String)
}
