/*
 * Backs the vehicle payment screen with two independent requests, each skipped when checkNetWork()
 * fails: a vehicle-detail lookup through ParkManagerService and a wallet payment through
 * PayService. Both run through execute with the presenter's lifecycleProvider, and their results
 * go to VehiclePaymentView callbacks.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.presenter.view.VehiclePaymentView
import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.pay.bean.PayOrderBean
import com.renmevik.pay.service.PayService
import javax.inject.Inject

class VehiclePaymentPresenter @Inject constructor() : BasePresenter<VehiclePaymentView>() {

    @Inject
    lateinit var parkManagerService: ParkManagerService

    @Inject
    lateinit var payService: PayService

    /**
     * 获取车辆详情
     */
    fun requestVehicleDetail(carNo: String) {
        if (!checkNetWork()) return
        execute(
                parkManagerService.getVehicleDetail(carNo),
                object : BaseObserver<VehicleOrderEntity>(mView) {
                    override fun onNext(t: VehicleOrderEntity) {
                        mView?.showVehicleDetail(t)
                    }

                    // Keeps the base error handling by calling super first, then lets the screen
                    // show its own vehicle error state. That callback has an empty default, so a
                    // screen that does not override it gets only the base handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.showVehicleError()
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 支付停车 订单
     */
    fun payOrder(bean: PayOrderBean) {
        if (!checkNetWork()) return
        mView?.showLoading()
        execute(
                payService.getPayOrderMsgByWallet(bean),
                object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        mView?.payOrderForCoupon(t)
                    }
                },
                lifecycleProvider
        )
    }
}
