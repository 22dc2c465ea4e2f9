/*
 * Points-mall home screen that shows the remaining points balance and a paged list of point
 * records. setupRecyclerView must run before any refresh, because it creates the adapter and the
 * data list and then wires up the balance and the buttons. Each refresh clears data, restarts at
 * page 0 and asks the presenter for both the total and the first page. The presenter answers
 * through getPointTotal and getPointRecordList, which update the balance text and append rows.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.payment.databinding.ActivityIntegralBinding
import com.renmevik.payment.entity.bean.PointRecordBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.IntegralPresenter
import com.renmevik.payment.presenter.view.IntegralView
import com.renmevik.payment.ui.adapter.IntegralAdapter
import com.renmevik.provider.NormalWebViewClientActivity
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.ext.checkLogin
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivity
import java.util.ArrayList

/**
 *des 积分商城-主页
 **/
class IntegralActivity : BaseVBRecyclerActivity<ActivityIntegralBinding, IntegralPresenter>(), IntegralView {

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityIntegralBinding {
        return ActivityIntegralBinding.inflate(inflater)
    }


    private var adapter: IntegralAdapter? = null
    private lateinit var data: MutableList<PointRecordBean>

    /**
     * Stays true until the first refresh, so onResume skips reloading on the initial resume.
     */
    private var isFirst =true

    private fun initData() {
        if (checkLogin()) {
            // When logged in, shows the balance cached in preferences until getPointTotal replaces
            // it with the fetched value.
            binding!!.residue.text = AppPrefsUtils.getAppPrefsUtils().getInt("sp_user_scope").toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, such as coming back from the page opened by the recharge button, reload
        // both the balance and the records.
        if (!isFirst) {
            onRefreshListener()
        }
    }

    private fun initEvent() {
        binding!!.recharge.onClick {
            NormalWebViewClientActivity.actionStart(this, WebProviderUrl.WEB_EXCHANGE_COUPON)
        }
        binding!!.iconBack.onClick {
            finish()
        }
    }


    override fun onRefreshListener() {
        data.clear()
        page = 0
        mPresenter.getPointTotal()
        mPresenter.getPointRecordList(page, limit = 10)
        isFirst = false
    }

    override fun onLoadingListener() {
        // Pages count up from 0 with a limit of 10, so the first load-more after a refresh
        // requests page 1.
        page++
        mPresenter.getPointRecordList(page, limit = 10)
    }

    override fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = IntegralAdapter(this)
        recyclerView.adapter = adapter
        // A header height of 0 leaves no room for the pull-to-refresh header.
        refreshLayout.setHeaderHeight(0f)
        data = ArrayList()
        initData()
        initEvent()
    }

    override fun dataSetSize(): Int {
        return data.size
    }


    override fun initInjectComponent() {
        DaggerPaymentComponent
            .builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        mPresenter.setMView(this)
    }

    override fun getPointTotal(point: Int) {
        binding!!.residue.text = point.toString()
    }

    override fun getPointRecordList(result: BaseEntity<PointRecordBean>) {
        result.content?.let {
            data.addAll(it)
            // The adapter receives the whole accumulated list, not just the new page.
            adapter?.setData(data)
            showSuccess(it)
        }
    }

    companion object {
        fun actionStart(activity: Activity) {
            activity.startActivity<IntegralActivity>()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }
}
