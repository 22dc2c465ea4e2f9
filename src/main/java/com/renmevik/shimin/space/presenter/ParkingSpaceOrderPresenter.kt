package com.renmevik.shimin.space.presenter

import com.renmevik.base.presenter.BasePresenter
import com.renmevik.shimin.space.presenter.view.ParkingSpaceOrderView

import javax.inject.Inject

/**
 *
 * 描述：车位团我的车位订单业务逻辑
 */
class ParkingSpaceOrderPresenter @Inject constructor() :
    BasePresenter<ParkingSpaceOrderView>()
