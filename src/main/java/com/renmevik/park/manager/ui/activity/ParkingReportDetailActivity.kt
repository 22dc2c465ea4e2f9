/*
 * Shows one parking report read-only: the report passed in the launching intent fills the text
 * fields and a three-column image grid, and every input is then disabled. actionStart stores the
 * report under a private key, and initData reads it back with the same key. setupViews runs
 * initView before initData because initData hands the images to the adapter that initView creates.
 */
package com.renmevik.park.manager.ui.activity

import android.app.Activity

import androidx.recyclerview.widget.GridLayoutManager

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingReportBean
import com.renmevik.park.manager.ui.adapter.ParkingGridAdapter
import com.renmevik.utils.GridItemDecoration

import kotlinx.android.synthetic.main.activity_parking_report_detail.*

import org.jetbrains.anko.startActivity

class ParkingReportDetailActivity : BaseActivity() {

	/**
	 * Holds the image entries split from the report's imgs field, and is the list passed to the
	 * grid adapter.
	 */
	private val images = arrayListOf<String>()
	private var adapter: ParkingGridAdapter? = null

	override fun setLayoutId(): Int {
		return R.layout.activity_parking_report_detail
	}

	override fun setupViews() {
		initView()
		initData()
	}

	/**
	 * 初始化视图
	 */
	private fun initView() {
		// The span count of 3 must match the column count given to GridItemDecoration below, or
		// the spacing would not line up with the columns.
		val manager = GridLayoutManager(this, 3)
		recyclerView.layoutManager = manager
		// 10dp of spacing between grid cells, converted to pixels for the decoration.
		val px = AndroidUtils.dip2Px(this, 10f).toInt()
		recyclerView.addItemDecoration(GridItemDecoration(3, px))
		adapter = ParkingGridAdapter(this, recyclerView)
		recyclerView.adapter = adapter
		adapter!!.maxImage = 3
		headBar.setTitleText(getStringExt(R.string.park_manager_report_detail_title))
	}

	/**
	 * 初始化数据
	 */
	private fun initData() {
		// The key must match the one actionStart writes.
		val extra = intent.getParcelableExtra<ParkingReportBean>(
			PARKING_REPORT_BEAN)
		parkingNumber.text = extra.carno
		address.text = extra.address
		parkName.text = extra.parkname
		// The plate field is cleared and not filled from the report.
		plateNo.text = ""
		address.isEnabled = false
		parkingNumber.isEnabled = false
		recyclerView.isEnabled = false
		reportMsg.isEnabled = false
		plateNo.isEnabled = false
		reportMsg.text = extra.note
		// The field is comma-separated with no trimming, so "a.jpg,b.jpg" yields two entries and
		// "a.jpg, b.jpg" keeps the leading space on the second.
		val split = extra.imgs.split(",")
		images.addAll(split)
		adapter?.setData(images)
		adapter?.enableEditor()
	}

	companion object {

		private const val PARKING_REPORT_BEAN = "reportBean"

		/**
		 * 启动本页面
		 */
		fun actionStart(activity: Activity, reportBean: ParkingReportBean) {
			activity.startActivity<ParkingReportDetailActivity>(PARKING_REPORT_BEAN to reportBean)
		}
	}
}
