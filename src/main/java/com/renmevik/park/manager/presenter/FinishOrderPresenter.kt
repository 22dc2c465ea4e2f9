/*
 * Presenter for the finished-order list. It pages parking records, deletes a record by serial
 * number, and loads vehicle or arrears details for a plate, forwarding each reply to
 * FinishOrderView. Every method skips the request when checkNetWork fails, and none of them calls
 * showLoading.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.ParkingOrderBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.presenter.view.FinishOrderView
import com.renmevik.park.manager.service.ParkManagerService

import javax.inject.Inject

class FinishOrderPresenter @Inject constructor() : BasePresenter<FinishOrderView>() {

    @Inject
    lateinit var service: ParkManagerService

    /**
     * flag, page and limit go to the service unchanged, and the whole BaseEntity wrapper, not just
     * its ParkingOrderBean, reaches the view.
     */
    fun startParkingRecordListByPage(flag: Int, page: Int, limit: Int) {
        if (!checkNetWork()) {
            return
        }
        execute(service.startParkingRecordListByPage(flag, page, limit), object : BaseObserver<BaseEntity<ParkingOrderBean>>(mView) {
            override fun onNext(t: BaseEntity<ParkingOrderBean>) {
                mView?.getFinishOrder(t)
            }
        }, lifecycleProvider)
    }

    fun deleteItemParkingRecord(serialno: String) {
        if (!checkNetWork()) {
            return
        }
        execute(service.deleteItemParkingRecord(serialno), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.deleteRecord(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The plate number goes to the service's getVehicleDetail, and the VehicleOrderEntity that
     * comes back is shown as the parking detail.
     */
    fun getParkingDetailByPlateNumber(plateNumber: String) {
        if (!checkNetWork()) {
            return
        }
        execute(service.getVehicleDetail(plateNumber), object : BaseObserver<VehicleOrderEntity>(mView) {
            override fun onNext(t: VehicleOrderEntity) {
                mView?.showParkingDetail(t)
            }
        }, lifecycleProvider)
    }

    /**
     * An arrears reply with an empty unPaymentDtoOutList becomes an error message saying the
     * record was not found. showArrearageDetail therefore only receives replies with at least one
     * unpaid entry.
     */
    fun getParkingArrearDetailByPlateNumber(plateNumber: String, serialno: String) {
        if (!checkNetWork()) {
            return
        }
        execute(service.getArrearsList(plateNumber, serialno), object : BaseObserver<ArrearsListBean>(mView) {
            override fun onNext(t: ArrearsListBean) {
                if (t.unPaymentDtoOutList.isEmpty()) {
                    mView?.showError("未查询到该记录")
                } else {
                    mView?.showArrearageDetail(t)
                }
            }
        }, lifecycleProvider)
    }
}
