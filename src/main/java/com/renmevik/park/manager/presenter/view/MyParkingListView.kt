/*
 * Marker view contract that adds no callbacks to BaseView.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface MyParkingListView : BaseView
