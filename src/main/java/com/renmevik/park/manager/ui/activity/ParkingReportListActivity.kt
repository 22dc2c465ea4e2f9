/*
 * Lists the user's parking reports page by page, opens a detail screen on tap, and deletes a
 * report on long-press after a confirmation dialog. Refreshing resets the page and clears the
 * local list before asking the presenter again, while load-more asks for the current page. Each
 * page that comes back is appended to reports and pushed to the adapter. A ParkReportEvent on the
 * bus triggers a refresh, and that subscription is dropped in onDestroy.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingReportBean
import com.renmevik.park.manager.event.ParkReportEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ParkingReportListPresenter
import com.renmevik.park.manager.presenter.view.ParkingReportListView
import com.renmevik.park.manager.ui.adapter.ParkingReportListAdapter
import com.renmevik.rxbus.Bus
import com.renmevik.utils.RecyclerTopAndBottomDecoration

import javax.inject.Inject

import org.jetbrains.anko.startActivity

class ParkingReportListActivity :
	BaseRecyclerActivity<ParkingReportListPresenter>(), ParkingReportListView {

	/**
	 * Filled by inject in initInjectComponent, so initEvent, which sets its listeners, has to run
	 * after injection.
	 */
	@Inject
	lateinit var adapter: ParkingReportListAdapter

	/**
	 * The accumulated rows: cleared on refresh, appended per page, shrunk on a successful delete;
	 * dataSetSize reports its size.
	 */
	private var reports = arrayListOf<ParkingReportBean>()
	/**
	 * The report chosen for deletion, kept until the presenter answers so getCancelReportResult
	 * knows which row to drop.
	 */
	private var deleting: ParkingReportBean? = null

	override fun setLayoutId(): Int {
		return R.layout.activity_paring_report_list
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initData()
	}

	private fun initData() {
		initEvent()
	}

	override fun initInjectComponent() {
		DaggerParkServiceComponent
			.builder()
			.activityComponent(activityComponent)
			.parkManagerModule(ParkManagerModule())
			.build()
			.inject(this)
		// The presenter is itself injected, so it can only be given this view after inject.
		mPresenter.setMView(this)
	}

	private fun initEvent() {
		adapter.setOnItemClickListener { reportBean, position ->
			ParkingReportDetailActivity.actionStart(this, reportBean)
		}
		// Only the confirm button has a listener; cancel just closes the dialog.
		adapter.setOnItemLongClickListener { reportBean, posi ->
			DialogUtils.instance.showActionDialog(
				this@ParkingReportListActivity,
				getStringExt(R.string.park_manager_delete_report_lab),
				null,
				getStringExt(R.string.cancel),
				getStringExt(R.string.right),
				DialogInterface.OnClickListener { dialog, which ->
					// The row leaves the local list and the adapter is redrawn only in
					// getCancelReportResult, once the delete succeeded.
					deleting = reportBean
					mPresenter.getCancelReportResult(reportBean.id)
				},
				null
			)
		}
		// registerInBus ties this subscription to the activity so Bus.unregister in onDestroy ends
		// it.
		Bus.bus.ofType(ParkReportEvent::class.java)
			.subscribe { event ->
				refreshLayout.autoRefresh()
			}
			.registerInBus(this)
	}

	override fun onRefreshListener() {
		// Resetting the page and clearing first keeps the new first page from being appended to
		// stale rows.
		page = DEFALULT_FIRST_PAGE
		reports.clear()
		// Pages are requested ten rows at a time.
		mPresenter.startParkingReport(page, 10)
	}

	override fun onLoadingListener() {
		// The list is not cleared here, so the result is appended to what is already shown.
		mPresenter.startParkingReport(page, 10)
	}

	override fun setupRecyclerView() {
		recyclerView.layoutManager = LinearLayoutManager(this)
		recyclerView.addItemDecoration(
			RecyclerTopAndBottomDecoration(
				AndroidUtils.dip2Px(this, 15f).toInt(),
				AndroidUtils.dip2Px(this, 10f).toInt()
			)
		)
		recyclerView.adapter = adapter
		recyclerView.setBackgroundResource(R.color.white)
	}

	override fun dataSetSize(): Int {
		return reports.size
	}

	/**
	 * Null content does nothing, not even showSuccess. An empty page skips the adapter but still
	 * reaches showSuccess. After a refresh of 10 rows, a load-more returning 4 leaves reports at
	 * 14.
	 */
	override fun getParkingReportListResult(result: BaseEntity<ParkingReportBean>) {
		result.content?.let {
			if (it.isNotEmpty()) {
				reports.addAll(it)
				adapter.setData(reports)
			}
			showSuccess(it)
		}
	}

	override fun getCancelReportResult(t: Boolean) {
		// On failure the row stays and no message is shown.
		if (!t) return
		// Removal uses equality, so it drops the first matching report; a null deleting removes
		// nothing.
		reports.remove(deleting)
		Toast.makeText(this, "删除违停举报成功!", Toast.LENGTH_SHORT).show()
		adapter.setData(reports)
	}

	override fun getParkingReportFailed(msg: String) {
		// The message is ignored; only the base class's failure state is shown.
		refreshFailed()
	}

	override fun onDestroy() {
		super.onDestroy()
		Bus.unregister(this)
	}

	companion object {

		/**
		 * 启动当前页面
		 */
		fun actionStart(context: Context) {
			context.startActivity<ParkingReportListActivity>()
		}
	}
}
