/*
 * Shows a paged list of deposit records from DepositRecordPresenter and opens a result screen when
 * a row is tapped. After injection the fragment registers itself as the presenter's view, so each
 * page reaches getDepositRecordList. Refresh clears records before requesting the inherited page
 * and pageSize, while load-more only requests. Pages therefore pile up in records, and the adapter
 * is given the full list every time.
 */
package com.renmevik.payment.ui.fragment

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ui.fragment.BaseRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.DepositRecordBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.DepositRecordPresenter
import com.renmevik.payment.presenter.view.DepositRecordView
import com.renmevik.payment.ui.activity.DepositResultActivity
import com.renmevik.payment.ui.adapter.DepositRecordAdapter

import javax.inject.Inject

class DepositRecordFragment : BaseRecyclerFragment<DepositRecordPresenter>(), DepositRecordView{

    @Inject
    lateinit var adapter: DepositRecordAdapter
    private val records = mutableListOf<DepositRecordBean>()

    override fun setLayoutId(): Int = R.layout.layout_current_coupon

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder().activityComponent(activityComponent).paymentModule(PaymentModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onRefreshListener() {
        records.clear()
        mPresenter.startDepositRecordList(page, pageSize)
    }

    override fun onLoadingListener() {
        mPresenter.startDepositRecordList(page, pageSize)
    }

    override fun setupRecyclerView() {
        recyclerView.addItemDecoration(MyRecyclerDecoration(AndroidUtils.dip2Px(context!!, 16F).toInt(), AndroidUtils.dip2Px(context!!, 30F).toInt()))
        recyclerView.adapter = adapter
        // The tapped item goes straight to DepositResultActivity. activity!! throws if the
        // fragment is no longer attached.
        adapter.setOnItemClickListener { item, _ ->
            DepositResultActivity.actionStart(activity!!, item)
        }
    }

    override fun dataSetSize(): Int {
        return records.size
    }

    override fun getDepositRecordList(result: BaseEntity<DepositRecordBean>) {
        // If content is null, nothing is added and showSuccess is not called.
        result.content?.let {
            records.addAll(it)
            adapter.setData(records)
            showSuccess(it)
        }
    }

}
