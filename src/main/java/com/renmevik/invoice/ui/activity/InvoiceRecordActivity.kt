/*
 * Shows a paged invoice-record list that grows as pages arrive and opens a record's detail screen
 * on tap. Dagger injects the adapter, and this activity is attached as the presenter's view.
 * Refresh and load-more requests go to the presenter. Each result comes back through
 * getInvoiceRecordList, which appends it to invoices and gives the whole list to the adapter.
 */
package com.renmevik.invoice.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.databinding.ActivityInvoiceRecordBinding
import com.renmevik.invoice.injection.component.DaggerInvoiceComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.presenter.InvoiceRecordPresenter
import com.renmevik.invoice.presenter.view.InvoiceRecordView
import com.renmevik.invoice.ui.adapter.InvoiceRecordAdapter
import javax.inject.Inject

class InvoiceRecordActivity :
    BaseVBRecyclerActivity<ActivityInvoiceRecordBinding, InvoiceRecordPresenter>(),
    InvoiceRecordView {
    /**
     * Filled by the Dagger component in initInjectComponent; because it is lateinit, reading it
     * before injection throws.
     */
    @Inject
    lateinit var adapter: InvoiceRecordAdapter
    /**
     * Holds every page loaded so far. A refresh clears it.
     */
    private val invoices: MutableList<InvoiceRecordBean> = ArrayList()
    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
    ): ActivityInvoiceRecordBinding {
        return ActivityInvoiceRecordBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun initInjectComponent() {
        DaggerInvoiceComponent.builder()
            .activityComponent(activityComponent)
            .invoiceModule(InvoiceModule())
            .build()
            .inject(this)
        // Attaches this activity so presenter results come back through InvoiceRecordView
        // callbacks such as getInvoiceRecordList.
        mPresenter.setMView(this)
    }

    private fun initData() {
        binding!!.headBar.setTitleText(getStringExt(R.string.invoice_record))
        binding!!.headBar.getRightLinearLayout().visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(AndroidUtils.dip2Px(this, 16f).toInt(), AndroidUtils.dip2Px(this, 30f).toInt()))
        // The clicked bean goes straight to the detail screen; the position is not used.
        adapter.setOnItemClickListener { data, position ->
            InvoiceRecordDetailActivity.actionStart(this, data)
        }
    }

    override fun getInvoiceRecordList(result: BaseEntity<InvoiceRecordBean>) {
        val list = result.content
        // A null content changes nothing and skips showSuccess. Otherwise showSuccess gets only
        // the new page: with 10 records shown and 10 more arriving, the adapter gets all 20 while
        // showSuccess sees 10.
        if (list != null) {
            invoices.addAll(list)
            adapter.setData(invoices)
            showSuccess(list)
        }
    }

    override fun onRefreshListener() {
        // Restarts from the first page, asking for 10 records.
        page = DEFALULT_FIRST_PAGE
        // Clearing first makes the first page's result start a fresh list instead of extending the
        // old one.
        invoices.clear()
        mPresenter.startInvoiceRecordList(page, 10)
    }

    override fun onLoadingListener() {
        // Uses whatever page the base class currently holds; nothing in this class advances it.
        mPresenter.startInvoiceRecordList(page, pageSize)
    }

    override fun setupRecyclerView() {
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return invoices.size
    }
}
