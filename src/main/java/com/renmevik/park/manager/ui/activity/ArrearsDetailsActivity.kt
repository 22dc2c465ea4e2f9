/*
 * Shows the unpaid parking orders passed in through the intent and lets the user start paying
 * them. onCreate first sets up the recycler view with the injected adapter, then fills the shared
 * mArrearsBeans list and the header views from the intent extra, then wires the pay button, which
 * reads that same list. The adapter is supplied by the Dagger component built in
 * initInjectComponent.
 */
package com.renmevik.park.manager.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.VehicleOrderBean
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ArrearsListPresenter
import com.renmevik.park.manager.ui.adapter.ArrearsListAdapter
import com.renmevik.pay.ui.fragment.ChoicePayFragment
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.ext.getUserId
import com.renmevik.utils.RecyclerViewDivider
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_arrears_details.*
import javax.inject.Inject

/**
 * @Desc 欠费详情界面
 */
class ArrearsDetailsActivity : BaseMvpActivity<ArrearsListPresenter>() {

    companion object {
        /**
         * Intent extra key under which callers put the ArrearsListBean that initData reads.
         */
        val VALUE = "arrearsBean"
    }

    @Inject
    lateinit var adapter: ArrearsListAdapter

    /**
     * Filled only in initData; the pay handler treats an empty list as an order error.
     */
    private var mArrearsBeans: MutableList<VehicleOrderBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        initData()
        initEvent()
    }


    private fun initEvent() {
        // An empty user id means no one is logged in, so the login screen opens instead of
        // payment.
        pay.onClick {
            //支付
            if(com.renmevik.provider.ext.getUserId().isEmpty()){
                ARouterUtils.instance.startLoginActivity()
            }else {
                // The payment choice is offered only when arrears were loaded; otherwise a toast
                // reports an order exception.
                if (mArrearsBeans.isNotEmpty()) {
                    var totalFee = mArrearsBeans.map { it.unpaidfee }.reduce { sum, d -> sum + d }
                    ChoicePayFragment
                            .newInstance()
                            .setFeelType(2)
                            .show(supportFragmentManager)
                } else {
                    myToast(getStringExt(R.string.parking_manager_order_exception))
                }
            }
        }
    }

    private fun initData() {
        val arrearsListBean = intent.getParcelableExtra<ArrearsListBean>(VALUE)

        // A missing extra or an empty list leaves the list, total and plate views unfilled and
        // mArrearsBeans empty.
        if (arrearsListBean != null && arrearsListBean.unPaymentDtoOutList.isNotEmpty()) {
            mArrearsBeans.addAll(arrearsListBean.unPaymentDtoOutList)
            adapter.setData(mArrearsBeans)

            // The shown total comes from the bean's nonpaysum, not from adding up the listed
            // orders.
            residue.setPrice(DecimalUtils.stripTrailizingValue(arrearsListBean.nonpaysum.toString()))

            // The plate number is taken from the first order, and the text is empty if its carno
            // is null.
            plateNo.text = arrearsListBean.unPaymentDtoOutList[0].carno ?: ""
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.color.colorBackground))
        recyclerView.adapter = adapter
    }

    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
                .parkManagerModule(ParkManagerModule())
                .activityComponent(activityComponent)
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int = R.layout.activity_arrears_details

    override fun initImmersionBar() {
        // statusBarDarkFont(false) keeps the status bar icons light.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }
}
