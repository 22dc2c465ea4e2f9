/*
 * Receives the results of VehiclePaymentResultPresenter's record-detail lookup and record
 * deletion.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ParkingRecordDetail

interface VehiclePaymentResultView : BaseView {
    /**
     * 获取停车记录详情
     */
    fun getMyParkingRecordDetail(result: ParkingRecordDetail)

    /**
     * Gets the service's deletion Boolean unchanged.
     */
    fun deleteParkingRecord(t: Boolean)
}
