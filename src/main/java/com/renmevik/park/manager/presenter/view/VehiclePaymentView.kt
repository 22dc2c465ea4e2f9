/*
 * Callbacks for VehiclePaymentPresenter. The error and payment callbacks have empty defaults, so
 * only showVehicleDetail must be implemented.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.VehicleOrderEntity

interface VehiclePaymentView : BaseView{

    fun showVehicleDetail(t: VehicleOrderEntity)
    fun showVehicleError(){}
    fun payOrderForCoupon(t: Boolean) {}
}
