/*
 * Loads and deletes a single parking record identified by its serial number. Each call is skipped
 * when checkNetWork() fails and is sent through execute with the lifecycleProvider. Neither
 * request shows a loading state, and results go straight to the matching VehiclePaymentResultView
 * callback.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.ParkingRecordDetail
import com.renmevik.park.manager.presenter.view.VehiclePaymentResultView
import com.renmevik.park.manager.service.ParkManagerService
import javax.inject.Inject

class VehiclePaymentResultPresenter @Inject constructor() : BasePresenter<VehiclePaymentResultView>() {

    @Inject
    lateinit var service: ParkManagerService

    /**
     * 获取停车记录详情
     */
    fun getMyParkingRecordDetail(serialno: String) {
        if (!checkNetWork()) return
        execute(
                service.getMyParkingRecordDetail(serialno = serialno),
                object : BaseObserver<ParkingRecordDetail>(mView) {
                    override fun onNext(t: ParkingRecordDetail) {
                        mView?.getMyParkingRecordDetail(t)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 删除停车记录
     */
    fun deleteParkingRecord(serialno: String) {
        if (!checkNetWork()) return
        execute(
                service.deleteItemParkingRecord(serialno),
                object : BaseObserver<Boolean>(mView) {
                    // Passes the service's Boolean on unchanged, so the view decides what false
                    // means for the record.
                    override fun onNext(t: Boolean) {
                        mView?.deleteParkingRecord(t)
                    }
                },
                lifecycleProvider
        )
    }
}
