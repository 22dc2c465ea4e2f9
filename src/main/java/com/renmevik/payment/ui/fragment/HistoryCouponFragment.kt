/*
 * Loads coupons through the same CurrentCouponPresenter and CurrentCouponView as
 * CurrentCouponFragment. It differs only in ending each request with 0 instead of 1 and in
 * building MyCouponAdapter with false instead of true. The presenter is injected first and then
 * given this fragment as its view, so getCouponList and getCouponListError are called back here.
 * Refresh empties couponBeans before requesting, and load-more appends. adapter is lateinit and is
 * only assigned in setupRecyclerView, so a result arriving before that call would throw.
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

class HistoryCouponFragment : BaseRecyclerFragment<CurrentCouponPresenter>(), CurrentCouponView{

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
        mPresenter.getCouponList(page, pageSize, 0)
    }

    override fun onLoadingListener() {
        mPresenter.getCouponList(page, pageSize, 0)
    }

    override fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(RecyclerViewDivider(context!!, LinearLayout.VERTICAL, AndroidUtils.dip2Px(context!!, 10F).toInt(), getColorExt(context!!,
            R.color.colorBackground)))
        adapter = MyCouponAdapter(context!!, false)
        recyclerView.adapter = adapter
    }

    override fun dataSetSize(): Int {
        return couponBeans.size
    }

    override fun getCouponList(result: BaseEntity<CouponBean>) {
        result.content?.let {
            couponBeans.addAll(it)
            adapter.setData(couponBeans)
            showSuccess(it)
        }
    }

    /**
     * Only refreshFailed runs. The message is ignored and couponBeans is left as it was.
     */
    override fun getCouponListError(msg: String) {
        refreshFailed()
    }
}
