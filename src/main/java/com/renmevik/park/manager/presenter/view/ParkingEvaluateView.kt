/*
 * View contract for parking evaluation: uploaded image results and the Boolean outcome of
 * submitting an evaluation.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.tingche.subjoin.bean.UploadImageBean

interface ParkingEvaluateView : BaseView {
    fun uploadImage(t: List<UploadImageBean>)
    fun getEvaluateResult(result : Boolean)
}
