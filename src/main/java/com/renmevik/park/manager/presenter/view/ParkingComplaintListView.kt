/*
 * View contract for parking complaints: list, cancel, detail, parking info, image upload and add
 * results.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ComplaintBean
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.tingche.subjoin.bean.UploadImageBean

interface ParkingComplaintListView : BaseView {
    fun getParkingComplaintListResult(t: BaseEntity<ComplaintBean>)
    /**
     * The callbacks with empty default bodies are optional, so a screen must implement only the
     * list and cancel results.
     */
    fun showParkingInfo(t: List<ParkingBean>) {}
    fun getCancelComplaintResult(t: Boolean)
    fun getParkingComplaintDetail(t: ComplaintBean) {}
    fun uploadImage(t: List<UploadImageBean>) {}
    fun addComplaintResult(t: Boolean) {}
}
