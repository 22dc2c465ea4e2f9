/*
 * Shows the user's bound bank cards and lets them open a deposit screen for a card, unbind a card,
 * or go add a new one. Cards come from BankListPresenter through getBankList and build up in
 * mDate, which onRefreshListener empties before each request. Unbinding removes the row from mDate
 * and asks the presenter to delete the card, and deleteBank then pushes the list back into the
 * adapter. An AddBankEvent on the bus starts a fresh reload.
 */
package com.renmevik.payment.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityBankListBinding
import com.renmevik.payment.entity.bean.BankCardBean
import com.renmevik.payment.event.AddBankEvent
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.BankListPresenter
import com.renmevik.payment.presenter.view.BankListView
import com.renmevik.payment.ui.adapter.BankListAdapter
import com.renmevik.rxbus.Bus
import com.renmevik.utils.RecyclerViewDivider

import javax.inject.Inject

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.toast

/**
 *    desc   : 银行卡列表
 *    package:    com.renmevik.payment.ui.activity
 */
class BankListActivity : BaseVBRecyclerActivity<ActivityBankListBinding, BankListPresenter>(), BankListView {

    /**
     * Filled by the Dagger component in initInjectComponent, and as a lateinit field it cannot be
     * read before that.
     */
    @Inject
    lateinit var adapter: BankListAdapter

    /**
     * Holds every card on screen: getBankList appends to it, onRefreshListener clears it, the
     * unbind dialog removes from it, and dataSetSize reports its size.
     */
    private val mDate: MutableList<BankCardBean> by lazy {
        ArrayList<BankCardBean>()
    }

    override fun setupRecyclerView() {
        // Puts a 10 dp gap, converted to pixels and drawn in the background color, between rows.
        recyclerView.addItemDecoration(
            RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL,
                AndroidUtils.dip2Px(this, 10f).toInt(), getColorExt(this, R.color.colorBackground)
            )
        )
        recyclerView.adapter = adapter
        // Both pull gestures are off, so a swipe does not reload or page the list.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)

        adapter.setOnItemClickListener { bean, position ->
            AddDepositActivity.actionStart(this, bean)
        }
        // Asks for confirmation; on confirm the card is dropped from mDate at its row index and
        // the presenter deletes it by id, while the adapter only gets the shorter list in
        // deleteBank.
        adapter.setOnMenuClickListener { bean, position ->
            DialogUtils.getInstance().showActionDialog(this,
                getStringExt(this, R.string.right_unbing_my_bank_card),
                null,
                getStringExt(this, R.string.cancel),
                getStringExt(this, R.string.right),
                DialogInterface.OnClickListener { dialog, which ->

                    mDate.removeAt(position)

                    mPresenter.delBankList(bean.id)
                },
                null)
        }
    }

    private fun initEvent() {
        binding!!.headBar.setRightViewClickListener {
            // 跳转银行卡
            AnkoInternals.internalStartActivity(this, AddBankActivity::class.java, emptyArray())
        }

        // 添加成功通知
        val disposable = Bus.bus.ofType(AddBankEvent::class.java).subscribe {
            // Reloads the whole list when another screen posts AddBankEvent.
            onRefreshListener()
        }
        disposable.registerInBus(this)
    }


    override fun dataSetSize(): Int {
        return mDate.size
    }


    override fun onRefreshListener() {
        // Cleared first because getBankList appends, so a new request's results would otherwise
        // follow the old ones.
        this.mDate.clear()
        mPresenter.requestBankList(page, pageSize)
    }

    override fun onLoadingListener() {
    }


    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityBankListBinding {
        return ActivityBankListBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent
            .builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        // Attaches this activity as the view that receives the getBankList and deleteBank
        // callbacks.
        mPresenter.attachView(this)
    }

    override fun getBankList(t: List<BankCardBean>) {
        // An empty result leaves the adapter as it was but still reaches showSuccess.
        if (t.isNotEmpty()) {
            mDate.addAll(t)
            adapter.setData(mDate)
        }

        showSuccess(t)
    }

    override fun deleteBank(t: Boolean) {
        toast(getStringExt(this, R.string.payment_unbinding_card_success))

        adapter.setData(mDate)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerInBus call in initEvent.
        Bus.unregister(this)
    }

}
