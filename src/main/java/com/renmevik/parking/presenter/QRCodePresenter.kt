/*
 * Looks up a vehicle's order details by car-park card number through ParkManagerService: after the
 * network check passes it shows loading, runs the request via execute bound to lifecycleProvider,
 * and hands the VehicleOrderEntity to showVehicleDetail.
 */
package com.renmevik.parking.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.parking.presenter.view.QRCodeView

import javax.inject.Inject

class QRCodePresenter @Inject constructor() : BasePresenter<QRCodeView>() {

    @Inject
    lateinit var parkManagerService: ParkManagerService

    /**
     * 获取车辆详情(车场卡号)
     * @param carNo 车场卡号
     */
    fun requestVehicleDetail(carNo: String) {
        // Nothing is requested and no loading is shown when the network check fails.
        if (!checkNetWork()) return
        mView?.showLoading()
        execute(
            parkManagerService.getVehicleDetail(carNo),
            object : BaseObserver<VehicleOrderEntity>(mView) {
                override fun onNext(t: VehicleOrderEntity) {
                    mView?.showVehicleDetail(t)
                }
            },
            lifecycleProvider
        )
    }


}
