/*
 * View contract for a paged parking-evaluation list and the Boolean outcome of deleting one
 * evaluation.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ParkingEvaluateBean

interface ParkingEvaluateListView :BaseView{
    fun showParkingEvaluateList(result : BaseEntity<ParkingEvaluateBean>)
    fun deleteParkingEvaluate(t : Boolean)
}
