/*
 * Shows the user's list of parking spaces on a screen built on BaseRecyclerActivity, which calls
 * back into the overrides here for the layout, refresh, list setup and list size. Dagger fills in
 * the adapter and the presenter, and the presenter is bound to this view straight after. A refresh
 * goes to the base class's refreshContent. The commit button opens ReleaseParkingActivity.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.park.manager.R
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.MyParkingListPresenter
import com.renmevik.park.manager.presenter.view.MyParkingListView
import com.renmevik.park.manager.ui.adapter.MyParkingListAdapter

import kotlinx.android.synthetic.main.activity_my_parking_list.*

import org.jetbrains.anko.startActivity

import javax.inject.Inject

/**
 * 我放的车位
 */
class MyParkingListActivity : BaseRecyclerActivity<MyParkingListPresenter>(), MyParkingListView {
    @Inject
    lateinit var adapter: MyParkingListAdapter
    private val mData: MutableList<String> by lazy { mutableListOf<String>() }
    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
                .parkManagerModule(ParkManagerModule())
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        // mPresenter is only set by inject(this), so the view can be attached only after the
        // component has injected this activity.
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    private fun initEvent() {
        btnCommit.onClick {
            startActivity<ReleaseParkingActivity>()
        }
    }

    override fun onLoadingListener() {
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_my_parking_list
    }

    override fun onRefreshListener() {
        // Pull-to-refresh goes through the base class's refreshContent rather than reloading the
        // list here.
        refreshContent()
    }

    override fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Both spacings are given in dp and turned into pixels by AndroidUtils.dip2Px, then
        // truncated to whole pixels by toInt().
        recyclerView.addItemDecoration(MyRecyclerDecoration(AndroidUtils.dip2Px(this, 16f).toInt(), AndroidUtils.dip2Px(this, 30f).toInt()))
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        // The base class reads the list size from mData.
        return  mData.size
    }
    companion object {
        /**
         * Callers need only a Context to open this screen.
         */
        fun actionStart(mContext: Context){
            mContext.startActivity<MyParkingListActivity>()
        }
    }
}
