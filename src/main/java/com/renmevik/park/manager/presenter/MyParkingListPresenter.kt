/*
 * Injectable presenter for MyParkingListView that adds nothing to what it inherits from
 * BasePresenter.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.presenter.BasePresenter
import com.renmevik.park.manager.presenter.view.MyParkingListView

import javax.inject.Inject

class MyParkingListPresenter @Inject constructor() : BasePresenter<MyParkingListView>()
