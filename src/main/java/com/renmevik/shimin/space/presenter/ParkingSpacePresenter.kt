/*
 * Presenter that submits a booking through ParkingSpaceService and returns the created order to
 * ParkingSpaceView.
 */
package com.renmevik.shimin.space.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import com.renmevik.shimin.space.presenter.view.ParkingSpaceView
import com.renmevik.shimin.space.service.ParkingSpaceService

import javax.inject.Inject

/**
 *
 * 描述：预定车位业务逻辑
 */
class ParkingSpacePresenter @Inject constructor() : BasePresenter<ParkingSpaceView>() {

    @Inject
    lateinit var service: ParkingSpaceService

    /**
     * Passes the six strings unchanged and in this order to service.booking; no parsing or
     * validation happens here.
     */
    fun addBooking(
        ckid: String,
        plateNo: String,
        carport: String,
        arrdate: String,
        depdate: String,
        price: String
    ) {
        // With no network, returns before showing loading or calling the service; otherwise onNext
        // forwards the order only if mView is still attached.
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        service.booking(ckid, plateNo, carport, arrdate, depdate,price).execute(object :
            BaseObserver<ParkingSpaceOrderBean>(mView) {
            override fun onNext(t: ParkingSpaceOrderBean) {
                mView?.addBookingResult(t)
            }
        },lifecycleProvider)
    }
}
