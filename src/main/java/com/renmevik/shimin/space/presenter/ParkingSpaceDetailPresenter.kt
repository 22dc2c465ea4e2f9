/*
 * Presenter that loads one parking-space order by id through the injected ParkingSpaceService and
 * hands the result to its attached ParkingSpaceDetailView.
 */
package com.renmevik.shimin.space.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import com.renmevik.shimin.space.presenter.view.ParkingSpaceDetailView
import com.renmevik.shimin.space.service.ParkingSpaceService

import javax.inject.Inject

/**
 *
 * 描述：车位团详情业务逻辑
 */
class ParkingSpaceDetailPresenter @Inject constructor() :
    BasePresenter<ParkingSpaceDetailView>() {

    @Inject
    lateinit var service: ParkingSpaceService

    /**
     * Returns without showing loading or making a request when checkNetWork reports false; the
     * mView?. calls do nothing if no view is attached.
     */
    fun getSpaceOrder(orderId: Int) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        service.getSpaceDetail(orderId).execute(object :
            BaseObserver<ParkingSpaceOrderBean>(mView) {
            override fun onNext(t: ParkingSpaceOrderBean) {
                mView?.getSpaceOrderDetail(t)
            }
        },lifecycleProvider)
    }
}
