/*
 * Callbacks that QuickPaymentPresenter feeds with vehicle detail, arrears, bound-vehicle and
 * order-count results. showArrearsCount receives the number of status-0 orders from that
 * presenter's order request.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.CarBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.db.DbParkPlateBean

interface QuickPaymentView : BaseView {

    fun showArrearsCount(size: Int)
    fun showVehicleDetail(vehicles: VehicleOrderEntity)
    fun showVehicleDetailError()
    fun showArrearsList(bean: ArrearsListBean)
    fun showVehicleList(carBeans: List<CarBean>)
    fun showHistoryList(dbParkPlateBean: DbParkPlateBean)
}
