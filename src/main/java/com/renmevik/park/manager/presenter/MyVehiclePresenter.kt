/*
 * Presenter that loads the bound-car list and unbinds one car, passing each result to
 * MyVehicleView. Both calls stop when checkNetWork fails and bind their subscription to
 * lifecycleProvider.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.park.manager.presenter.view.MyVehicleView
import com.renmevik.park.manager.service.ParkManagerService

import javax.inject.Inject

class MyVehiclePresenter @Inject constructor() : BasePresenter<MyVehicleView>() {

    @Inject
    lateinit var parkingService: ParkManagerService

    fun startCarListResult() {//车辆列表
        if (!checkNetWork()) {
            return
        }
        // No loading indicator is shown for the list fetch, and super.onNext runs before the list
        // reaches the view.
        execute(parkingService.getBindCarList(), object : BaseObserver<MutableList<BindCarBean>>(mView) {
            override fun onNext(t: MutableList<BindCarBean>) {
                super.onNext(t)
                mView?.getCarListResult(t)
            }
        }, lifecycleProvider)
    }

    fun startUnBindCarResult(parkNumber: String) {
        if (!checkNetWork()) {
            return
        }
        // Only the unbind call shows loading; parkNumber is passed straight to unBindCar, and the
        // view gets its Boolean result.
        mView?.showLoading()
        execute(parkingService.unBindCar(parkNumber), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getUnBindCarResult(t)
            }
        }, lifecycleProvider)
    }

}
