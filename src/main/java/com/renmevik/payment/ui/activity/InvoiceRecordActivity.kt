/*
 * Shows a paged history of past invoices, and a tap on one opens InvoiceRecordDetailActivity with
 * the tapped bean. It uses the activity_exchange_coupon layout and sets its own title, hiding the
 * header's right area. A refresh resets the page, clears the list and requests the first page.
 * getInvoiceRecordList then appends each returned page and binds the whole list to the adapter.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.InvoiceRecordBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.InvoiceRecordPresenter
import com.renmevik.payment.presenter.view.InvoiceRecordView
import com.renmevik.payment.ui.adapter.InvoiceRecordAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_exchange_coupon.*

/**
 * Describe: 历史发票
 */
class InvoiceRecordActivity : BaseRecyclerActivity<InvoiceRecordPresenter>(), InvoiceRecordView {

    // The reference never changes; the list is cleared on refresh and appended to on every page.
    private val invoices: MutableList<InvoiceRecordBean> = mutableListOf()

    @Inject
    lateinit var adapter: InvoiceRecordAdapter

    override fun setLayoutId(): Int = R.layout.activity_exchange_coupon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    private fun initData() {
        headBar.setTitleText(getStringExt(R.string.invoice_record))
        // The shared layout's header has a right-side area that this screen does not use, so it is
        // hidden.
        headBar.rightLinearLayout.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(
                AndroidUtils.dip2Px(this, 16F).toInt(),
                AndroidUtils.dip2Px(this, 30F).toInt()
            )
        )

        // The whole bean is passed to the detail screen, so no further lookup by id is needed.
        adapter.setOnItemClickListener { invoiceRecordBean, position ->
            InvoiceRecordDetailActivity.actionStart(this, invoiceRecordBean)
        }
    }

    override fun getInvoiceRecordList(result: BaseEntity<InvoiceRecordBean>) {
        result.content?.let {
            // The content is appended, so a page already loaded stays above the next one until a
            // refresh clears the list.
            invoices.addAll(it)
            adapter.setData(invoices)
            showSuccess(it)
        }
    }

    override fun onRefreshListener() {
        page = DEFALULT_FIRST_PAGE
        invoices.clear()
        // Asks for the first page with a page size of 10.
        mPresenter.startInvoiceRecordList(page, 10)
    }

    override fun onLoadingListener() {
        mPresenter.startInvoiceRecordList(page, pageSize)
    }

    override fun setupRecyclerView() {
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int = invoices.size
}
