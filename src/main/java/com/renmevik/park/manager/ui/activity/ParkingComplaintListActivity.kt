/*
 * Lists the user's parking complaints page by page and opens a detail screen for a tapped row. The
 * refresh and load-more callbacks from the base recycler activity ask the presenter for 10 rows at
 * a time. getParkingComplaintListResult appends each page to reports and hands the whole list to
 * the adapter. A ComplaintEvent on the bus triggers a refresh, and onDestroy drops that
 * subscription again, while the add button opens the complaint form.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ComplaintBean
import com.renmevik.park.manager.event.ComplaintEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter
import com.renmevik.park.manager.presenter.view.ParkingComplaintListView
import com.renmevik.park.manager.ui.adapter.ParkingComplaintListAdapter
import com.renmevik.rxbus.Bus
import com.renmevik.utils.RecyclerBottomDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_parking_complaint_list.*

import org.jetbrains.anko.startActivity

/**
 * @desc: 违停举报列表
 */
class ParkingComplaintListActivity : BaseRecyclerActivity<ParkingComplaintListPresenter>(), ParkingComplaintListView {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity<ParkingComplaintListActivity>()
        }
    }

    @Inject
    lateinit var adapter: ParkingComplaintListAdapter

    /**
     * Collects every page received since the last refresh, and each call to adapter.setData in
     * this class passes this whole list.
     */
    private var reports: MutableList<ComplaintBean> = mutableListOf()

    override fun setLayoutId(): Int = R.layout.activity_parking_complaint_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData(){
        initEvent()
    }

    override fun initInjectComponent() {
        DaggerParkServiceComponent
            .builder()
            .activityComponent(activityComponent)
            .parkManagerModule(ParkManagerModule())
            .build()
            .inject(this)
        mPresenter.mView = this@ParkingComplaintListActivity
    }

    private fun initEvent(){
        // Passes the row's id to the detail screen, which fetches that complaint by its id.
        adapter.setOnItemClickListener { parkingReportBean, _ ->
            ParkingComplaintDetailActivity.actionStart(this@ParkingComplaintListActivity, parkingReportBean.id)
        }
        adapter.setOnItemLongClickListener { parkingReportBean, _ ->
        }

        // Any ComplaintEvent posted on the bus makes the refresh layout start its own refresh.
        // registerInBus ties the subscription to this activity so that onDestroy can release it.
        Bus.bus.ofType(ComplaintEvent::class.java).subscribe {
            refreshLayout.autoRefresh()
        }.registerInBus(this)

        tvAddComplaint.onClick {
            ParkingComplaintActivity.actionStart(this@ParkingComplaintListActivity)
        }
    }

    override fun onRefreshListener() {
        // Clearing reports before the request makes the first page replace the old rows instead of
        // adding to them.
        page = DEFALULT_FIRST_PAGE
        reports.clear()
        mPresenter.startParkingComplaint(page,10)
    }

    override fun onLoadingListener() {
        // Unlike a refresh, this leaves page and reports untouched, so the rows that come back are
        // appended to the existing ones.
        mPresenter.startParkingComplaint(page,10)
    }

    override fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecyclerBottomDecoration(0,AndroidUtils.dip2Px(this, 10f).toInt()))
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int = reports.size

    override fun getParkingComplaintListResult(t: BaseEntity<ComplaintBean>) {
        // A null content skips showSuccess, while an empty list still reaches it and hands the
        // adapter the rows left, so rows a refresh dropped leave the list too.
        t.content?.let {list->
            if (list.isNotEmpty()) {
                reports.addAll(list)
            }
            adapter.setData(reports)
            showSuccess(list)
        }
    }

    override fun getCancelComplaintResult(t: Boolean) {
        Toast.makeText(this,"删除违停举报成功!", Toast.LENGTH_SHORT).show()
        // reports is unchanged here, so this only hands the same rows to the adapter again
        // alongside the toast.
        adapter.setData(reports)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription made in initEvent so that events stop reaching this
        // activity after it is destroyed.
        Bus.unregister(this@ParkingComplaintListActivity)
    }

}
