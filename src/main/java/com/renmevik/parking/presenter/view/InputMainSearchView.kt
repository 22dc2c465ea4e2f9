/*
 * Defines the callbacks for a search screen: it receives park search results, further results, and
 * the detail of one park.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean

interface InputMainSearchView : BaseView {

    fun showSearchList(parks: BaseEntity<MapPark>)
    fun showSearchMore(parks: BaseEntity<MapPark>)
    fun showParkingDetail(park: ParkDetailBean)


}
