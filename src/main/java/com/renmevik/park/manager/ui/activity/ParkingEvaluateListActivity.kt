/*
 * Shows parking evaluations page by page in a recycler list and lets a tapped entry be deleted.
 * Loaded rows build up in mData: a refresh clears it before asking the presenter for a page, while
 * load-more only asks, and showParkingEvaluateList appends what comes back. A tap stores the entry
 * in deleting and sends a delete request; when deleteParkingEvaluate gets true, that entry is
 * removed and the list rebound. page and pageSize are inherited from BaseRecyclerActivity.
 */
package com.renmevik.park.manager.ui.activity

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingEvaluateBean
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ParkingEvaluateListPresenter
import com.renmevik.park.manager.presenter.view.ParkingEvaluateListView
import com.renmevik.park.manager.ui.adapter.ParkingEvaluateListAdapter
import com.renmevik.park.manager.utils.itemDecoration.ParkingOrderDecoration

/**
 * 评价列表界面
 */
class ParkingEvaluateListActivity : BaseRecyclerActivity<ParkingEvaluateListPresenter>(), ParkingEvaluateListView {

    /**
     * Null until setupRecyclerView creates it, hence the safe calls.
     */
    private var adapter: ParkingEvaluateListAdapter? = null

    /**
     * All rows loaded so far across pages; dataSetSize reports its size to the base class.
     */
    private val mData: MutableList<ParkingEvaluateBean> by lazy { mutableListOf<ParkingEvaluateBean>() }

    /**
     * Entry whose delete request is pending; only one is tracked, so a second tap before the reply
     * replaces it.
     */
    private var deleting: ParkingEvaluateBean? = null

    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
            .parkManagerModule(ParkManagerModule())
            .activityComponent(activityComponent)
            .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun setLayoutId(): Int = R.layout.activity_parking_evaluate_list

    override fun onRefreshListener() {
        // Cleared first so the refreshed first page does not get appended after the old rows.
        mData.clear()
        mPresenter.getParkingEvaluateListe(page, pageSize)
    }

    override fun onLoadingListener() {
        // No clearing here: the next page is appended in showParkingEvaluateList.
        mPresenter.getParkingEvaluateListe(page, pageSize)
    }

    override fun setupRecyclerView() {
        // 30dp spacing and a 16dp side margin are converted to pixels for the decoration.
        val spacing = AndroidUtils.dip2Px(this, 30f).toInt()
        val sideMargin = AndroidUtils.dip2Px(this, 16f).toInt()
        recyclerView.addItemDecoration(
            ParkingOrderDecoration(
                sideMargin,
                spacing
            )
        )
        adapter = ParkingEvaluateListAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        // The tapped entry is removed once deleteParkingEvaluate reports success.
        adapter?.setOnItemClickListener { parkBean, type ->
            deleting = parkBean
            mPresenter.deleteParkingEvaluate(parkBean.id)
        }
    }

    override fun dataSetSize(): Int = mData.size

    /**
     * 删除评价信息
     */
    override fun deleteParkingEvaluate(t: Boolean) {
        // The entry is removed and the success message shown only when the result flag is true.
        if (!t) return
        // Removes by equality; if deleting is null, nothing is removed.
        mData.remove(deleting)
        myToast(R.string.parking_manager_evaluate_delete_success)
        adapter?.setData(mData)
    }

    /**
     * 评价列表
     */
    override fun showParkingEvaluateList(result: BaseEntity<ParkingEvaluateBean>) {
        // Null content skips everything, showSuccess included; an empty list leaves the adapter
        // alone but still reaches showSuccess.
        result.content?.let {
            if (it.isNotEmpty()) {
                mData.addAll(it)
                adapter?.setData(mData)
            }
            showSuccess(it)
        }
    }

}
