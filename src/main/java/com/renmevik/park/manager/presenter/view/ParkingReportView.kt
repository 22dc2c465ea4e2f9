/*
 * View contract for filing a parking report: uploaded image results plus Boolean outcomes for
 * submitting and cancelling a report.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.tingche.subjoin.bean.UploadImageBean

interface ParkingReportView : BaseView {
    fun uploadImage(t: List<UploadImageBean>)
    fun getParkingReport(result: Boolean)
    fun getCancelReportResult(result:Boolean)
}
