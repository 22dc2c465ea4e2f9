/*
 * Lists orders that can be invoiced, lets the user pick some, and opens the commit screen with the
 * chosen order ids and their total amount. Refresh and load-more ask the presenter for pages, and
 * it answers through getInvoiceListResult or refreshInvoiceListError. Both answers append to
 * invoices and then call refreshView. Selection is stored only in each bean's select flag.
 * refreshView rebuilds selectInvoices and reduce from those flags after every change, so the place
 * button, total, count and select-all icon stay in step. An InvoiceListEvent on the bus reloads
 * the list from the first page.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.OrderBean
import com.renmevik.payment.event.InvoiceListEvent
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.InvoiceListPresenter
import com.renmevik.payment.presenter.view.InvoiceListView
import com.renmevik.payment.ui.adapter.InvoiceListAdapter
import com.renmevik.rxbus.Bus
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_invoice_list.*
import org.jetbrains.anko.startActivity

/**
 * Describe: 开发票
 */
class InvoiceListActivity : BaseRecyclerActivity<InvoiceListPresenter>(), InvoiceListView {

    /**
     * Holds every page loaded since the last refresh and is cleared only in onRefreshListener.
     */
    private var invoices: MutableList<OrderBean> = mutableListOf()
    /**
     * This is a snapshot rebuilt by refreshView from the select flags, so it goes stale until
     * refreshView runs after any flag change.
     */
    private var selectInvoices: MutableList<OrderBean> = mutableListOf()

    @Inject
    lateinit var adapter: InvoiceListAdapter
    /**
     * Holds the sum of the selected amounts, or 0 when nothing is selected, and is passed as the
     * total to InvoiceCommitActivity.
     */
    private var reduce: Float = 0F
    override fun setLayoutId(): Int = R.layout.activity_invoice_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule()).build().inject(this)
        // The presenter needs its view before any list request is made, because its results are
        // delivered through this activity.
        mPresenter.setMView(this)
    }

    private fun initData() {
        headBar.setRightViewClickListener {
            startActivity<InvoiceRecordActivity>()
        }
    }

    private fun initEvent() {
        place.onClick {
            if(selectInvoices.isEmpty()){
                return@onClick
            }
            // Only the order ids and the precomputed total are passed on, not the beans
            // themselves.
            InvoiceCommitActivity.actionStart(this, selectInvoices.map { it.id }, reduce)
        }
        // Every bean in invoices that equals the clicked one is toggled, not just the item at the
        // clicked position.
        adapter.setOnItemClickListener { orderBean, position ->
            invoices.forEach {
                if (it == orderBean) {
                    it.select = !it.select
                }
            }
            // Only the clicked row is rebound, and then the totals are recomputed.
            adapter.notifyItemChanged(position)
            refreshView()
        }
        // This only ever sets flags to true, so tapping it again does not clear the selection; the
        // whole list is rebound.
        llChoiceAll.onClick {
            invoices.forEach { orderBean ->
                orderBean.select = true
            }
            adapter.setData(invoices)
            refreshView()
        }
        // The subscription is tied to this activity by registerInBus and released by
        // Bus.unregister in onDestroy.
        Bus.bus.ofType(InvoiceListEvent::class.java)
            .subscribe {
                refreshLayout.autoRefresh()
            }.registerInBus(this)
    }

    override fun onRefreshListener() {
        // Resetting the page and clearing the list before the request makes the response replace
        // the old rows instead of adding to them.
        page = DEFALULT_FIRST_PAGE
        invoices.clear()
        // Asks for the first page with a page size of 10.
        mPresenter.startInvoiceListResult(1, page, 10)
    }

    override fun onLoadingListener() {
        mPresenter.startInvoiceListResult(1, page, 10)
    }

    override fun setupRecyclerView() {
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            MyRecyclerDecoration(
                AndroidUtils.dip2Px(this, 16F).toInt(),
                AndroidUtils.dip2Px(this, 30F).toInt()
            )
        )
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int = invoices.size

    /**
     * 金额刷新
     */
    private fun refreshView() {
        // Amounts are summed pairwise through DecimalUtils on their string forms, so selected
        // amounts of 12.5 and 7.3 give 19.8.
        selectInvoices = invoices.filter { it.select }.toMutableList()
        // The empty case is handled separately because reduce throws on an empty list; it also
        // disables the place button.
        reduce = if (selectInvoices.isEmpty()) {
            place.isEnabled = false
            0F
        } else {
            place.isEnabled = true
            selectInvoices.map { it.amount }
                .reduce { acc, i->
                    DecimalUtils.add(acc.toString(), i.toString()).toFloat()
                }
        }
        priceTv.setPrice(reduce.toString())
        num.text = selectInvoices.size.toString()
        // The select-all icon is highlighted only when every loaded bean is selected, for example
        // 3 of 3.
        ivChoiceAll.isSelected = selectInvoices.size == invoices.size
    }

    override fun getInvoiceListResult(result: BaseEntity<OrderBean>) {
        // When content is null the list is left unchanged, but refreshView still runs.
        result.content?.let {
            invoices.addAll(it)
            adapter.setData(invoices)
            showSuccess(it)
        }
        refreshView()
    }

    override fun refreshInvoiceListError(msg: String) {
        // On error the rows already loaded are bound again, so they stay visible and the totals
        // are recalculated.
        adapter.setData(invoices)
        refreshView()
    }

    override fun onDestroy() {
        super.onDestroy()
        AnimationUtils.cancelAnimation()
        Bus.unregister(this)
    }
}
