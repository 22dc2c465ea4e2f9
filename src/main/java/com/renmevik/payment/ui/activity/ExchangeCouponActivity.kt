/*
 * Lists coupons that can be bought with points and exchanges one when its row is tapped. Dagger
 * fills the adapter and the presenter. The base class's refresh and load-more callbacks ask the
 * presenter for a page, and each returned page is appended to data and handed whole to the
 * adapter. A tap sends the coupon id to the presenter, and a true result shows a toast.
 */
package com.renmevik.payment.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityExchangeCouponBinding
import com.renmevik.payment.entity.bean.ExchangeCouponBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.ExchangeCouponPresenter
import com.renmevik.payment.presenter.view.ExchangeCouponView
import com.renmevik.payment.ui.adapter.ExchangeCouponAdapter
import com.renmevik.utils.RecyclerViewDivider
import java.util.ArrayList
import javax.inject.Inject

/**
 *des 积分兑换优惠卷activity
 **/
class ExchangeCouponActivity : BaseVBRecyclerActivity<ActivityExchangeCouponBinding,ExchangeCouponPresenter>(), ExchangeCouponView {

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityExchangeCouponBinding {
        return ActivityExchangeCouponBinding.inflate(inflater)
    }

    @Inject
    lateinit var adapter:ExchangeCouponAdapter

    var data:MutableList<ExchangeCouponBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        // The presenter is given this view only after inject has run, so that its results can
        // reach the callbacks below.
        mPresenter.setMView(this)
    }

    override fun onRefreshListener() {
        // Emptying the list first makes the next result replace the old rows instead of being
        // appended to them.
        data.clear()
        mPresenter.getUsesCouponList(page,pageSize,1)
    }

    override fun onLoadingListener() {
        mPresenter.getUsesCouponList(page,pageSize,1)
    }

    override fun setupRecyclerView() {
        recyclerView.addItemDecoration(RecyclerViewDivider(applicationContext, LinearLayoutManager.VERTICAL, AndroidUtils.dip2Px(applicationContext,10f).toInt(), getColorExt(R.color.colorBackground)))
        recyclerView.adapter =adapter
        adapter.setOnItemClickListener {t,_->
            mPresenter.getPointExchange(t.id)
        }
    }

    private fun initData(){

    }

    /**
     * A null content is ignored, so the list and the adapter keep their previous rows.
     */
    override fun getUsesCouponList(result: BaseEntity<ExchangeCouponBean>) {
        result.content?.let {
            data.addAll(it)
            adapter.setData1(data)
            showSuccess(it)
        }
    }

    /**
     * Reports how many rows have been collected across all loaded pages.
     */
    override fun dataSetSize(): Int {
        return data.size
    }

    override fun getPointExchange(result: Boolean) {
        if(result){
            myToast("兑换优惠券成功")
        }
    }
}
