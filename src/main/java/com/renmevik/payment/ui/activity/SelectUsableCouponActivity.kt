/*
 * Lets the user pick at most one coupon from a list loaded by the presenter, then sends the chosen
 * coupon's amount and id over the bus when the pay button is tapped. actionStart puts the current
 * coupon id, amount, order type and serial number into intent extras, and initData reads them back
 * into fields. The serial number, amount and order type are then passed to every presenter
 * request. Results come back through getUsableCouponList and are added to the shared coupons list.
 * Item clicks change the selection in that list and update couponId and couponAmount, which the
 * pay click sends.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivitySelectUsableCouponBinding
import com.renmevik.payment.entity.bean.CouponBean
import com.renmevik.payment.entity.bean.SelectCouponBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.SelectUsableCouponPresenter
import com.renmevik.payment.presenter.view.SelectUsableCouponView
import com.renmevik.payment.ui.adapter.SelectUsableCouponAdapter
import com.renmevik.provider.event.ChoiceUsableCouponEvent
import com.renmevik.rxbus.Bus
import com.renmevik.utils.RecyclerViewDivider
import org.jetbrains.anko.startActivity
import java.util.Locale
import javax.inject.Inject

class SelectUsableCouponActivity :
    BaseVBRecyclerActivity<ActivitySelectUsableCouponBinding, SelectUsableCouponPresenter>(),
    SelectUsableCouponView {

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivitySelectUsableCouponBinding {
        return ActivitySelectUsableCouponBinding.inflate(inflater)
    }

    @Inject
    lateinit var adapter: SelectUsableCouponAdapter

    private val coupons = mutableListOf<SelectCouponBean>()
    /**
     * -1 means no coupon is chosen; deselecting the current item resets it to -1.
     */
    private var couponId = -1L //当前选择的券id
    private var accid = ""  // 停车流水id
    /**
     * Starts from the AMOUNT extra and is replaced on each click, so later requests send the
     * selected amount, or 0 after a deselect, rather than the original value.
     */
    private var couponAmount: Float = 0F //券面值
    private var orderType = 0 // 订单类型

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent
            .builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * 数据初始化
     */
    private fun initData() {
        refreshLayout.setEnableLoadMore(true)
        val bundle = intent.extras
        if (bundle != null) {
            accid = bundle.getString(SERIALNO_ID) ?: ""
            orderType = bundle.getInt(ORDER_TYPE)
            couponId = bundle.getLong(COUPONID)
            couponAmount = bundle.getFloat(AMOUNT) // 券面值
            // Runs only when extras exist and always shows 0 here; the real amount appears once
            // getUsableCouponList finds a coupon whose id matches couponId.
            binding!!.priceTextView.text = String.format(
                Locale.getDefault(),
                getStringExt(this, R.string.yuan_3),
                0
            )
        }
    }

    /**
     * A refresh clears the list first, so the new results replace the old ones.
     */
    override fun onRefreshListener() {
        getServiceData()
    }

    /**
     * Load-more does not clear, so each page is appended to what is already in coupons.
     */
    override fun onLoadingListener() {
        mPresenter.requestCouponBeans(accid, couponAmount.toString(), orderType)
    }

    private fun getServiceData() {
        coupons.clear()
        mPresenter.requestCouponBeans(accid, couponAmount.toString(), orderType)
    }

    override fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            RecyclerViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                AndroidUtils.dip2Px(this, 10f).toInt(),
                getColorExt(this, R.color.colorBackground)
            )
        )
        recyclerView.adapter = adapter
        // Tapping an item flips its own flag and clears every other flag, so at most one coupon
        // stays selected. For example, if A is selected and is tapped again, A is deselected,
        // couponId becomes -1 and the amount becomes 0.
        adapter.setOnItemClickListener { item, _ ->
            coupons.forEach {
                if (it == item) {
                    it.isSelect = !it.isSelect
                    if (it.isSelect) {
                        couponId = it.id
                        couponAmount = it.amount
                    } else {
                        couponId = -1
                        couponAmount = 0f
                    }
                } else {
                    it.isSelect = false
                }
            }
            binding!!.priceTextView.text = String.format(
                Locale.getDefault(),
                getStringExt(this, R.string.yuan_3),
                couponAmount
            )
            // Passes the same mutated list back so the adapter redraws the new selection marks.
            adapter.setData(coupons)
        }
    }


    private fun initEvent() {
        binding!!.pay.onClick {
            //返回选择的券
            Bus.send(ChoiceUsableCouponEvent(couponAmount, couponId))
            finish()
        }
    }

    /**
     * Counts every coupon loaded so far, including all appended pages.
     */
    override fun dataSetSize() = coupons.size

    override fun getUsableCouponList(result: List<CouponBean>) {
        coupons.addAll(result.map {
            // Selection is restored by id, so the coupon passed in through the extras comes back
            // marked and priced.
            if (it.id == couponId) {
                binding!!.priceTextView.text = String.format(
                    Locale.getDefault(),
                    getStringExt(this, R.string.yuan_3),
                    it.amount
                )
            }
            SelectCouponBean(
                id = it.id,
                amount = it.amount,
                endtime = it.endtime ?: "",
                limitprice = it.limitprice,
                title = it.title ?: "",
                content = it.content ?: "",
                isSelect = it.id == couponId
            )
        })

        adapter.setData(coupons)
        showSuccess(result)
    }

    /**
     * 销毁时取消动画
     */
    override fun onDestroy() {
        // Animations are cancelled before the base teardown runs.
        AnimationUtils.cancelAnimation()
        super.onDestroy()
    }

    companion object {
        fun actionStart(
            activity: Activity,
            couponId: Long,
            amount: Float,
            orderType: Int,
            serialno: String
        ) {
            activity.startActivity<SelectUsableCouponActivity>(
                COUPONID to couponId,
                AMOUNT to amount,
                ORDER_TYPE to orderType,
                SERIALNO_ID to serialno
            )
        }

        private const val SERIALNO_ID: String = "serialno_id"
        const val ORDER_TYPE: String = "order_type" // 订单类型
        const val COUPONID: String = "couponId" // 券id
        const val AMOUNT: String = "amount" // 券面值
    }

}
