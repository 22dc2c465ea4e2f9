/*
 * Defines the callbacks a home screen presenter uses to deliver park lists, nearby parks, stored
 * search entries, traffic control info and the user's bound cars.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.parking.db.DbMapPark
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.TrafficControlBean

interface HomeView : BaseView {

    fun getParkList(t: BaseEntity<MapPark>)


    /**
     * Unlike getParkList, this one accepts null, so the implementer must handle a missing result.
     */
    fun getParkNearList(t: BaseEntity<MapPark>?)


    /**
     * 展示搜索词
     * */

    fun showSearchParking(it: MutableList<DbMapPark>)



    fun showTrafficMsg(result: TrafficControlBean)

    fun showUserCarList(result: MutableList<BindCarBean>)

}
