/*
 * Shows the orders that belong to one invoice, whose id arrives as an intent extra set by
 * actionStart. setupViews reads the id. Each refresh clears the list and asks the presenter for
 * that invoice's orders, and showOrder appends the returned content and binds it. Load-more is
 * switched off, so a refresh is the only way the list is filled.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.OrderBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.InvoiceOrderListPresenter
import com.renmevik.payment.presenter.view.InvoiceOrderListView
import com.renmevik.payment.ui.adapter.InvoiceOrderListAdapter
import javax.inject.Inject
import org.jetbrains.anko.startActivity

/**
 * Describe: 发票对应的订单列表
 */
class InvoiceOrderListActivity : BaseRecyclerActivity<InvoiceOrderListPresenter>(),
    InvoiceOrderListView {

    private var invoices: MutableList<OrderBean> = mutableListOf()
    /**
     * Sent with every presenter request and replaced in setupViews by the extra.
     */
    private var invoiceId: Int = 0

    @Inject
    lateinit var adapter: InvoiceOrderListAdapter

    override fun setLayoutId(): Int = R.layout.activity_invoice_order_list

    override fun setupViews() {
        // Becomes -1 when the extra is missing.
        invoiceId = intent.getIntExtra(INVOICE_ID, -1)
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun setupRecyclerView() {
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(
                AndroidUtils.dip2Px(this, 16F).toInt(),
                AndroidUtils.dip2Px(this, 30F).toInt()
            )
        )
        // The request takes no page, so turning off load-more keeps the same orders from being
        // fetched and appended again.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int = invoices.size

    override fun showOrder(t: BaseEntity<OrderBean>) {
        t.content?.let {
            // A null content adds nothing, and showSuccess is skipped.
            invoices.addAll(it)
            adapter.setData(invoices)
            showSuccess(it)
        }
    }

    override fun onRefreshListener() {
        page = DEFALULT_FIRST_PAGE
        // The list is cleared before the request so the answer fills it fresh.
        invoices.clear()
        mPresenter.startInvoiceListResult(invoiceId)
    }

    override fun onLoadingListener() {
        mPresenter.startInvoiceListResult(invoiceId)
    }

    companion object{
        const val INVOICE_ID = "invoiceId"

        /**
         * Places the invoice id under INVOICE_ID, which is the key setupViews reads.
         */
        fun actionStart(activity: Activity, inoviceId: Int) {
            activity.startActivity<InvoiceOrderListActivity>(INVOICE_ID to inoviceId)
        }
    }
}
