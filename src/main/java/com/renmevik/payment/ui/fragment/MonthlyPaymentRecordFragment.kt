/*
 * Shows a paged list of monthly payment records, requested with state code MONTH_STATE_SUCCESS,
 * and reloads it whenever a MonthlyPaymentEvent arrives on the Bus. Refresh and load-more requests
 * go to MonthlyPaymentRecordPresenter, whose reply comes back through getMonthlyRecords. That
 * reply is appended to mRecords before the adapter is given the list. The Bus subscription is
 * linked to this fragment by registerInBus and released in onDestroy. The visible commit button
 * opens MonthlyPaymentActivity.
 */
package com.renmevik.payment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.fragment.BaseVBRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.payment.databinding.FragmentCurrentMonthlyBinding
import com.renmevik.payment.entity.bean.MonthlyPaymentBean
import com.renmevik.payment.event.MonthlyPaymentEvent
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.MonthlyPaymentRecordPresenter
import com.renmevik.payment.presenter.view.MonthlyPaymentRecordView
import com.renmevik.payment.ui.activity.MonthlyPaymentActivity
import com.renmevik.payment.ui.adapter.MonthlyPaymentRecordAdapter
import com.renmevik.rxbus.Bus
import org.jetbrains.anko.support.v4.startActivity
import javax.inject.Inject

class MonthlyPaymentRecordFragment :
    BaseVBRecyclerFragment<FragmentCurrentMonthlyBinding, MonthlyPaymentRecordPresenter>(),
    MonthlyPaymentRecordView {

    @Inject
    lateinit var adapter: MonthlyPaymentRecordAdapter
    private val mRecords: MutableList<MonthlyPaymentBean> by lazy { mutableListOf<MonthlyPaymentBean>() }

    override fun bindViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCurrentMonthlyBinding {
        return FragmentCurrentMonthlyBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    private fun initEvent() {
        binding!!.commit.onClick {
            startActivity<MonthlyPaymentActivity>()
        }

        // Reload the list whenever a monthly payment event is posted
        Bus.bus.ofType(MonthlyPaymentEvent::class.java).subscribe {
            // Takes the same path as a base refresh: mRecords is cleared, then the presenter is
            // asked again with the current page and pageSize.
            onRefreshListener()
        }.registerInBus(this)

    }

    override fun onRefreshListener() {
        // Emptied before the request because getMonthlyRecords appends, so the reply rebuilds the
        // list from nothing.
        mRecords.clear()
        mPresenter.getMonthlyPaymentRecord(MONTH_STATE_SUCCESS, page, pageSize)
    }

    override fun onLoadingListener() {
        // Keeps the existing rows, so the next page's records are added after them.
        mPresenter.getMonthlyPaymentRecord(MONTH_STATE_SUCCESS, page, pageSize)
    }

    override fun setupRecyclerView() {
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(
                AndroidUtils.dip2Px(context!!, 16F).toInt(),
                AndroidUtils.dip2Px(context!!, 30F).toInt()
            )
        )
        recyclerView.adapter = adapter
    }

    override fun getMonthlyRecords(records: BaseEntity<MonthlyPaymentBean>) {
        // Null content changes nothing, while an empty list still reaches setData and showSuccess.
        records.content?.let {
            mRecords.addAll(it)
            adapter.setData(mRecords)
            showSuccess(it)
        }
    }

    override fun dataSetSize(): Int {
        return mRecords.size
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent
            .builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        // Makes this fragment the view that the presenter reports results to.
        mPresenter.attachView(this)
    }


    companion object {
        private const val MONTH_STATE_SUCCESS = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever registerInBus(this) linked to this fragment in initEvent.
        Bus.unregister(this)
    }

}
