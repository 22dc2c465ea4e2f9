/*
 * Shows a paged list of invoice orders that the user can tick, keeps a running total of the ticked
 * amounts, and sends the ticked ids and that total to InvoiceCommitActivity. The presenter's
 * result callbacks append each page to invoices and hand that same list to the adapter. Item
 * clicks and the select-all row flip select flags on those entries, and refreshView then rebuilds
 * the selection, the total, the count and the button state from them. A refresh clears the list
 * and starts again from the first page, and any InvoiceListEvent on the bus starts such a refresh.
 */
package com.renmevik.invoice.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.utils.MyRecyclerDecoration
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.databinding.ActivityInvoiceListBinding
import com.renmevik.invoice.event.InvoiceListEvent
import com.renmevik.invoice.injection.component.DaggerInvoiceComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.presenter.InvoiceListPresenter
import com.renmevik.invoice.presenter.view.InvoiceListView
import com.renmevik.invoice.ui.adapter.InvoiceListAdapter
import com.renmevik.rxbus.Bus
import org.jetbrains.anko.startActivity
import javax.inject.Inject

class InvoiceListActivity : BaseVBRecyclerActivity<ActivityInvoiceListBinding, InvoiceListPresenter>(),
    InvoiceListView {


    @Inject
    lateinit var adapter: InvoiceListAdapter

    /**
     * Sum of the selected amounts, recomputed only in refreshView and passed on to the commit
     * screen.
     */
    private var reduce = 0f//合计

    private var invoices = mutableListOf<InvoiceOrderBean>()

    /**
     * 选中要开发票的
     */
    private var selectInvoices = mutableListOf<InvoiceOrderBean>()

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityInvoiceListBinding {
        return ActivityInvoiceListBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()

    }

    override fun initInjectComponent() {
        DaggerInvoiceComponent
            .builder()
            .activityComponent(activityComponent)
            .invoiceModule(InvoiceModule())
            .build()
            .inject(this)
        // Runs after inject, because mPresenter is injected by the line above.
        mPresenter.setMView(this)
    }

    private fun initData() {
        binding!!.headBar.setRightViewClickListener {
            startActivity<InvoiceRecordActivity>()
        }
    }

    private fun initEvent() {
        binding!!.place.onClick {
            // With nothing selected the tap does nothing, and refreshView also disables this
            // button in that case.
            if (selectInvoices.isEmpty()) {
                return@onClick
            }
            val invoiceIds = selectInvoices.map { it.id }
            // Passes the total as refreshView last computed it, which matches selectInvoices.
            InvoiceCommitActivity.actionStart(this, invoiceIds, reduce)
        }

        adapter.setOnItemClickListener { item , position ->
            invoices.forEach {
                // Toggles every entry equal to the clicked item, but only the row at position is
                // redrawn.
                if (it == item) {
                    it.select = !it.select
                }
            }
            adapter.notifyItemChanged(position)
            refreshView()
        }

        // Only ever sets flags to true, so tapping again keeps every order selected.
        binding!!.llChoiceAll.onClick {
            invoices.forEach {
                it.select = true
            }
            // Whole list is handed back so that every row redraws its new flag.
            adapter.setData(invoices)
            refreshView()
        }

        Bus.bus.ofType(InvoiceListEvent::class.java)
            .subscribe {
                // Any InvoiceListEvent reloads the list through the refresh layout, so the base
                // class's refresh path runs.
                refreshLayout.autoRefresh()
            }.registerInBus(this)


    }

    override fun onRefreshListener() {
        page = DEFALULT_FIRST_PAGE
        // Cleared so that the first page replaces the list rather than being appended to it.
        invoices.clear()
        mPresenter.startInvoiceListResult(1, page, 10)
    }

    override fun onLoadingListener() {
        // Reuses the page value held by the base class and leaves it unchanged here.
        mPresenter.startInvoiceListResult(1, page, 10)

    }

    override fun setupRecyclerView() {
        recyclerView.setHasFixedSize(true)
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


    //刷新合计数据
    private fun refreshView() {
        selectInvoices = invoices.filter {
            it.select
        }.toMutableList()

        // The empty case is handled first because reduce on an empty list throws.
        reduce = if (selectInvoices.isEmpty()) {
            binding!!.place.isEnabled = false
            0f
        } else {
            //变做按钮可点击
            binding!!.place.isEnabled = true
            // Adds the amounts pairwise as decimal strings and then converts back to Float, so
            // 10.5 and 2.25 become 12.75.
            selectInvoices.map { it.amount }.reduce { acc, i ->
                DecimalUtils.add(acc.toString(), i.toString()).toFloat()
            }
        }

        //绑定页面
        binding!!.priceTv.setPrice(reduce.toString())
        binding!!.num.text = selectInvoices.size.toString()
        // An empty list also counts as all selected, since 0 equals 0.
        binding!!.ivChoiceAll.isSelected = selectInvoices.size == invoices.size
    }

    override fun getInvoiceListResult(result: BaseEntity<InvoiceOrderBean>) {

        result.content?.let {
            invoices.addAll(it)
            adapter.setData(invoices)
            showSuccess(it)
        }
        // Runs even when content is null, so the total and button still follow the current list.
        refreshView()
    }

    override fun refreshInvoiceListError(msg: String) {
        // On error the rows already loaded are shown again and the totals are recomputed.
        adapter.setData(invoices)
        refreshView()
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消显示中的动画
        AnimationUtils.cancelAnimation()
        //订阅事件取消
        Bus.unregister(this)
    }
}
