/*
 * Lists saved invoice titles so one can be picked or deleted after confirmation. Tapping a title
 * sends it on the bus as an InvoiceCommitEvent and closes the screen. A long press opens a
 * confirmation dialog whose callback asks the presenter to delete the title. Presenter results
 * return through getInvoiceTitleResult and getDeleteInvoiceTitleResult, which update invoices and
 * pass it back to the adapter. An AddInvoiceTitleEvent from the add screen starts a refresh here.
 */
package com.renmevik.invoice.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.databinding.ActivityInvoiceTitleListBinding
import com.renmevik.invoice.event.AddInvoiceTitleEvent
import com.renmevik.invoice.event.InvoiceCommitEvent
import com.renmevik.invoice.injection.component.DaggerInvoiceComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.presenter.InvoiceTitleListPresenter
import com.renmevik.invoice.presenter.view.InvoiceTitleListView
import com.renmevik.invoice.ui.adapter.InvoiceTitleListAdapter
import com.renmevik.rxbus.Bus

class InvoiceTitleListActivity :
    BaseVBRecyclerActivity<ActivityInvoiceTitleListBinding, InvoiceTitleListPresenter>(),
    InvoiceTitleListView {
    private var invoices: MutableList<InvoiceTitle> = ArrayList()
    /**
     * Holds the title whose deletion was last confirmed, so the result callback knows what to
     * remove; a later confirmation overwrites it.
     */
    private var deleting: InvoiceTitle? = null
    /**
     * Created in setupRecyclerView and read in initData, so setupRecyclerView must run first or
     * the lateinit access throws.
     */
    private lateinit var adapter: InvoiceTitleListAdapter

    override fun initInjectComponent() {
        DaggerInvoiceComponent.builder()
            .activityComponent(activityComponent)
            .invoiceModule(InvoiceModule())
            .build()
            .inject(this)
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        binding?.headBar?.setTitleText(resources.getString(R.string.invoice_title))
        // Picking a title ends the screen; the chosen title reaches whoever listens for
        // InvoiceCommitEvent.
        adapter.setOnItemClickListener { data, _ ->
            Bus.send(InvoiceCommitEvent(data))
            finish()
        }
        // Only the first of the dialog's two callbacks is given; the second is null.
        adapter.setOnItemLongClickListener { data, position ->
            DialogUtils.instance.showActionDialog(
                this,
                resources.getString(R.string.delete_invoice_title_lab),
                null,
                resources.getString(R.string.cancel),
                resources.getString(R.string.right),
                { dialog, which ->
                    // The title leaves the local list only once getDeleteInvoiceTitleResult
                    // reports success.
                    deleting = data
                    mPresenter.startDeleteInvoiceTitleResult(data.id)
                },
                null)
        }
    }

    private fun initEvent() {
        binding?.commit?.onClick {
            AddInvoiceTitleActivity.actionStart(this)
        }
        // registerInBus(this) ties this subscription to the activity and is paired with
        // Bus.unregister(this) in onDestroy.
        Bus.bus.ofType(AddInvoiceTitleEvent::class.java)
            .subscribe {
                refreshLayout.autoRefresh()
            }.registerInBus(this)
    }

    override fun onRefreshListener() {
        page = DEFALULT_FIRST_PAGE
        invoices.clear()
        mPresenter.startInvoiceTitleList(page, pageSize)
    }

    override fun onLoadingListener() {
        mPresenter.startInvoiceTitleList(page, pageSize)
    }

    override fun setupRecyclerView() {
        // This adapter is built here instead of being injected.
        adapter = InvoiceTitleListAdapter(this)
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(AndroidUtils.dip2Px(this, 16f).toInt(), AndroidUtils.dip2Px(this, 30f).toInt()))
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return invoices.size
    }

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
    ): ActivityInvoiceTitleListBinding {
        return ActivityInvoiceTitleListBinding.inflate(inflater)
    }

    override fun getDeleteInvoiceTitleResult(t: Boolean) {
        if (!t) return
        // remove compares with equals; if deleting is null or no longer in the list, invoices
        // stays unchanged.
        invoices.remove(deleting)
        Toast.makeText(this, "删除发票抬头成功", Toast.LENGTH_SHORT).show()
        // Reassigning the same list shows the removal. The toast is shown only when t is true.
        adapter.setData(invoices)
    }

    override fun getInvoiceTitleResult(result: List<InvoiceTitle>) {
        // An empty page adds nothing but is still passed to showSuccess. For example, a third page
        // of 0 titles leaves invoices at its current size, and showSuccess gets an empty list.
        if (result.isNotEmpty()) {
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
