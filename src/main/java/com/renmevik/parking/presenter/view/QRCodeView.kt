/*
 * Defines the single callback through which a QR code screen gets vehicle order details.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.VehicleOrderEntity

interface QRCodeView : BaseView {

    fun showVehicleDetail(entity: VehicleOrderEntity)
}
