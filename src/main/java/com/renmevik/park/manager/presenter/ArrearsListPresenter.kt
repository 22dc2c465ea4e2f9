/*
 * Presenter that fetches the arrears list for one plate number and hands the result to its
 * ArrearsListView.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.presenter.view.ArrearsListView
import com.renmevik.park.manager.service.ParkManagerService

import javax.inject.Inject

class ArrearsListPresenter
@Inject constructor() : BasePresenter<ArrearsListView>() {

    @Inject
    lateinit var parkManagerService: ParkManagerService

    //获取欠费列表
    fun requestArrearsList(carNo: String) {
        // When checkNetWork returns false, the request is never sent and the view gets no
        // callback.
        if (!checkNetWork()) {
            return
        }
        // The subscription is bound to lifecycleProvider, and mView?. skips delivery when mView is
        // null.
        execute(parkManagerService.getArrearsList(carNo), object : BaseObserver<ArrearsListBean>(mView) {
            override fun onNext(t: ArrearsListBean) {
                mView?.getArrearsList(t)
            }
        }, lifecycleProvider)
    }

}
