/*
 * Defines the callbacks for a parking detail screen. The plate list and park detail each have
 * their own error callback with a message, plus the outcome of adding a favourite.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean

interface ParkingContentView : BaseView {

    fun getPlateList(result: BaseEntity<PlateBean>)

    fun getParkDetail(t: ParkDetailBean)

    fun getPlateError(msg : String)

    fun getParkError(s: String)

    fun showAddCollect(b: Boolean)




}
