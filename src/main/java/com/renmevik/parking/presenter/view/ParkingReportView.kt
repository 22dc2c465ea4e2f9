/*
 * Defines the callbacks for a parking report screen: boolean results for submitting and cancelling
 * a report, and the list of uploaded images.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.tingche.subjoin.bean.UploadImageBean

interface ParkingReportView : BaseView {

    fun getParkingReport(result : Boolean)

    fun getCancelReportResult(result: Boolean)
    fun uploadImage(t: List<UploadImageBean>)
}
