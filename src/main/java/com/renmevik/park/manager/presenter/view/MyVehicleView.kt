/*
 * View contract for the bound-vehicle list, its unbind outcome, and a detail callback that carries
 * no data.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.BindCarBean

interface MyVehicleView : BaseView {

    fun getBindCarDetail()
    fun getCarListResult(result: List<BindCarBean>)
    fun getUnBindCarResult(result: Boolean)
}
