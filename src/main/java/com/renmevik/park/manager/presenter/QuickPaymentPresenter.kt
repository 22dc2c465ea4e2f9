/*
 * Drives the quick-payment screen. Each public method first returns early when checkNetWork()
 * fails. It then sends one ParkManagerService request through execute, with a BaseObserver bound
 * to mView and the presenter's lifecycleProvider, and hands the result to one QuickPaymentView
 * callback. The three lookups show a loading state before the request, but the unfinished-order
 * count does not. The methods share no state beyond the injected service and the view, so they can
 * be called in any order.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.CarBean
import com.renmevik.park.manager.bean.ParkingOrderBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.presenter.view.QuickPaymentView
import com.renmevik.park.manager.service.ParkManagerService
import javax.inject.Inject

class QuickPaymentPresenter @Inject constructor() : BasePresenter<QuickPaymentView>() {

    /**
     * Field-injected after construction, so none of the request methods may run before injection
     * has filled it.
     */
    @Inject
    lateinit var parkManagerService: ParkManagerService

    /**
     * 获取车辆详情
     */
    fun requestVehicleDetail(carNo: String) {
        if (!checkNetWork()) return
        mView?.showLoading()
        execute(parkManagerService.getVehicleDetail(carNo),
                object : BaseObserver<VehicleOrderEntity>(mView) {
                    override fun onNext(t: VehicleOrderEntity) {
                        mView?.showVehicleDetail(t)
                    }
                }, this.lifecycleProvider)
    }

    /**
     * 获取已绑定车辆列表
     */
    fun requestVehicleList() {
        if (!checkNetWork()) return
        mView?.showLoading()
        execute(parkManagerService.getVehicleList(), object : BaseObserver<MutableList<CarBean>>(mView) {
            override fun onNext(t: MutableList<CarBean>) {
                mView?.showVehicleList(t)
            }
        }, this.lifecycleProvider)
    }

    /**
     * 查詢车辆欠费记录
     */
    fun requestVehicleArrearsList(carNo: String) {
        if (!checkNetWork()) return
        mView?.showLoading()
        execute(parkManagerService.getArrearsList(carNo),
                object : BaseObserver<ArrearsListBean>(mView) {
                    override fun onNext(t: ArrearsListBean) {
                        mView?.showArrearsList(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * 查詢停車未完成訂單的數量
     */
    fun requestUnFinishOrder() {
        if (!checkNetWork()) return
        execute(
                parkManagerService.startParkingRecordListByPage(
                        0,
                        0,
                        10
                ),
                object : BaseObserver<BaseEntity<ParkingOrderBean>>(mView) {
                    override fun onNext(t: BaseEntity<ParkingOrderBean>) {
                        // Keeps only orders whose status is 0. A null content list gives null
                        // here, and then the view is told no count at all. For example, content
                        // holding three orders with statuses 0, 1 and 0 yields
                        // showArrearsCount(2).
                        val contents = t.content?.filter {
                            it.status == 0//未完成
                        }
                        if (contents != null) {
                            mView?.showArrearsCount(contents.size)
                        }
                    }

                },
                lifecycleProvider
        )
    }

}
