/*
 * Loads coupons page by page through CurrentCouponPresenter and shows them in a vertical list with
 * dividers in colorBackground. Unlike the recharge and deposit lists, its adapter is built in
 * setupRecyclerView rather than injected, and it is created with the flag true.
 * HistoryCouponFragment uses the same presenter and view but passes false, and ends its requests
 * with 0 instead of 1. Refresh clears couponBeans before asking for a page. Load-more only asks,
 * so each page is appended.
 */
package com.renmevik.payment.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ui.fragment.BaseRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.CouponBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.CurrentCouponPresenter
import com.renmevik.payment.presenter.view.CurrentCouponView
import com.renmevik.payment.ui.adapter.MyCouponAdapter
import com.renmevik.utils.RecyclerViewDivider

/**
 * Lists the current coupons.
 */
class CurrentCouponFragment : BaseRecyclerFragment<CurrentCouponPresenter>(), CurrentCouponView{

    private lateinit var adapter: MyCouponAdapter
    private val couponBeans: MutableList<CouponBean> = mutableListOf()

    override fun setLayoutId(): Int = R.layout.layout_current_coupon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder().activityComponent(activityComponent).paymentModule(PaymentModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onRefreshListener() {
        couponBeans.clear()
        // The last argument, 1, is the only thing that sets this request apart from the history
        // list, which sends 0.
        mPresenter.getCouponList(page, pageSize, 1)
    }

    override fun onLoadingListener() {
        mPresenter.getCouponList(page, pageSize, 1)
    }

    override fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(RecyclerViewDivider(context!!, LinearLayout.VERTICAL, AndroidUtils.dip2Px(context!!, 10F).toInt(), getColorExt(context!!, R.color.colorBackground)))
        adapter = MyCouponAdapter(context!!, true)
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return couponBeans.size
    }

    override fun getCouponList(result: BaseEntity<CouponBean>) {
        // If content is null, the list and the adapter stay as they are and showSuccess is not
        // called.
        result.content?.let {
            couponBeans.addAll(it)
            adapter.setData(couponBeans)
            showSuccess(it)
        }
    }

    /**
     * A failed request only triggers refreshFailed. couponBeans keeps what it held, which is empty
     * if a refresh had just cleared it.
     */
    override fun getCouponListError(msg: String) {
        refreshFailed()
    }
}
