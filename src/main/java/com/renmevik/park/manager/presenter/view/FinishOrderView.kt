/*
 * View contract for a finished-order screen: parking detail, an order list result, a deletion
 * outcome and arrearage detail.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.ParkingOrderBean
import com.renmevik.park.manager.bean.VehicleOrderEntity

interface FinishOrderView : BaseView {

    fun showParkingDetail(t: VehicleOrderEntity)

    /**
     * Receives the whole BaseEntity wrapper, whose content list may be null.
     */
    fun getFinishOrder(result: BaseEntity<ParkingOrderBean>)
    fun deleteRecord(t: Boolean)
    fun showArrearageDetail(arrearsBean: ArrearsListBean)
}
