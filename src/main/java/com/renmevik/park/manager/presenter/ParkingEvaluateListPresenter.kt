/*
 * Loads a page of parking lot evaluations and deletes one evaluation by id for the evaluation list
 * screen. Both methods return early when checkNetWork is false, run their ParkManagerService
 * request through execute bound to lifecycleProvider, and forward the result to the view. Neither
 * shows loading first.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.ParkingEvaluateBean
import com.renmevik.park.manager.presenter.view.ParkingEvaluateListView
import com.renmevik.park.manager.service.ParkManagerService

import javax.inject.Inject

class ParkingEvaluateListPresenter @Inject constructor() :
    BasePresenter<ParkingEvaluateListView>() {
    @Inject
    lateinit var service: ParkManagerService

    /**
     * 查询停车场评价列表
     */
    fun getParkingEvaluateListe(pageNo: Int, limit: Int) {
        if (!checkNetWork()) {
            return
        }
        service.getParkingEvaluateList(pageNo, limit).execute(object :
            BaseObserver<BaseEntity<ParkingEvaluateBean>>(mView) {
            override fun onNext(t: BaseEntity<ParkingEvaluateBean>) {
                mView?.showParkingEvaluateList(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 删除停车场评价
     */
    fun deleteParkingEvaluate(id: Int) {
        if(!checkNetWork()){
            return
        }
        // The Boolean from the delete request is passed on unchanged; the presenter does not
        // reload the list itself after a deletion.
        service.deleteParkingEvaluate(id).execute(object :BaseObserver<Boolean>(mView){
            override fun onNext(t: Boolean) {
                mView?.deleteParkingEvaluate(t)
            }
        },lifecycleProvider)
    }
}
