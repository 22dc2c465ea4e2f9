/*
 * Shows a paged list of saved invoice titles and lets the user pick, delete or add one. The
 * presenter loads pages into `invoices`, which is handed to the adapter, and reports deletes back
 * through the view callbacks. Tapping a title posts an `InvoiceCommitEvent` on `Bus` and closes
 * the screen. Deleting a title, or an `AddInvoiceTitleEvent` from the add screen, triggers
 * `autoRefresh` on the refresh layout. The bus subscription is tied to this activity and released
 * in `onDestroy`.
 */
package com.renmevik.payment.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.base.widgets.HeaderBar
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.InvoiceTitle
import com.renmevik.payment.event.AddInvoiceTitleEvent
import com.renmevik.payment.event.InvoiceCommitEvent
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.InvoiceTitleListPresenter
import com.renmevik.payment.presenter.view.InvoiceTitleListView
import com.renmevik.payment.ui.adapter.InvoiceTitleListAdapter
import com.renmevik.rxbus.Bus

class InvoiceTitleListActivity : BaseRecyclerActivity<InvoiceTitleListPresenter>(), InvoiceTitleListView {

    /**
     * Assigned only in `setupRecyclerView`, so that method must have run before `initData` touches
     * the adapter, or the `lateinit` read throws.
     */
    private lateinit var adapter: InvoiceTitleListAdapter
    /**
     * Rows from every loaded page, in order: cleared on refresh, appended per non-empty page, and
     * its size is what `dataSetSize` reports.
     */
    private var invoices : MutableList<InvoiceTitle> = arrayListOf()

    override fun setLayoutId(): Int {
        return R.layout.activity_invoice_title_list
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        // The presenter exists only after `inject(this)`, so the view can be attached to it only
        // after that call.
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        val headBar = findViewById<HeaderBar>(R.id.headBar)
        headBar.setTitleText(resources.getString(R.string.invoice_title))
        // The chosen title goes out on the bus, and the activity then finishes so the listener
        // receives it on the previous screen.
        adapter.setOnItemClickListener { t, pos ->
            Bus.send(InvoiceCommitEvent(t))
            finish()
        }
        // Only the positive button triggers the delete; cancel has no listener and leaves the list
        // as it is.
        adapter.setOnItemLongClickListener { t, pos ->
            DialogUtils.getInstance().showActionDialog(
                this,
                resources.getString(R.string.delete_invoice_title_lab),null,
                resources.getString(R.string.cancel),
                resources.getString(R.string.right),
                DialogInterface.OnClickListener { _, _ ->
                    mPresenter.startDeleteInvoiceTitle(t)
                },null)
        }
    }

    private fun initEvent() {
        val commit = findViewById<LinearLayout>(R.id.commit)
        commit.onClick {
            AddInvoiceTitleActivity.actionStart(this)
        }

        Bus.bus.ofType(AddInvoiceTitleEvent::class.java).subscribe {
            // Refreshing from the bus keeps the list current after a title was added on another
            // screen.
            refreshLayout.autoRefresh()
        }.registerInBus(this)
    }

    override fun onRefreshListener() {
        // Going back to the first page and emptying the list first makes the reply replace the
        // rows instead of being appended after stale ones.
        page = DEFALULT_FIRST_PAGE
        invoices.clear()
        mPresenter.startInvoiceTitleList(page, pageSize)
    }

    override fun onLoadingListener() {
        // Loads with the current `page` and `pageSize`; the reply is appended in
        // `getInvoiceTitleResult`.
        mPresenter.startInvoiceTitleList(page, pageSize)
    }

    override fun setupRecyclerView() {
        adapter = InvoiceTitleListAdapter(this)
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(
                AndroidUtils.dip2Px(this, 16f).toInt(),
                AndroidUtils.dip2Px(this, 30f).toInt()
            )
        )
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return invoices.size
    }

    override fun getDeleteInvoiceTitleResult(t: Boolean) {
        // A failed delete does nothing; a success shows a toast and reloads from the first page.
        if (!t) return
        Toast.makeText(this,"删除发票抬头成功",Toast.LENGTH_SHORT).show()
        refreshLayout.autoRefresh()
    }

    override fun getInvoiceTitleResult(result: MutableList<InvoiceTitle>) {
        // An empty page, for example zero rows past the end, leaves the adapter untouched, but it
        // is still passed to `showSuccess` so the refresh or load state can finish.
        if (result.isNotEmpty()){
            invoices.addAll(result)
            adapter.setData(invoices)
        }
        showSuccess(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }
}
