/*
 * Shows the orders that belong to one invoice, whose id arrives in the intent extra that
 * actionStart sets. setupViews reads that id, and each refresh clears the list and asks the
 * presenter for the orders under the id. showOrder appends what comes back to invoices and hands
 * the list to the adapter. Load-more is switched off when the recycler is set up.
 */
package com.renmevik.invoice.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.databinding.ActivityInvoiceOrderListBinding
import com.renmevik.invoice.injection.component.DaggerInvoiceComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.presenter.InvoiceOrderListPresenter
import com.renmevik.invoice.presenter.view.InvoiceOrderListView
import com.renmevik.invoice.ui.adapter.InvoiceOrderListAdapter
import org.jetbrains.anko.startActivity
import javax.inject.Inject

class InvoiceOrderListActivity : BaseVBRecyclerActivity<ActivityInvoiceOrderListBinding, InvoiceOrderListPresenter>(),
    InvoiceOrderListView {

    companion object {
        const val INVOICE_ID = "invoiceId"

        /**
         * Puts the id under INVOICE_ID, which is the key setupViews reads it back from.
         */
        fun actionStart(activity:Activity, inoviceId:Int){
            activity.startActivity<InvoiceOrderListActivity>(
                INVOICE_ID to inoviceId
            )
        }
    }

    private var invoiceId = 0
    @Inject
    lateinit var adapter: InvoiceOrderListAdapter

    private val invoices = mutableListOf<InvoiceOrderBean>()

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityInvoiceOrderListBinding {
        return ActivityInvoiceOrderListBinding.inflate(inflater)
    }

    override fun setupViews() {
        // Falls back to -1 when the extra is absent, and that value then goes to the presenter
        // unchanged.
        invoiceId = intent.getIntExtra(INVOICE_ID,-1)
    }

    override fun initInjectComponent() {
        DaggerInvoiceComponent
            .builder()
            .activityComponent(activityComponent)
            .invoiceModule(InvoiceModule())
            .build()
            .inject(this)
        mPresenter.setMView(this)
    }

    override fun setupRecyclerView() {
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(
                AndroidUtils.dip2Px(this, 16f).toInt(),
                AndroidUtils.dip2Px(this, 30f).toInt()
            )
        )
        // Turns off paging, because the request takes only the invoice id and no page.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return invoices.size
    }



    override fun showOrder(t: BaseEntity<InvoiceOrderBean>) {
        // A null content leaves both the list and the adapter unchanged.
        t.content?.let {
            invoices.addAll(it)
            adapter.setData(invoices)
            showSuccess(it)
        }
    }

    override fun onRefreshListener() {
        // Resets the base class's page even though the request here takes no page.
        page = DEFALULT_FIRST_PAGE
        invoices.clear()
        mPresenter.startInvoiceListResult(invoiceId)
    }

    override fun onLoadingListener() {
        // Repeats the refresh request without clearing the list, so whatever returns is appended
        // to the rows already shown.
        mPresenter.startInvoiceListResult(invoiceId)
    }
}
