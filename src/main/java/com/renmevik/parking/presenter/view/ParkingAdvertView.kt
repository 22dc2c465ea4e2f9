/*
 * Defines the callbacks for an advert screen: a park list, the detail of one park, and traffic
 * control information, all as parsed model objects.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.TrafficControlBean

interface ParkingAdvertView : BaseView {

    fun getParkList(t: BaseEntity<MapPark>)

    fun getParkDetail(t: ParkDetailBean)


    fun showTrafficMsg(result: TrafficControlBean)

}
