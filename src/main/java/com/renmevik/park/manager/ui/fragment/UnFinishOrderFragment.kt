/*
 * Shows unfinished parking orders in a refreshable recycler list, loaded page by page through
 * FinishOrderPresenter with a first argument of 0. Each page's content is appended to mOrderBeans,
 * which is the list handed to the adapter. A refresh clears that list before it requests data,
 * while load-more does not, so pages pile up until the next refresh. Tapping a row chooses an
 * action from its status. initInjectComponent supplies mPresenter and attaches this view, so it
 * must run before any presenter call.
 */
package com.renmevik.park.manager.ui.fragment

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ui.fragment.BaseRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.ParkingOrderBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.FinishOrderPresenter
import com.renmevik.park.manager.presenter.view.FinishOrderView
import com.renmevik.park.manager.ui.activity.ArrearsListActivity
import com.renmevik.park.manager.ui.adapter.UnFinishOrderAdapter
import com.renmevik.park.manager.utils.itemDecoration.ParkingOrderDecoration

/**
 * 未完成订单
 */

class UnFinishOrderFragment : BaseRecyclerFragment<FinishOrderPresenter>(), FinishOrderView {

    override fun showArrearageDetail(arrearsBean: ArrearsListBean) {}
    override fun showParkingDetail(t: VehicleOrderEntity) {}

    /**
     * Holds every row loaded since the last refresh, and dataSetSize reports its size, so the
     * paging base class sees the total count rather than the size of the latest page.
     */
    private val mOrderBeans by lazy { ArrayList<ParkingOrderBean>() }
    /**
     * Set to the tapped row's status in the click listener.
     */
    private var state = 0
    /**
     * 获取Fragment的布局
     * 返回id
     */
    override fun setLayoutId(): Int = com.renmevik.park.manager.R.layout.layout_refresh_view

    /**
     * 初始化recycler
     */
    override fun setupRecyclerView() {
        recyclerView.run {
            addItemDecoration(ParkingOrderDecoration(
                    AndroidUtils.dip2Px(this@UnFinishOrderFragment.context!!, 16f).toInt(),
                    AndroidUtils.dip2Px(this@UnFinishOrderFragment.context!!, 30f).toInt()))
            // Stored in the fragment's field so that getFinishOrder can push data into it, and
            // attached to the recycler inside the same block.
            this@UnFinishOrderFragment.adapter = UnFinishOrderAdapter(this@UnFinishOrderFragment.context!!).apply {
                recyclerView.adapter = this
                setHasFixedSize(true)
                setOnItemClickListener { item, _ ->
                    state = item.status
                    // Rows whose status is neither 0 nor 1 do nothing when tapped.
                    if (item.status == 0) {
                        /*报警状态**/
                        ArrearsListActivity.actionStart(activity!!, item.carno)
                    } else if (item.status == 1) {
                        /*未出场**/
                            mPresenter.getParkingDetailByPlateNumber(item.carno)
                    }
                }
            }
        }
    }

    /**
     * 数据总长度
     */
    override fun dataSetSize(): Int = mOrderBeans.size

    /**
     * 刷新数据
     */
    override fun onRefreshListener() {
        // Clearing first keeps a refresh from adding its first page to stale rows.
        mOrderBeans.clear()
        mPresenter.startParkingRecordListByPage(0, page, pageSize)
    }

    /**
     * 加载更多
     */
    override fun onLoadingListener() {
        // No clear here, so the next page is appended after the rows already loaded.
        mPresenter.startParkingRecordListByPage(0, page, pageSize)
    }

    /**
     * 获取 订单信息
     */
    override fun getFinishOrder(result: BaseEntity<ParkingOrderBean>) {
        val list = result.content
        // A null content leaves the list and adapter unchanged and skips showSuccess.
        list?.let {
            // For example, two pages of 10 rows give 20 entries, and setData receives all 20 each
            // time.
            mOrderBeans.addAll(it)
            adapter?.setData(mOrderBeans)
            showSuccess(list)
        }
    }

    /**
     * 删除订单
     */
    override fun deleteRecord(t: Boolean) {}

    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
                .parkManagerModule(ParkManagerModule())
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        // Attaches only after injection, because mPresenter is set by the inject call.
        mPresenter.attachView(this)
    }

    private var adapter: UnFinishOrderAdapter? = null
}
