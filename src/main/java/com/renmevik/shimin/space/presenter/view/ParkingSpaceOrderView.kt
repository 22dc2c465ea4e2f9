/*
 * Its only callback receives the order wrapped in BaseEntity rather than a bare
 * ParkingSpaceOrderBean.
 */
package com.renmevik.shimin.space.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean

/**
 *
 * 描述：车位团我的车位订单接口
 */
interface ParkingSpaceOrderView : BaseView {
    fun getParkingSpaceList(result: BaseEntity<ParkingSpaceOrderBean>)
}
