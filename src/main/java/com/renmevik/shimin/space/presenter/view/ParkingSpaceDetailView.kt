/*
 * View contract that receives a loaded parking-space order from ParkingSpaceDetailPresenter.
 */
package com.renmevik.shimin.space.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean

/**
 *
 * 描述：车位团详情接口
 */
interface ParkingSpaceDetailView:BaseView {
    fun getSpaceOrderDetail(bean: ParkingSpaceOrderBean)
}
