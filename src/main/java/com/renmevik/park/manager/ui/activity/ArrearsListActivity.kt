/*
 * Shows the unpaid parking orders for one plate number and lets the user pay them together.
 * onCreate sets up the list, then initData reads the plate and toller id from the intent,
 * registers the four switchable views and asks the presenter for arrears. The presenter answers
 * through getArrearsList or showError, which decide whether content, loading, error or empty is
 * shown. A coupon picked in SelectUsableCouponActivity returns as a bus event and is kept for the
 * next payment. The pay button turns every loaded order into a FeeListBean for ChoicePayFragment,
 * and a successful payment opens PaySuccessActivity and closes this screen.
 */
package com.renmevik.park.manager.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.VehicleOrderBean
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ArrearsListPresenter
import com.renmevik.park.manager.presenter.view.ArrearsListView
import com.renmevik.park.manager.ui.adapter.ArrearsListAdapter
import com.renmevik.park.manager.ui.adapter.VehicleDetailsLayoutAdapter
import com.renmevik.park.manager.utils.itemDecoration.ParkingOrderDecoration
import com.renmevik.pay.bean.FeeListBean
import com.renmevik.pay.ui.activity.PaySuccessActivity
import com.renmevik.pay.ui.fragment.ChoicePayFragment
import com.renmevik.payment.ui.activity.SelectUsableCouponActivity
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.event.ChoiceUsableCouponEvent
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import com.gyf.immersionbar.ImmersionBar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_arrears_details.*

import org.jetbrains.anko.startActivity

class ArrearsListActivity : BaseMvpActivity<ArrearsListPresenter>(), ArrearsListView {

    /**
     * Filled by the inject call in initInjectComponent; initView reads it, so injection has to
     * happen before initView runs.
     */
    @Inject
    lateinit var adapter: ArrearsListAdapter

    /**
     * 欠费详情
     */
    private var arrearsBean: ArrearsListBean? = null

    /**
     * 所选优惠券
     */
    var choiceUsableCouponEvent: ChoiceUsableCouponEvent? = null

    /**
     * 选择支付方式弹窗
     */
    var choicePayFragment: ChoicePayFragment? = null

    /**
     * 实际支付金额
     */
    var realPrice: Float = 0.toFloat()

    /**
     * Set in initData with an empty-string fallback, then copied into every FeeListBean when the
     * user pays.
     */
    private lateinit var tollerId: String

    private var plateNumber = ""

    /**
     * getArrearsList appends to this list rather than replacing it, and the same list is passed to
     * the adapter and mapped for payment.
     */
    val arrearsList = arrayListOf<VehicleOrderBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Both spacing values are given in dp and converted to whole pixels before
        // ParkingOrderDecoration receives them.
        recyclerView.addItemDecoration(ParkingOrderDecoration(AndroidUtils.dip2Px(this, 14f).toInt(), AndroidUtils.dip2Px(this, 10f).toInt(), true))
        recyclerView.adapter = adapter

        initData()
    }

    private fun initData() {
        plateNumber = intent.getStringExtra(PLATE_VALUE) ?: ""
        tollerId = intent.getStringExtra(ORDER_TOLLERID) ?: ""
        // Only views added here are switched by showView; a view left out keeps whatever
        // visibility it has.
        convertView += content
        convertView += loadingViewStub
        convertView += errorViewStub
        convertView += emptyViewStub

        // The tap lands on the inflated error layout, which replaces the stub.
        errorViewStub.setOnInflateListener { _, inflated ->
            inflated.onClick {
                refreshLoading()
                mPresenter.requestArrearsList(plateNumber)
            }
        }

        // First load: the spinner is shown, then the presenter is asked for the arrears of the
        // plate from the intent.
        refreshLoading()
        mPresenter.requestArrearsList(plateNumber)
    }

    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder().activityComponent(activityComponent)
                .parkManagerModule(ParkManagerModule())
                .build()
                .inject(this)
        // Runs after inject so that mPresenter exists before the view is attached to it.
        mPresenter.attachView(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_arrears_details
    }

    private fun initEvent() {
        // Stores the picked coupon for payment and passes its price to the adapter as text;
        // registerInBus ties the subscription to this activity, and onDestroy unregisters it.
        Bus.bus.ofType(ChoiceUsableCouponEvent::class.java)
                .subscribe {
                    choiceUsableCouponEvent = it
                    adapter.setCouponPrice("${it.price}")
                }.registerInBus(this)

        //监听 优惠券变化
        adapter.setPaymentChangeListener(object : VehicleDetailsLayoutAdapter.PaymentChangeListener {
            override fun paymentChange(payment: String) {
            }

            override fun choiceCoupon() {
                // Sends the current coupon id (-1L when none), its price (0F when none) and the
                // serialno of the first unpaid order; arrearsBean!! needs a non-empty response to
                // have reached initDetail first.
                SelectUsableCouponActivity.actionStart(this@ArrearsListActivity, choiceUsableCouponEvent?.couponId
                        ?: -1L, choiceUsableCouponEvent?.price
                        ?: 0F, 1, arrearsBean!!.unPaymentDtoOutList[0].serialno ?: "")
            }

            override fun clearCoupon() {
                // After clearing, the next payment sends no coupon id and the adapter shows a
                // coupon price of 0.
                choiceUsableCouponEvent = null
                adapter.setCouponPrice("0")
            }
        })

        pay.onClick {
            // A user with an empty id is routed to login and no payment dialog is built.
            if (com.renmevik.provider.ext.getUserId().isEmpty()) {
                ARouterUtils.instance.startLoginActivity()
                return@onClick
            }
            if (arrearsList.isNotEmpty()) {
                // One fee entry per loaded order, with unpaidfee turned into text and a null
                // parktype sent as -1.
                val list = arrearsList.map {
                    FeeListBean(it.parkid, it.carno, "${it.unpaidfee}", it.serialno, it.parkname, it.outtime, it.mchid, it.parktype
                            ?: -1, tollerId)
                }
                // The dialog is created once and reused, so later taps reconfigure the same
                // instance.
                if (choicePayFragment == null) {
                    choicePayFragment = ChoicePayFragment.newInstance()
                }

                // Amount and total fee are both realPrice, which initDetail sets from nonpaysum.
                this.choicePayFragment!!.setAmount(realPrice)
                        .setFeelType(2)
                        .setFeelList(list as ArrayList<FeeListBean>)
                        .setTotalFee(realPrice)

                choiceUsableCouponEvent?.let {
                    // A coupon id of -1L means no coupon, so nothing is added to the dialog.
                    if (it.couponId != -1L) {
                        this.choicePayFragment!!.setCouponList(it.couponId)
                    }

                }

                choicePayFragment!!.setOnPayResultListener(object : ChoicePayFragment.PayResultListener {
                    override fun paySuccess(amount: Float?, payOrder: String?) {
                        PaySuccessActivity.actionStart(this@ArrearsListActivity, "$amount", "$payOrder")
                        finish()
                    }
                })
                choicePayFragment!!.show(supportFragmentManager)
            } else {
                myToast(getStringExt(R.string.parking_manager_order_exception))
            }
        }

        ivBack.onClick {
            finish()
        }
    }


    private fun initDetail(arrearsBean: ArrearsListBean) {
        this.arrearsBean = arrearsBean
        // The total goes through DecimalUtils.stripTrailizingValue and is inserted into an HTML
        // string resource, so the markup in that resource is rendered.
        priceTextView.text = Html.fromHtml(getStringExt(R.string.parking_arrears_total_price_lab, DecimalUtils.stripTrailizingValue("${arrearsBean.nonpaysum}")))
        //剩余支付金额
        residue.setPrice(DecimalUtils.stripTrailizingValue("${arrearsBean.nonpaysum}"))
        plateNo.text = arrearsBean.carno
        ivCarAuth.visibility = View.VISIBLE
        // Any carflag other than 1, null included, shows the not-authorised icon.
        if (arrearsBean.carflag == 1) {
            ivCarAuth.setImageResource(R.drawable.icon_car_auth_true)
        } else {
            ivCarAuth.setImageResource(R.drawable.icon_car_auth_false)
        }

        // A null total counts as 0, so pay is enabled only when the total is above zero; for
        // example "12.5" enables it and "0" does not.
        pay.isEnabled = (arrearsBean.nonpaysum?.toFloat() ?: 0F) > 0

        realPrice = arrearsBean.nonpaysum?.toFloat() ?: 0F
    }

    override fun getArrearsList(t: ArrearsListBean) {
        val unPaymentDtoOutList = t.unPaymentDtoOutList
        // An empty order list shows the empty view and leaves arrearsBean unset, so neither coupon
        // selection nor payment has data to work with.
        if (unPaymentDtoOutList.isNotEmpty()) {
            refreshContent()

            arrearsList.addAll(unPaymentDtoOutList)

            adapter.setData(arrearsList)
            initDetail(t)
        } else refreshEmpty()
    }

    override fun showError(msg: String) {
        // The base class handles the message first, then the error layout with its retry tap is
        // shown.
        super.showError(msg)
        refreshError()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

    //region 界面刷新
    private fun refreshLoading() {
        // Skips showView when the loading view is already the visible one. Once inflated, a stub
        // leaves its parent and no longer reports the visibility of its layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE)
            showView(loadingViewStub)
    }

    private fun refreshError() {
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE)
            showView(errorViewStub)
    }

    private val convertView = mutableListOf<View>()
    private fun refreshEmpty() {
        if (emptyViewStub.visibility != View.VISIBLE)
            showView(emptyViewStub)
    }

    private fun refreshContent() {
        showView(content)
    }

    /**
     * Makes exactly the given view VISIBLE and every other registered view GONE; for example
     * showView(errorViewStub) hides content, loading and empty. Setting a ViewStub to VISIBLE
     * inflates it, which fires the inflate listener set in initData.
     */
    private fun showView(view: View) {
        convertView.forEach {
            if (it == view) {
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
        }
    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Drops the bus subscriptions and the dialog's listeners, so no coupon or payment callback
        // reaches this activity after it is destroyed.
        Bus.unregister(this)
        choicePayFragment?.removeAllListener()
    }

    companion object {
        private const val ORDER_TOLLERID = "orderTollerId"
        private const val PLATE_VALUE = "plateNo"

        /**
         * The extra keys repeat the values of PLATE_VALUE and ORDER_TOLLERID that initData reads;
         * tollerId defaults to an empty string.
         */
        fun actionStart(activity: Activity,  plateNo: String,  tollerId: String = "" ) {
            activity.startActivity<ArrearsListActivity>(
                    "plateNo" to plateNo,
                    "orderTollerId" to tollerId
            )
        }
    }
}
