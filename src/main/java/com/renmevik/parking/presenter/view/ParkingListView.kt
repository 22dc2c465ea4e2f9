/*
 * Defines the callbacks for a park list screen: it receives a wrapped list of parks and the detail
 * of a chosen park.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean

interface ParkingListView : BaseView {

    fun getParkList(parks: BaseEntity<MapPark>)
    fun getParkDetail(parks: ParkDetailBean)

}
