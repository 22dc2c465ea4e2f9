/*
 * Shows a monthly pass purchase screen for one vehicle and runs its payment. The activity is
 * started with a VehicleVipBean extra and shows its park, plate and remaining term. It then asks
 * MonthlyPaymentPresenter for the park's VipConfig, showing a loading stub meanwhile, and
 * changeVipModel does nothing until getVipConfig stores it. After that, each change of count, tab
 * or continue checkbox reruns changeVipModel, which recomputes the start date, end date and
 * totalPrice. Paying opens ChoicePayFragment and builds a MonthlyPaymentReq, then either checks
 * the wallet password first or requests the order directly; the presenter's results come back
 * through the MonthlyPaymentView callbacks.
 */
package com.renmevik.payment.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.logDebug
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.utils.anim.ViewWrapper
import com.renmevik.base.widgets.popup.PopWdSelectContent
import com.renmevik.pay.event.PayResultEvent
import com.renmevik.pay.ui.activity.PaySuccessActivity
import com.renmevik.pay.ui.fragment.ChoicePayFragment
import com.renmevik.pay.view.PaymentView
import com.renmevik.payment.R
import com.renmevik.payment.data.protocol.MonthlyPaymentReq
import com.renmevik.payment.databinding.ActivityMonthlyPaymentBinding
import com.renmevik.payment.entity.MonthlyOrderBean
import com.renmevik.payment.entity.bean.CheckPayPassword
import com.renmevik.payment.entity.bean.VehicleVipBean
import com.renmevik.payment.entity.bean.VipConfig
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.MonthlyPaymentPresenter
import com.renmevik.payment.presenter.view.MonthlyPaymentView
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.functions.Consumer
import java.math.RoundingMode
import java.util.Calendar
import org.jetbrains.anko.startActivity

class MonthlyPaymentActivity : BaseVBMvpActivity<ActivityMonthlyPaymentBinding, MonthlyPaymentPresenter>(),
    View.OnClickListener, MonthlyPaymentView {

    /**
     * Number of periods to buy, kept in 1..12 by the button enabling in changeAddNum and by the
     * 12-entry picker.
     */
    private var buyNum: Int = 1
    /**
     * Assigned only by changeVipModel once vipConfig is loaded; the pay flow parses it as a Float
     * for the amount and the request.
     */
    private lateinit var totalPrice: String
    /**
     * Created on the first tap of tvNum and reused for later taps.
     */
    private var popSelectContent: PopWdSelectContent? = null

    companion object {
        private const val VEHICLE_PAYMENT_BEAN = "VehicleVipBean"
        /**
         * Passes the bean as a parcelable extra under VEHICLE_PAYMENT_BEAN; initData reads it back
         * and finishes the screen if it has no parkid.
         */
        fun actionStart(context: Context, paymentBean: VehicleVipBean) {
            context.startActivity<MonthlyPaymentActivity>(VEHICLE_PAYMENT_BEAN to paymentBean)
        }
    }

    /**
     * Injection must come first, because mPresenter is an injected field and attachView is called
     * on it right away.
     */
    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityMonthlyPaymentBinding {
        return ActivityMonthlyPaymentBinding.inflate(inflater)
    }

    /**
     * initData needs the injected presenter to request the config, so injection runs before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInjectComponent()
        initData()
        initEvent()
    }

    private fun initEvent() {
        binding!!.ivBack.onClick {
            finish()
        }

        // isContinueVip only changes the start date when the pass's end time has already passed.
        binding!!.contentBinding.cbMonthlyType.setOnCheckedChangeListener { buttonView, isChecked ->
            isContinueVip = isChecked
            changeVipModel()
        }

        binding!!.contentBinding.tvNum.onClick(this)

        binding!!.tvPay.onClick(this)

        // The count is not clamped here; changeAddNum disables tvReduce at 1 and tvAdd at 12 so
        // that no further press goes past the range.
        binding!!.contentBinding.tvReduce.onClick {
            buyNum--
            changeAddNum()
            binding!!.contentBinding.tvNum.text = "$buyNum"
        }

        binding!!.contentBinding.tvAdd.onClick {
            buyNum++
            changeAddNum()
            binding!!.contentBinding.tvNum.text = "$buyNum"
        }


        // Both tabs mark themselves selected, animate the indicator under themselves, switch
        // vipType and reprice.
        binding!!.tvTab.onClick {
            binding!!.tvTab.isSelected = true
            binding!!.tvTab1.isSelected = false
            moveIndicator(binding!!.tvTab)
            vipType = VIP_UNIT_PRICE
            changeVipModel()
        }
        binding!!.tvTab1.onClick {
            binding!!.tvTab.isSelected = false
            binding!!.tvTab1.isSelected = true
            moveIndicator(binding!!.tvTab1)
            vipType = VIP_COMBO_PRICE
            changeVipModel()
        }


        // isChange keeps the header from being recolored on every scroll event while the content
        // stays scrolled; it resets once scrollY is back to 0.
        var isChange = false
        var moveDistance = 0
        binding!!.content.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            moveDistance += scrollY
            logDebug("MonthlyPayment", "$moveDistance：scrollY = $scrollY")

            if (scrollY > 0) {
                if (!isChange) {
                    isChange = true
                    binding!!.headerBar.setBackgroundColor(getColorExt(R.color.monthly_head_theme))
                }
            } else {
                isChange = false
                binding!!.headerBar.setBackgroundColor(getColorExt(R.color.transparent))
            }
        })

        // The tab has width 0 until it is laid out, so this waits for a real width, sizes the
        // indicator without animation, and removes itself so it runs once. It also pushes ivHeadBg
        // down to the header bar's bottom edge.
        binding!!.tvTab.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding!!.tvTab.width > 0) {
                    binding!!.tvTab.isSelected = true
                    changeIndicator(binding!!.tvTab)
                    binding!!.tvTab.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    (binding!!.ivHeadBg.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        binding!!.headerBar.bottom
                }
            }
        })
    }

    /**
     * Enables the buttons from the current count, for example 12 disables tvAdd and 1 disables
     * tvReduce, then reprices.
     */
    private fun changeAddNum() {
        if (buyNum >= 12) {
            binding!!.contentBinding.tvAdd.isEnabled = false
            binding!!.contentBinding.tvReduce.isEnabled = true
        } else if (buyNum <= 1) {
            binding!!.contentBinding.tvReduce.isEnabled = false
            binding!!.contentBinding.tvAdd.isEnabled = true
        } else {
            binding!!.contentBinding.tvAdd.isEnabled = true
            binding!!.contentBinding.tvReduce.isEnabled = true
        }
        changeVipModel()
    }

    /**
     * Fills the picker with "1" to "12", so picker position p means a count of p + 1.
     */
    private fun initData() {
        (1..12).forEach {
            mDurationData.add("$it")
        }

        // Registers the two stubs that showView toggles; refreshLoading then shows the loading
        // stub until the config request answers.
        convertView.add(binding!!.loadingViewStub)
        convertView.add(binding!!.errorViewStub)
        refreshLoading()

        bean =
            intent.getParcelableExtra<VehicleVipBean>(VEHICLE_PAYMENT_BEAN)
        bean?.let {
            binding!!.tvCname.text = bean!!.parkname
            binding!!.tvPlateNo.text = getStringExt(R.string.monthly_payment_plate_no_lab, "${bean!!.carno}")

            // The remaining-term block is shown only when the pass has an end time.
            bean!!.endtime?.let {
                val endSecond = DateUtils.getSecondByString(bean!!.endtime!!, DateUtils.FORMAT_SHORT)
                val startSecond = DateUtils.getSecondByString(bean!!.starttime!!, DateUtils.FORMAT_SHORT)
                val curSecond = DateUtils.getCurTime()
                // Adds one day to the end time, so the end date counts as a full day of the term.
                val offsetSecond = DateUtils.getOffsetDate(endSecond, Calendar.DAY_OF_MONTH, 1)

                //剩余时间
                var willEndTimeDay = offsetSecond - curSecond

                // An expired pass shows the limit layout and counts as zero time left.
                if (willEndTimeDay < 0) {
                    binding!!.llVipLimitLayout.visibility = View.VISIBLE
                    willEndTimeDay = 0
                } else {
                    binding!!.llVipLimitLayout.visibility = View.GONE
                }

                // Fraction of the term still left, rounded down to two decimals. For example, a
                // term of 30 units with 12 left gives 0.40, so the bar shows 60 as elapsed.
                var progress = DecimalUtils.divideWithRoundingModeAndScale(
                    "${willEndTimeDay}",
                    "${(offsetSecond - startSecond)}",
                    RoundingMode.DOWN,
                    2
                )
                binding!!.tvContractDay.progress = ((1 - progress.toFloat()) * 100).toInt()
                binding!!.tvWillEndTime.text = getStringExt(
                    R.string.monthly_payment_vip_end_time, DateUtils.getStringByFormat(
                        endSecond,
                        DateUtils.FORMAT_SHORT_POINT
                    )
                )


                // tvEndTime and tvWillEndTime receive the same formatted end date.
                binding!!.tvEndTime.text = getStringExt(
                    R.string.monthly_payment_vip_end_time, DateUtils.getStringByFormat(
                        endSecond,
                        DateUtils.FORMAT_SHORT_POINT
                    )
                )
            }
            binding!!.contentBinding.tvNum.text = "$buyNum"
        }
        // Without a bean or a park id no config can be requested, so the screen closes.
        bean?.parkid?.let { mPresenter.requestMonthlyConfig(it) } ?: finish()
    }

    /**
     * Listens on Bus for PayResultEvent: status 1 toasts success and closes the screen, -1 toasts
     * failure, and any other status is ignored.
     */
    private fun initBusEvent() {
        Bus.bus.ofType(PayResultEvent::class.java)?.subscribe(Consumer {
            when (it.status) {
                1 -> {
                    myToast(getStringExt(com.renmevik.pay.R.string.payment_result_success))
                    finish()
                }
                -1 -> {
                    myToast(getStringExt(com.renmevik.pay.R.string.payment_result_failed))
                }
            }
        })?.registerInBus(this)
    }

    /**
     * Instant version of moveIndicator, used for the first layout, where no animation is wanted.
     */
    private fun changeIndicator(target: View) {
        val gotoWidth = target.width
        val layoutParams = binding!!.tabIndicator.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = gotoWidth
        binding!!.tabIndicator.layoutParams = layoutParams
        binding!!.tabIndicator.x = target.x
    }

    /**
     * ObjectAnimator finds setWidth and setX on ViewWrapper by the property names, and both
     * animate together over 200 ms.
     */
    private fun moveIndicator(target: View) {
        val gotoWith = target.width
        var wrapper = ViewWrapper(binding!!.tabIndicator)
        val animatorSet = AnimatorSet()
        val oaW = ObjectAnimator.ofInt(wrapper, "width", gotoWith)
        val oaX = ObjectAnimator.ofInt(wrapper, "x", target.x.toInt())
        animatorSet.playTogether(oaW, oaX)
        animatorSet.duration = 200
        animatorSet.interpolator = LinearOutSlowInInterpolator()
        animatorSet.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvNum -> {
                if (popSelectContent == null) {
                    popSelectContent = PopWdSelectContent(this)
                    popSelectContent!!.setContentData(mDurationData)
                    // Picker positions are 0-based, so tapping the entry "3" at position 2 sets
                    // buyNum to 3.
                    popSelectContent!!.setOnContentItemClickListener { content, position ->
                        binding!!.contentBinding.tvNum.text = content
                        buyNum = position + 1
                        changeAddNum()
                    }
                }
                popSelectContent!!.show()
            }

            R.id.tvPay -> {
                // The fragment is created once; the amount and listener are set again on every
                // tap, replacing the previous listener.
                if (!this::choicePayFragment.isInitialized) {
                    choicePayFragment = ChoicePayFragment.newInstance()
                }
                choicePayFragment.setAmount(totalPrice.toFloat())
                choicePayFragment.setPayListener(object : ChoicePayFragment.PayListener {
                    override fun pay(payModel: String, payType: Int) {
                        val startTime = DateUtils.getStringByFormat(monthlyStartTime, DateUtils.FORMAT_SHORT)
                        val endTime = DateUtils.getStringByFormat(monthlyEndTime, DateUtils.FORMAT_SHORT)
                        // Kept in a field because the wallet path sends it only after the password
                        // check answers in checkPaymentPsd.
                        req = MonthlyPaymentReq(
                            bean!!.carno!!,
                            startTime, endTime, vipType,
                            totalPrice.toFloat(),
                            payType,
                            payModel,
                            bean!!.parkid!!,
                            bean!!.parktype,
                            "${bean!!.parkname}",
                            isContinueVip,
                            buyNum,
                            userid = com.renmevik.provider.ext.getUserId()
                        )
                        if (payType == PaymentView.PAYMENT_WALLET) {
                            // The value passed to the payWallet callback goes to the presenter,
                            // whose answer comes back through checkPaymentPsd.
                            choicePayFragment.payWallet { mPresenter.checkPayPasswordSuccess(it) }
                        } else mPresenter.requestMonthlyPayment(req)
                    }
                })
                choicePayFragment.show(supportFragmentManager)
            }
        }
    }

    /**
     * Skips showView when the loading stub is already visible.
     */
    private fun refreshLoading() {
        if (binding!!.loadingViewStub.visibility != View.VISIBLE) {
            showView(binding!!.loadingViewStub)
        }
    }

    private fun refreshError() {
        if (binding!!.errorViewStub.visibility != View.VISIBLE) {
            showView(binding!!.errorViewStub)
        }
    }

    private fun refreshContent() {
        showView(binding!!.content)
    }

    /**
     * Sets each registered view to VISIBLE if it is the given view and to GONE otherwise; views
     * outside convertView are left untouched.
     */
    private fun showView(view: View) {
        convertView.forEach {
            if (it == view) it.visibility = View.VISIBLE
            else it.visibility = View.GONE
        }
    }


    override fun getVipConfigError() {
        refreshError()
    }


    /**
     * Stored separately from bean; the pricing and request code reads bean, not vipBean.
     */
    override fun getVehicleVipDetail(t: VehicleVipBean) {
        vipBean = t
    }


    /**
     * vipConfig must be set before changeVipModel runs, or it returns early.
     */
    override fun getVipConfig(t: VipConfig) {
        vipConfig = t
        refreshContent()
        changeVipModel()
    }

    /**
     * changeVipModel checks isInitialized on this field before using it.
     */
    private lateinit var vipConfig: VipConfig


    //开始时间
    private var monthlyStartTime: Long = 0

    //结束时间
    private var monthlyEndTime: Long = 0

    //VIP_UNIT_PRICE 或 VIP_COMBO_PRICE，默认单价
    private var vipType = 1
    /**
     * Defaults to true, so an expired pass continues from the day after its old end date unless
     * the checkbox is cleared.
     */
    private var isContinueVip = true

    /**
     * Returns early until getVipConfig has set vipConfig. With no endtime the new period starts
     * now.
     */
    private fun changeVipModel() {
        if (!this::vipConfig.isInitialized) {
            return
        }
        // The start date is the day after a future end date, or the current time when there is no
        // end date. For a past end date it depends on isContinueVip: the day after the old end
        // when true, now when false.
        var endTimeLong = bean!!.endtime?.let { DateUtils.getSecondByString(it, DateUtils.FORMAT_SHORT) }

        if (endTimeLong == null) {
            monthlyStartTime = DateUtils.getCurTime()
        } else if (endTimeLong > DateUtils.getCurTime()) {
            DateUtils.getStringByFormat(endTimeLong, DateUtils.FORMAT_SHORT_POINT)
            monthlyStartTime = DateUtils.getOffsetDate(
                endTimeLong,
                Calendar.DAY_OF_MONTH,
                1
            )
        } else {
            if (isContinueVip) {
                monthlyStartTime = DateUtils.getOffsetDate(
                    endTimeLong,
                    Calendar.DAY_OF_MONTH,
                    1
                )
            } else {
                monthlyStartTime = DateUtils.getCurTime()
            }
        }
        binding!!.contentBinding.tvMonthlyStartTime.text =
            getStringExt(R.string.monthly_relet_start_time, DateUtils.getStringByFormat(monthlyStartTime, DateUtils.FORMAT_SHORT_POINT))

        // Package pricing lasts vipConfig.num months per unit. For example, num 3 and buyNum 2 run
        // 6 months from the start, minus one day, and cost 2 times price.
        if (vipType == VIP_COMBO_PRICE) {
            monthlyEndTime =
                DateUtils.getOffsetDate(
                    monthlyStartTime,
                    Calendar.MONTH,
                    vipConfig.num * buyNum
                )
            monthlyEndTime = DateUtils.getOffsetDate(
                monthlyEndTime,
                Calendar.DAY_OF_MONTH, -1
            )
            binding!!.contentBinding.tvMonthlyType.text = getStringExt(
                R.string.monthly_combo_price_lab, "${vipConfig.price}",
                "${vipConfig.num}"
            )
            binding!!.contentBinding.tvRenewalTime.text =
                DateUtils.getStringByFormat(monthlyEndTime, DateUtils.FORMAT_SHORT_POINT)

            totalPrice = DecimalUtils.multiply("${buyNum}", "${vipConfig.price}")
            binding!!.contentBinding.tvTotalPrice.text =
                Html.fromHtml(
                    getStringExt(com.renmevik.payment.R.string.monthly_total_price, totalPrice)
                )
        } else if (vipType == VIP_UNIT_PRICE) {
            // Unit pricing lasts buyNum months, ending one day earlier. For example, a start on 5
            // March with buyNum 2 ends on 4 May and costs 2 times unitPrice.
            monthlyEndTime =
                DateUtils.getOffsetDate(
                    monthlyStartTime,
                    Calendar.MONTH,
                    buyNum
                )
            monthlyEndTime = DateUtils.getOffsetDate(
                monthlyEndTime,
                Calendar.DAY_OF_MONTH, -1
            )

            binding!!.contentBinding.tvMonthlyType.text = getStringExt(
                R.string.monthly_unit_price_lab, "${vipConfig.unitPrice}"
            )
            binding!!.contentBinding.tvRenewalTime.text =
                DateUtils.getStringByFormat(monthlyEndTime, DateUtils.FORMAT_SHORT_POINT)

            totalPrice = DecimalUtils.multiply(
                "${buyNum}",
                "${vipConfig.unitPrice}"
            )
            binding!!.contentBinding.tvTotalPrice.text =
                Html.fromHtml(getStringExt(R.string.monthly_total_price, totalPrice))
        }
    }

    /**
     * Picker entries "1" to "12", filled once in initData.
     */
    private val mDurationData = arrayListOf<String>()

    private val VIP_UNIT_PRICE = 1
    private val VIP_COMBO_PRICE = 2


    /**
     * Views that showView switches between, filled with the loading and error stubs in initData.
     */
    private val convertView: MutableList<View> by lazy {
        mutableListOf<View>()
    }
    /**
     * The intent's pass details, read by the header, the remaining-term block, the pricing and the
     * payment request.
     */
    private var bean: VehicleVipBean? = null
    private var vipBean: VehicleVipBean? = null

    /**
     * The parameter shadows the field bean. The order is handed to the fragment only when the
     * fragment exists and the presenter returned an order. On success the screen opens
     * PaySuccessActivity with the server's amount and order number, then closes.
     */
    override fun getMonthlyPayment(bean: MonthlyOrderBean?) {
        if (this::choicePayFragment.isInitialized && bean != null) {
            choicePayFragment.payOrder("${bean.data}")
            choicePayFragment.setOnPayResultListener(object : ChoicePayFragment.PayResultListener {
                override fun paySuccess(amount: Float?, payOrder: String?) {
                    PaySuccessActivity.actionStart(
                        this@MonthlyPaymentActivity,
                        bean.amount,
                        "${bean.orderno}"
                    )
                    finish()
                }
            })
        }
    }

    private lateinit var req: MonthlyPaymentReq
    /**
     * A passed check sends the stored req through the wallet endpoint; a failed check only shows a
     * toast and leaves the payment undone.
     */
    override fun checkPaymentPsd(t: CheckPayPassword) {
        if (t.flag) {
            mPresenter.requestMonthlyPaymentByWallet(req)
        } else myToast(com.renmevik.payment.R.string.input_right_pay_password)
    }

    /**
     * statusBarDarkFont(false) keeps the status bar text light over the colored header.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * Unregisters this activity from Bus, pairing with the registerInBus(this) call in
     * initBusEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    /**
     * Checked with isInitialized both before creating it in onClick and before using it in
     * getMonthlyPayment.
     */
    private lateinit var choicePayFragment: ChoicePayFragment
}
