/*
 * Shows a paged list of recharge records fetched by ConsumptionRecordPresenter, with this fragment
 * acting as the presenter's view. initInjectComponent injects the adapter and the presenter, then
 * registers the fragment on the presenter so results can come back to it. Refresh and load-more
 * both ask for the page given by the inherited page and pageSize. Refresh first empties the local
 * list. Each result arrives in getConsumptionRechargeList, which appends it to records and hands
 * the whole list to the adapter.
 */
package com.renmevik.payment.ui.fragment

import android.os.Bundle
import android.view.View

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

import javax.inject.Inject

class ConsumptionRecordFragment : BaseRecyclerFragment<ConsumptionRecordPresenter>(), ConsumptionRecordView {

    @Inject
    lateinit var adapter: ConsumptionRecordAdapter
    private val records = mutableListOf<RechargeBean>()

    override fun setLayoutId(): Int = R.layout.layout_current_coupon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder().activityComponent(activityComponent).paymentModule(PaymentModule()).build()
            .inject(this)
        // This has to come after inject, because mPresenter is only set once the component has
        // injected it.
        mPresenter.mView = this
    }

    override fun onRefreshListener() {
        // Emptying the list here makes the next result start a fresh list instead of being
        // appended to the old rows.
        records.clear()
        mPresenter.startConsumptionRechargeList(2, page, pageSize)
    }

    override fun onLoadingListener() {
        mPresenter.startConsumptionRechargeList(2, page, pageSize)
    }

    override fun setupRecyclerView() {
        recyclerView.addItemDecoration(MyRecyclerDecoration(AndroidUtils.dip2Px(context!!, 16F).toInt(), AndroidUtils.dip2Px(context!!, 30F).toInt()))
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return records.size
    }

    override fun getConsumptionRechargeList(result: BaseEntity<RechargeBean>) {
        // If content is null, nothing is added and showSuccess is skipped. showSuccess gets only
        // this page's items, not the full list.
        result.content?.let {
            records.addAll(it)
            adapter.setData(records)
            showSuccess(it)
        }
    }
}
