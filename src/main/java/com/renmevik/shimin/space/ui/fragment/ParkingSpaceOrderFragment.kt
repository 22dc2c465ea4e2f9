/*
 * Shows parking space orders in a recycler list. setupRecyclerView creates the adapter and binds
 * it, and initInjectComponent injects the presenter and attaches this fragment as its view.
 * Results come back through getParkingSpaceList, which grows mOrderBeans and hands the whole list
 * to the adapter. Because adapter is lateinit, a result that arrives before setupRecyclerView has
 * run throws.
 */
package com.renmevik.shimin.space.ui.fragment

import android.os.Bundle
import android.view.View
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ui.fragment.BaseRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.rxbus.Bus
import com.renmevik.shimin.space.R
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import com.renmevik.shimin.space.injection.DaggerParkingSpaceComponent
import com.renmevik.shimin.space.presenter.ParkingSpaceOrderPresenter
import com.renmevik.shimin.space.presenter.view.ParkingSpaceOrderView
import com.renmevik.shimin.space.ui.adapter.ParkingSpaceOrderAdapter
import com.renmevik.utils.RecyclerDecoration

class ParkingSpaceOrderFragment : BaseRecyclerFragment<ParkingSpaceOrderPresenter>(),
    ParkingSpaceOrderView {

    private val mOrderBeans by lazy {
        mutableListOf<ParkingSpaceOrderBean>()
    }

    private lateinit var adapter: ParkingSpaceOrderAdapter

    override fun setLayoutId(): Int = R.layout.layout_refresh_view

    override fun setupRecyclerView() {
        adapter = ParkingSpaceOrderAdapter()
        recyclerView.bindToAdapter(adapter)
        recyclerView.setHasFixedSize(true)
        // The spacings are given in dp, 30 and 16, and converted to whole pixels; context!! throws
        // if the fragment is not attached.
        recyclerView.addItemDecoration(
            RecyclerDecoration(
                AndroidUtils.dip2Px(context!!, 30f).toInt(),
                AndroidUtils.dip2Px(context!!, 16f).toInt()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    override fun onRefreshListener() {

    }

    override fun onLoadingListener() {

    }

    override fun dataSetSize(): Int = mOrderBeans.size

    override fun getParkingSpaceList(result: BaseEntity<ParkingSpaceOrderBean>) {
        // A null content skips everything, including showSuccess. Otherwise items are appended
        // rather than replaced, so two responses of 10 items each leave 20 in the list, and
        // dataSetSize reports 20.
        result.content?.let {
            mOrderBeans.addAll(it)
            adapter.setData(mOrderBeans)
            showSuccess(it)
        }
    }

    override fun initInjectComponent() {
        DaggerParkingSpaceComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
        // Runs after inject so that the injected presenter is the one that gets this view.
        mPresenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes this fragment from Bus once its view is destroyed.
        Bus.unregister(this)
    }

    private fun initEvent() {

    }

}
