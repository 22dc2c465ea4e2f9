/*
 * A bottom dialog lets the user choose a payment method and pay for an order, usually parking
 * fees. Chained setters fill one shared PayOrderBean before the dialog is shown. On the pay tap,
 * the choice from PaymentView is copied into the bean. With no PayListener, a wallet payment goes
 * through the password prompt, the presenter's password check and then the wallet commit; every
 * other type is committed by the presenter, whose reply comes back in commitPayOrder and is passed
 * to PaymentView. Results arrive as PayResultEvent on the bus, and this subscription is released
 * in onDestroy.
 */
package com.renmevik.pay.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpDialog
import com.renmevik.base.ui.fragment.BaseDialog
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.pay.R
import com.renmevik.pay.bean.CheckPsdBean
import com.renmevik.pay.bean.FeeListBean
import com.renmevik.pay.bean.PayBean
import com.renmevik.pay.bean.PayOrderBean
import com.renmevik.pay.databinding.LayoutChoicePayBinding
import com.renmevik.pay.event.PayResultEvent
import com.renmevik.pay.injection.component.DaggerPayComponent
import com.renmevik.pay.injection.module.PayModule
import com.renmevik.pay.present.ChoicePayPresenter
import com.renmevik.pay.present.view.ChoicePayView
import com.renmevik.pay.view.PaymentView
import com.renmevik.rxbus.Bus
import io.reactivex.functions.Consumer
import java.util.ArrayList
import org.jetbrains.anko.support.v4.toast

class ChoicePayFragment : BaseMvpDialog<LayoutChoicePayBinding, ChoicePayPresenter>(),
    ChoicePayView {

    /**
     * Once this is set, it receives every pay tap, wallet payments included, and the presenter
     * never commits the order.
     */
    private var payListener: PayListener? = null

    /**
     * Called with amount and orderNo when a status 1 PayResultEvent arrives; removeAllListener
     * clears it.
     */
    private var payOrderListener: PayResultListener? = null

    interface PayResultListener {
        fun paySuccess(amount: Float?, payOrder: String?)
    }

    interface PayListener {
        fun pay(payModel: String, payType: Int)
    }

    /**
     * Filled only from the presenter's reply in commitPayOrder, so a wallet payment reports an
     * empty order number to paySuccess.
     */
    private var orderNo = ""

    /**
     * A negative value is reset to 0 in convertView before it is displayed.
     */
    private var amount = 0f

    /**
     * The single request object that every setter writes into and that the presenter commits, both
     * for the order path and for the wallet path.
     */
    private val payOrderBean by lazy {
        PayOrderBean()
    }


    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): LayoutChoicePayBinding {
        return LayoutChoicePayBinding.inflate(inflater)
    }

    /**
     * Each setter returns this so that calls can be chained before the dialog is shown.
     */
    fun setFeelType(type: Int): ChoicePayFragment {
        payOrderBean.ordertype = type
        return this
    }

    fun setAmount(amount: Float): ChoicePayFragment {
        this.amount = amount
        return this
    }

    /**
     * 停车缴费
     */
    fun setFeelList(feeList: ArrayList<FeeListBean>): ChoicePayFragment {
        payOrderBean.unPayList = feeList
        // The car number comes from the first fee only; an empty list or a null carno throws here.
        payOrderBean.carno =feeList[0].carno!!
        return this
    }

    fun setCouponList(couponList: ArrayList<Long>): ChoicePayFragment {
        // Ids are appended, so repeated calls add up and duplicate ids are kept.
        payOrderBean.couponlist.addAll(couponList)
        return this
    }

    fun setCouponList(couponId: Long): ChoicePayFragment {
        payOrderBean.couponlist.add(couponId)
        return this
    }

    fun setTotalFee(totalFee: Float): ChoicePayFragment {
        payOrderBean.totalfee = totalFee
        return this
    }

    /**
     *   停车缴费
     */
    fun setFeelOrder(order:FeeListBean): ChoicePayFragment {
        payOrderBean.parkingFee=order
        payOrderBean.carno = order.carno!!
        return this
    }

    companion object {
        const val PAY_MONEY = "PAY_AMOUNT"

        fun newInstance() = ChoicePayFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册依赖注入
        initInjectComponent()
        intPayOrder()
        initBusEvent()

    }

    override fun initInjectComponent() {
        DaggerPayComponent.builder()
            .activityComponent(dialogComponent)
            .payModule(PayModule())
            .build()
            .inject(this)
        // Attaching the view lets the presenter call back checkPaymentPsd, commitPayOrder and
        // commitPayOrderByWallet.
        mPresenter.attachView(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Float.toString is used here, so 10f is passed as "10.0".
        binding!!.paymentView.paymentMoney(amount.toString())
        setShowBottom(true)

    }

    private fun intPayOrder() {
        isCancelable = true

    }

    override fun convertView(binding: LayoutChoicePayBinding, dialog: BaseDialog<*>) {
        if (amount < 0) amount = 0f
        binding.paymentAmount.text = Html.fromHtml(
            context!!.getStringExt(
                R.string.payment_amount_lab,
                DecimalUtils.stripTrailizingValue(amount.toString())
            )
        )
        binding.close.onClick {
            dismiss()
        }
        binding.btnPay.onClick {
            payOrderBean.paymode = binding.paymentView.getPayModel()
            payOrderBean.paytype = binding.paymentView.payType
            // Examples: wallet with no listener opens the password prompt; Alipay with no listener
            // commits through the presenter; wallet with a listener set goes to payListener.pay.
            if (payOrderBean.paytype == PaymentView.PAYMENT_WALLET && payListener == null) {
                //钱包支付，输入支付密码后校验
                payWallet { mPresenter.checkPayPasswordSuccess(it) }
            } else {
                // When a PayListener is set, it handles every payment instead (the wallet through
                // payWallet), and the presenter does not commit the order.
                if (payListener == null) {
                    mPresenter.commitPayOrder(payOrderBean)
                } else {
                    payListener?.pay(
                        binding.paymentView.getPayModel(),
                        binding.paymentView.payType
                    )
                }
            }
        }

    }

    /**
     * 钱包支付：输入支付密码后交给 method
     */
    fun payWallet(method: (String) -> Unit) {
        // Each call replaces the listener, so only the latest method receives the password, and
        // the view is dismissed once it has been handled.
        binding!!.paymentView.setPayPwdListener {
            method(it)
            binding!!.paymentView.dismiss()
        }
        binding!!.paymentView.payWallet()
    }

    fun setOnPayResultListener(payOrderListener: PayResultListener) {
        this.payOrderListener = payOrderListener

    }

    fun removeAllListener() {
        payOrderListener = null

    }

    fun setPayListener(listener: PayListener) {
        this.payListener = listener

    }

    override fun commitPayOrder(payOrder: PayBean) {
        // The order number is kept so that the bus success handler can report it.
        orderNo = payOrder.orderNo
        payOrder(payOrder.data.toString())
    }

    /**
     * 调起支付
     */
    fun payOrder(order: String) {
        // For any type other than WeChat Pay or Alipay, payInfo stays empty when it is handed to
        // payment.
        var payInfo = ""
        if (binding!!.paymentView.payType == PaymentView.PAYMENT_WECHATPAY) {
            payInfo = order
        } else if (binding!!.paymentView.payType == PaymentView.PAYMENT_ALIPAY) {
            payInfo = order
        }
        binding!!.paymentView.payment(payInfo)
    }

    override fun commitPayOrderByWallet() {
        // A wallet success is sent as a status 1 event, so it reaches the same bus handler as the
        // other payment types.
        Bus.send(PayResultEvent(1))

    }

    private fun initBusEvent() {
        val registerInBus = Bus.bus.ofType(PayResultEvent::class.java)
            .subscribe(object : Consumer<PayResultEvent> {
                override fun accept(it: PayResultEvent) {
                    // Status -1 shows a toast only when the event has no message; any status other
                    // than -1 and 1 is ignored.
                    when (it.status) {
                        -1 -> {
                            if (it.message == null) {
                                toast(context!!.getStringExt(R.string.payment_result_failed))
                            }
                        }
                        1 -> {
                            payOrderListener?.paySuccess(amount, orderNo)
                            // If the dialog is no longer attached, context is null and the success
                            // toast is skipped, but the listener has still been told.
                            context?.let { ctx ->
                                toast(ctx.getStringExt(R.string.payment_result_success))
                            }
                        }
                    }



                }


            })
        // The subscription is tied to this object, and Bus.unregister in onDestroy releases it.
        registerInBus.registerInBus(this)
    }

    override fun checkPaymentPsd(t: CheckPsdBean) {
        // When the password is wrong, the dialog offers two actions: one reopens the password
        // input through payWallet, and the other opens the pay phone verification route.
        if (t.flag) {
            mPresenter.commitPayOrderByWallet(payOrderBean)

        } else {
            DialogUtils.getInstance().showActionDialog(context!!,
                context!!.getStringExt(R.string.input_pay_password_error),
                null,
                context!!.getStringExt(R.string.reset_pay_password),
                context!!.getStringExt(R.string.pay_password_again),
                { _, _ ->

                    binding!!.paymentView.payWallet()

                },
                { _, _ ->
                    ARouter.getInstance().build("/user/VerificationPayPhoneNumActivity").navigation()
                }
            )
            myToast(R.string.input_right_pay_password)
        }

    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed dialog.
        Bus.unregister(this)
        super.onDestroy()
    }
}
