/*
 * Defines the callbacks for a favourites screen: the collected park list, a park's detail, and
 * whether adding a favourite succeeded.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean

/**
 * 收藏
 * */
interface ParkingCollectView : BaseView {

    fun getCollectList(result: BaseEntity<MapPark>)

    fun getParkDetail(t: ParkDetailBean)

    fun showAddCollect(b: Boolean)




}
