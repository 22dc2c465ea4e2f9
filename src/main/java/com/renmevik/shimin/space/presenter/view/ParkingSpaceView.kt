/*
 * View contract that ParkingSpacePresenter calls with the order returned by a booking.
 */
package com.renmevik.shimin.space.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean

/**
 *
 * 描述：预约车位接口
 */
interface ParkingSpaceView :BaseView {
    fun addBookingResult(orderBean: ParkingSpaceOrderBean)
}
