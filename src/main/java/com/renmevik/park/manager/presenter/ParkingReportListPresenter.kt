/*
 * Loads pages of reports and cancels one report by id for the report list screen. Both methods
 * return early when checkNetWork is false, run their ParkManagerService request through execute
 * bound to lifecycleProvider, and pass the result to the view without showing loading first.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.ParkingReportBean
import com.renmevik.park.manager.presenter.view.ParkingReportListView
import com.renmevik.park.manager.service.ParkManagerService

import javax.inject.Inject

class ParkingReportListPresenter @Inject constructor() :
        BasePresenter<ParkingReportListView>() {
    @Inject
    lateinit var parkingService: ParkManagerService

    /**
     * 举报列表
     */
    fun startParkingReport(page: Int, limit: Int) {
        if (!checkNetWork()) {
            return
        }
        parkingService.getParkingReportListResult(page, limit).execute(object :
                BaseObserver<BaseEntity<ParkingReportBean>>(mView) {
            override fun onNext(t: BaseEntity<ParkingReportBean>) {
                // The list handler calls the base observer's onNext first, while the cancel
                // handler below skips that call.
                super.onNext(t)
                mView?.getParkingReportListResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 获取撤销举报数据
     */
    fun getCancelReportResult(reportId :Int){
        if(!checkNetWork()){
            return
        }
        // Makes the same service call as startCancelReport in ParkingReportPresenter, but without
        // calling showLoading beforehand.
        parkingService.getCancelReportResult(reportId).execute(object : BaseObserver<Boolean>(mView){
            override fun onNext(t: Boolean) {
                mView?.getCancelReportResult(t)
            }

        },lifecycleProvider)
    }
}
