/*
 * Shows a paged list of monthly payment records, requested from MonthlyPaymentRecordPresenter with
 * state code MONTH_STATE_FAIL. The base recycler fragment calls onRefreshListener or
 * onLoadingListener, and each one asks the presenter for a page using the base page and pageSize.
 * The presenter answers through getMonthlyRecords, which appends the reply to mRecords and hands
 * the list to the adapter. mRecords is the shared state: a refresh empties it first, a load-more
 * keeps it, and dataSetSize reports its size back to the base class.
 */
package com.renmevik.payment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseVBRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.payment.databinding.FragmentCurrentMonthlyBinding
import com.renmevik.payment.entity.bean.MonthlyPaymentBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.MonthlyPaymentRecordPresenter
import com.renmevik.payment.presenter.view.MonthlyPaymentRecordView
import com.renmevik.payment.ui.activity.MonthlyPaymentActivity
import com.renmevik.payment.ui.adapter.MonthlyPaymentRecordAdapter
import org.jetbrains.anko.support.v4.startActivity
import javax.inject.Inject

class HistoryMonthlyRecordFragment :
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
        // The commit button from the shared layout is hidden in this list.
        binding!!.commit.visibility = View.GONE
        initEvent()
    }

    private fun initEvent() {
        binding!!.commit.onClick {
            startActivity<MonthlyPaymentActivity>()
        }
    }

    override fun onRefreshListener() {
        // Clearing first makes the reply, which getMonthlyRecords appends, replace the old rows
        // instead of adding to them.
        mRecords.clear()
        mPresenter.getMonthlyPaymentRecord(MONTH_STATE_FAIL, page, pageSize)
    }

    override fun onLoadingListener() {
        // No clear here, so each reply is appended: a first reply of 10 rows and a second of 10
        // gives a dataSetSize of 20.
        mPresenter.getMonthlyPaymentRecord(MONTH_STATE_FAIL, page, pageSize)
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
        // A null content leaves mRecords and the adapter untouched and skips showSuccess.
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
        // Attaches this fragment as the presenter's view, so the presenter's results can reach
        // getMonthlyRecords.
        mPresenter.attachView(this)
    }


    companion object {
        private const val MONTH_STATE_FAIL = 2
    }
}
