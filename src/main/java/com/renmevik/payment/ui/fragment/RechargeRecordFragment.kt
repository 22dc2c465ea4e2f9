/*
 * Shows a paged list of RechargeBean records from ConsumptionRecordPresenter, and every request
 * passes 1 as the first argument. The base fragment's refresh and load-more callbacks start the
 * requests. getConsumptionRechargeList appends each reply to records and passes the list to the
 * adapter. Unlike the monthly fragments, this one builds its adapter in setupRecyclerView instead
 * of injecting it, and it sets the presenter's mView directly.
 */
package com.renmevik.payment.ui.fragment

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ui.fragment.BaseRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.RechargeBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.ConsumptionRecordPresenter
import com.renmevik.payment.presenter.view.ConsumptionRecordView
import com.renmevik.payment.ui.adapter.ConsumptionRecordAdapter

class RechargeRecordFragment :
    BaseRecyclerFragment<ConsumptionRecordPresenter>(), ConsumptionRecordView {
    override fun setLayoutId(): Int {
        return R.layout.layout_current_coupon
    }

    /**
     * Assigned in setupRecyclerView; if a reply arrives before that, adapter.setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ConsumptionRecordAdapter
    private var records: MutableList<RechargeBean> = mutableListOf()

    override fun onRefreshListener() {
        // Cleared so that a refresh reply replaces the rows instead of being appended to them.
        records.clear()
        mPresenter.startConsumptionRechargeList(1, page, pageSize)
    }

    override fun onLoadingListener() {
        // Keeps the current rows, so the reply for the next page is added after them.
        mPresenter.startConsumptionRechargeList(1, page, pageSize)
    }

    override fun setupRecyclerView() {
        adapter = ConsumptionRecordAdapter(activity!!)
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(
                AndroidUtils.dip2Px(context!!, 16F).toInt(),
                AndroidUtils.dip2Px(context!!, 30F).toInt()
            )
        )
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return records.size
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent
            .builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    override fun getConsumptionRechargeList(result: BaseEntity<RechargeBean>) {
        // Null content skips both the append and showSuccess.
        result.content?.let {
            records.addAll(it)
            adapter.setData(records)
            showSuccess(it)
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // After the base error handling runs, refreshLayout is also told that the request for the
        // current page has ended, with false as the flag.
        refreshLayout.refreshSuccess(page, false)
    }
}
