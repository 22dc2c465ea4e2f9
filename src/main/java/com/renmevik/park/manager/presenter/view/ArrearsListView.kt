/*
 * Callback contract for a screen that receives one arrears list result.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.park.manager.bean.ArrearsListBean

interface ArrearsListView : BaseView {
    fun getArrearsList(t: ArrearsListBean)
}
