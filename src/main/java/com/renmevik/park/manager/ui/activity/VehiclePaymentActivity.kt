/*
 * Shows the parking fee for one car and lets the user pay it, with an optional coupon. onCreate
 * sets up the list adapter, reads the car number and toller id from the launch intent and asks the
 * presenter for the vehicle detail. It then builds the row list and the content, loading and error
 * views, and showView keeps one of those views visible. When the detail arrives, the fee record is
 * stored and bound to the adapter, and any earlier unpaid orders are offered in a dialog. A
 * ChoiceUsableCouponEvent from the bus is held until paymentChange runs. paymentChange then either
 * submits a fully covered fee directly or opens the payment sheet for the remaining amount.
 */
package com.renmevik.park.manager.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.logDebug
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.VehicleDetailLayoutBean
import com.renmevik.park.manager.bean.VehicleOrderBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.VehiclePaymentPresenter
import com.renmevik.park.manager.presenter.view.VehiclePaymentView
import com.renmevik.park.manager.ui.adapter.VehicleDetailsLayoutAdapter
import com.renmevik.park.manager.weight.dialog.ShowCountDownDialog
import com.renmevik.pay.bean.FeeListBean
import com.renmevik.pay.bean.PayOrderBean
import com.renmevik.pay.injection.module.PayModule
import com.renmevik.pay.ui.activity.PaySuccessActivity
import com.renmevik.pay.ui.fragment.ChoicePayFragment
import com.renmevik.payment.ui.activity.SelectUsableCouponActivity
import com.renmevik.provider.event.ChoiceUsableCouponEvent
import com.renmevik.rxbus.Bus
import com.gyf.immersionbar.ImmersionBar

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_vehicle_payment_v2.*

import org.jetbrains.anko.startActivity

class VehiclePaymentActivity : BaseMvpActivity<VehiclePaymentPresenter>(), VehicleDetailsLayoutAdapter.PaymentChangeListener, VehiclePaymentView {
    /**
     * Latest coupon received on the bus, or null when none is applied. paymentChange subtracts its
     * price and forwards its id unless the id is -1.
     */
    private var choiceUsableCouponEvent: ChoiceUsableCouponEvent? = null

    /**
     * Created on the first payment that still owes money and reused after that. Each payment
     * reconfigures it before showing it.
     */
    private var choicePayFragment: ChoicePayFragment? = null
    /**
     * Fee record from the last detail response with a non-empty serial number. While it is null,
     * paymentChange only shows an error toast.
     */
    private var vehicleBean: VehicleOrderBean? = null
    override fun initImmersionBar() {
        // Keeps the status bar text light rather than dark.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    private var countDownTimer: ShowCountDownDialog? = null
    private var tollerId: String = ""
    private var carNo: String = ""
    lateinit var adapter: VehicleDetailsLayoutAdapter
    private var layoutBeans: MutableList<VehicleDetailLayoutBean> = mutableListOf()
    /**
     * Amount still owed after the coupon, as a decimal string. It is recomputed on each
     * paymentChange and read again by payOrderForCoupon.
     */
    private var price: String = "0"
    /**
     * The content, loading and error views. showView(View) makes the chosen one visible and hides
     * the other two.
     */
    private val convertView: MutableList<View> = mutableListOf()
    override fun setLayoutId(): Int {
        return R.layout.activity_vehicle_payment_v2
    }

    /**
     * initView must run first because the bus handler and showView both use the adapter it
     * creates. The detail request in initData is sent before initLayoutData fills the lists that
     * its result relies on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initLayoutData()
        initEvent()
    }

    @SuppressLint("RxSubscribeOnError", "CheckResult")
    private fun initCountDown(freeseconds: Long) {
        // intervalRange(1, n, 1, 1, SECONDS) emits 1 through n, one per second after a one-second
        // delay, and is bound to the activity lifecycle. With freeseconds 3, the ticks 1, 2 and 3
        // show 2, 1 and 0 seconds remaining, then doOnComplete hides the dialog's loading state.
        Flowable.intervalRange(1, freeseconds, 1, 1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Long>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Only the first tick switches the dialog to its loading state.
                    if (it ==1L){
                        countDownTimer?.showLoading()
                    }
                    val stringByDuration = DateUtils.getStringByDuration(freeseconds - it)
                    countDownTimer?.showContent(stringByDuration)
                }
                .doOnComplete {
                    countDownTimer?.hideLoading()
                }
                .subscribe()
    }

    /**
     * 初始化Event
     */
    private fun initEvent() {
        // Each coupon event replaces the stored choice and pushes its price to the adapter. The
        // subscription is registered against this activity, matching Bus.unregister(this) in
        // onDestroy.
        val subscribe = Bus.bus.ofType(ChoiceUsableCouponEvent::class.java)
                .subscribe {
                    choiceUsableCouponEvent = it
                    adapter.setCouponPrice(it.price.toString())
                }
        subscribe.registerInBus(this)
        // Running total of vertical scroll. It is kept outside the listener because onScrolled
        // reports only the change since its last call.
        var scrollY = 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                // Clamped to 0..100dp so the header alpha stays within 0..255. Example: if 100dp
                // is 300px and scrollY is 150, trans = 150 / 300 * 255 = 127, a half-opaque white
                // header.
                var realScrollY = scrollY
                val height = AndroidUtils.dip2Px(this@VehiclePaymentActivity, 100F).toInt()
                if (realScrollY > height) {
                    realScrollY = height
                } else if (realScrollY < 0) {
                    realScrollY = 0
                }
                val trans = (realScrollY.toFloat() / height.toFloat() * 255).toInt()
                logDebug("userInfoActivity", "scrollY: $scrollY, height: $height, trans: $trans")
                headerBar.setBackgroundColor(AndroidUtils.argb(trans, 255, 255, 255))
            }
        })
        back.onClick {
            finish()
        }
    }

    /**
     * 初始化视图
     */

    private fun initView() {
        adapter = VehicleDetailsLayoutAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setPaymentChangeListener(this)
    }

    /**
     * 初始化数据
     */

    private fun initData() {
        // Missing extras become empty strings, the same default actionStart uses for tollerId.
        carNo = intent.getStringExtra(VEHICLE_CAR_NO) ?: ""
        tollerId = intent.getStringExtra(ORDER_TOLLERID) ?: ""

        showLoading()
        mPresenter.requestVehicleDetail(carNo)
    }

    /**
     * Binds the fee record and the row list together. A null record leaves the adapter untouched.
     */
    private fun showView(vehicleBean: VehicleOrderBean?) {
        vehicleBean?.let {
            adapter.setVehicleBean(it)
            adapter.setData(layoutBeans)
        }
    }

    private fun initLayoutData() {
        // Row types are handed to the adapter in this order, with type 3 placed before type 2.
        layoutBeans.add(VehicleDetailLayoutBean(0))
        layoutBeans.add(VehicleDetailLayoutBean(1))
        layoutBeans.add(VehicleDetailLayoutBean(3))
        layoutBeans.add(VehicleDetailLayoutBean(2))

        // The loading and error views are ViewStubs. Setting one to VISIBLE in showView inflates
        // it.
        convertView.add(content)
        convertView.add(loadingViewStub)
        convertView.add(errorViewStub)
        // Tapping the error view retries the same detail request behind the loading view. The tap
        // lands on the inflated error layout, which replaces the stub.
        errorViewStub.setOnInflateListener { _, inflated ->
            inflated.onClick {
                refreshLoading()
                mPresenter.requestVehicleDetail(carNo)
            }
        }

    }

    /**
     * 显示车辆详情
     */

    override fun showVehicleDetail(t: VehicleOrderEntity) {
        // The content view is shown first, so an empty or missing fee record still replaces the
        // loading or error view. In that case vehicleBean keeps its previous value.
        this.refreshContent()
        t.parkingFeeInfo?.let {
            if (it.serialno!!.isNotEmpty()){
                vehicleBean = it
                showView(it)
                t.noPayInfo?.let { noPayInfo ->
                    if (noPayInfo.nonpaynum!! > 0){
                        // Shown only when earlier unpaid orders exist. The message carries their
                        // count and total. One listener opens the arrears list for that car, and
                        // the other does nothing.
                        DialogUtils.instance.showActionDialog(
                        this@VehiclePaymentActivity,
                        getStringExt(R.string.arrearage_vehicle,noPayInfo.nonpaynum,noPayInfo.nonpaysum.toString()), null,
                        getStringExt(R.string.cancel_again),
                        getStringExt(R.string.right_arrearage),
                        DialogInterface.OnClickListener { _, _ ->
                            ArrearsListActivity.actionStart(this@VehiclePaymentActivity, noPayInfo.carno!!)
                        },
                        DialogInterface.OnClickListener { _, _ -> })
                    }
                }


            }
        }

    }

    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
                .activityComponent(activityComponent)
                .parkManagerModule(ParkManagerModule()).payModule(PayModule())
                .build().inject(this)
        // attachView comes after inject because mPresenter is set only by the component.
        mPresenter.attachView(this)
    }

    override fun paymentChange(payment: String) {
        if (vehicleBean != null) {
            // The price starts from the full unpaid fee and drops by the coupon price. For
            // example, unpaid 10 with a coupon of 3 gives 7, while 5 with a coupon of 8 gives -3.
            price = vehicleBean!!.unpaidfee.toString()
            choiceUsableCouponEvent?.let { price = DecimalUtils.subtract(price, it.price.toString()) }
            // The fee bean always carries the full unpaid fee. The discount is expressed by the
            // amount and coupon id passed alongside it.
            val bean = FeeListBean(
                vehicleBean!!.parkid,
                vehicleBean!!.carno,
                vehicleBean!!.unpaidfee.toString(),
                vehicleBean!!.serialno,
                vehicleBean!!.parkname,
                vehicleBean!!.outtime,
                vehicleBean!!.mchid,
                vehicleBean!!.parktype!!,
                tollerId
            )
            // A zero or negative remainder means the coupon covers the fee, so the order is
            // submitted without the payment sheet.
            if (price.toFloat() <= 0F){
                val mutableLongListOf = arrayListOf<Long>()

                choiceUsableCouponEvent?.let {
                    // A coupon id of -1 is not sent, so the id list stays empty.
                    if (it.couponId != -1L) mutableLongListOf.add(it.couponId)
                }
                val payOrderBean = PayOrderBean(1, vehicleBean!!.unpaidfee, 0, null, arrayListOf(),
                        bean, mutableLongListOf, vehicleBean!!.carno!!)
                payOrderBean.paymode = ""
                payOrderBean.paytype = 0
                mPresenter.payOrder(payOrderBean)
            }else{
                if (choicePayFragment == null){
                    choicePayFragment = ChoicePayFragment.newInstance()
                }
                choicePayFragment!!.setAmount(price.toFloat())
                        .setFeelType(1)
                        .setFeelOrder(bean)
                        .setTotalFee(vehicleBean!!.unpaidfee)
                choiceUsableCouponEvent?.let {
                    if (it.couponId != -1L) {
                        choicePayFragment?.setCouponList(it.couponId)
                    }
                }
                // The listener is set again on every call. On success it opens the success screen
                // with the paid amount and order, then closes this screen.
                choicePayFragment?.setOnPayResultListener(object : ChoicePayFragment.PayResultListener{
                    override fun paySuccess(amount: Float?, payOrder: String?) {
                        PaySuccessActivity.actionStart(this@VehiclePaymentActivity, amount.toString(), payOrder.toString())
                        finish()
                    }
                })
                choicePayFragment?.show(supportFragmentManager)
            }



        }else{
            myToast(getStringExt(R.string.parking_manager_order_exception))
        }
    }


    override fun choiceCoupon() {
        // -1L and 0F mean no coupon chosen yet.
        SelectUsableCouponActivity.actionStart(
                this@VehiclePaymentActivity,
                choiceUsableCouponEvent?.couponId ?: -1L,
                choiceUsableCouponEvent?.price ?: 0F,
                1,
                vehicleBean?.serialno ?: "")
    }

    /**
     * Dropping the stored event makes the next paymentChange charge the full unpaid fee and send
     * no coupon id.
     */
    override fun clearCoupon() {
        choiceUsableCouponEvent = null
        adapter.setCouponPrice("0")
    }

    private fun refreshLoading() {
        // The visibility check skips re-applying a state that is already shown. Once inflated, a
        // stub leaves its parent and no longer reports the visibility of its layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) {
            showView(loadingViewStub)
        }
    }

    private fun refreshError() {
        // Same check as refreshLoading, applied to the error stub.
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE) {
            showView(errorViewStub)
        }
    }

    /**
     * A failed detail request switches to the error view, and tapping that view retries the
     * request.
     */
    override fun showVehicleError() {
        refreshError()
    }

    private fun refreshContent() {
        showView(content)
    }

    /**
     * A view not in convertView would hide all three. Every caller here passes one of them.
     */
    private fun showView(view: View?) {
        convertView.forEach {
            if (it == view) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * vehicleBean is non-null here, since payOrder is only sent from paymentChange after that
     * check.
     */
    override fun payOrderForCoupon(t: Boolean) {
        // Shows the price computed in paymentChange, which is zero or below on this path; a
        // negative price is shown as zero.
        PaySuccessActivity.actionStart(this,if (price.toFloat() < 0F) "0" else price,vehicleBean!!.parkname.toString())
        finish()
    }

    override fun onDestroy() {
        // Releases the coupon subscription and drops the payment sheet's listener, which holds
        // this activity, before the base teardown.
        Bus.unregister(this)
        choicePayFragment?.removeAllListener()
        super.onDestroy()
    }
    companion object {
        /**
         * Intent extra keys shared by actionStart and initData.
         */
        private const val VEHICLE_CAR_NO = "vehicleCarNo"
        private const val ORDER_TOLLERID = "orderTollerId"
        /**
         * Activity 启动方法
         * @param activity Context
         * @param carNo String
         * @param tollerId String
         */
        fun actionStart(activity: Context, carNo: String, tollerId: String = "") {
            activity.startActivity<VehiclePaymentActivity>(
                    VEHICLE_CAR_NO to carNo, ORDER_TOLLERID to tollerId)
        }

        private const val VEHICLE_PAYMENT_BEAN = "vehiclePaymentBean"
    }
}
