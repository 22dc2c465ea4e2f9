/*
 * Defines the callbacks for a main map screen: a park list, park detail, a detail failure with no
 * argument, and the outcome of adding a favourite.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean

interface MainView : BaseView {

    fun getParkList(parks: BaseEntity<MapPark>)
    fun getParkDetail(parks: ParkDetailBean)

    fun getParkDetailError()


    fun showAddCollect(b: Boolean)


}
