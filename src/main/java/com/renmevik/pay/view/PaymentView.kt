/*
 * A FrameLayout that offers Alipay, WeChat Pay and wallet payment, keeps one option selected and
 * starts the chosen payment. XML attributes decide which option rows are visible, and clicks on
 * those rows update payType and the selection marks. A caller sets the amount with paymentMoney,
 * may register a password callback with setPayPwdListener, then calls payment with order data from
 * the server. Alipay results are published on Bus as PayResultEvent, WeChat requests are handed to
 * the WeChat SDK, and wallet payment opens PayFragment or a prompt dialog. release disposes any
 * pending Rx work.
 */
package com.renmevik.pay.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.renmevik.base.common.AppManager
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import androidx.appcompat.app.AppCompatActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.base.widgets.PayPwdView
import com.renmevik.pay.R
import com.renmevik.pay.databinding.LayoutPaymentViewBinding
import com.renmevik.pay.event.PayResultEvent
import com.renmevik.pay.ui.fragment.PayFragment
import com.renmevik.pay.utils.PayResult
import com.renmevik.provider.arouter.iprovider.IUserService
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.ext.getBalance
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Locale

/**
 * 支付控件
 */
class PaymentView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Created in initData, which the init block calls, so it is set once construction finishes.
     */
    private lateinit var mBinding: LayoutPaymentViewBinding

    /**
     * Assigned only in the pay-password branch of payWallet; resetPayPassword and dismiss throw
     * UninitializedPropertyAccessException if called before that branch has run.
     */
    private lateinit var payFragment: PayFragment
    /**
     * Stays null until setPayPwdListener is called; payWallet hands this value to PayFragment.
     */
    private var paySuccess: PayPwdView.InputCallBack? = null
    /**
     * Looked up through ARouter in initData and used to refresh the wallet label after the user
     * data updates.
     */
    private var userProvider: IUserService? = null

    // 1:支付宝  2:微信  3:钱包
    @PayModule
    var payType = PAYMENT_ALIPAY
        /**
         * Changed only by initData and onClick, so outside code reads it but cannot choose a
         * payment method directly.
         */
        private set

    @Retention(AnnotationRetention.SOURCE)
    annotation class PayModule

    /**
     * Holds the Alipay and WeChat subscriptions. Once release has disposed it, RxJava disposes any
     * subscription added to it at once.
     */
    private val compositieDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Server-facing codes returned by getPayModel for the two third-party methods.
     */
    private val PAY_MODEL_ALIPAY = "ALI_APP"
    private val PAY_MODEL_WECHAT = "WX_APP"

    /**
     * Values taken by payType and dispatched on in payment and getPayModel.
     */
    companion object {
        const val PAYMENT_ALIPAY = 1
        const val PAYMENT_WECHATPAY = 2
        const val PAYMENT_WALLET = 3
    }

    /**
     * Visibility flags read from XML attributes, each defaulting to true.
     */
    private var showAliPay: Boolean = true
    private var showWechar: Boolean = true
    private var showWallet: Boolean = true

    /**
     * Filled in initData in the order Alipay, WeChat, wallet; checkChangeStatus walks it so that
     * only one mark is selected.
     */
    private val checkGroup = mutableListOf<ImageView>()
    /**
     * Kept as text and parsed with toFloat in payWallet, so a non-numeric amount throws
     * NumberFormatException there.
     */
    private var money = "0"

    /**
     * Attributes are read before initData runs because initData uses the flags to set row
     * visibility.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PaymentView, defStyleAttr, 0)
        showAliPay = typedArray.getBoolean(R.styleable.PaymentView_showAliPay, true)
        showWallet = typedArray.getBoolean(R.styleable.PaymentView_showWallet, true)
        showWechar = typedArray.getBoolean(R.styleable.PaymentView_showWeChar, true)
        // recycle returns the TypedArray to the system pool, so it must not be read after this.
        typedArray.recycle()

        initData()
    }

    private fun initData() {
        // Inflated with attachToRoot false and then added with addView, which makes the layout the
        // only child of this FrameLayout.
        mBinding = LayoutPaymentViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mBinding.root)
        mBinding.aliPayLayout.onClick(this)
        mBinding.weChatPayLayout.onClick(this)
        mBinding.rechargePayLayout.onClick(this)
        // The initial marks match the default PAYMENT_ALIPAY, and rechargePay keeps its state from
        // the layout.
        mBinding.aliPay.isSelected = true
        mBinding.weChatPay.isSelected = false

        mBinding.aliPayLayout.visibility = if (showAliPay) View.VISIBLE else View.GONE
        mBinding.weChatPayLayout.visibility = if (showWechar) View.VISIBLE else View.GONE
        mBinding.rechargePayLayout.visibility = if (showWallet) View.VISIBLE else View.GONE
        // The divider appears only when both the Alipay and WeChat rows are visible.
        mBinding.otherLine.visibility = if (showAliPay && showWechar) View.VISIBLE else View.GONE

        checkGroup.add(mBinding.aliPay)
        checkGroup.add(mBinding.weChatPay)
        checkGroup.add(mBinding.rechargePay)

        // Shows the cached "sp_user_money" value at once; the updateUser callback below formats it
        // again after the user data refresh.
        mBinding.tvWallet.text = String.format(
            Locale.getDefault(),
            getStringExt(mContext, R.string.wallet_usable),
            AppPrefsUtils.appPrefsUtils.getFloat("sp_user_money")
        )
        payType = PAYMENT_ALIPAY
        userProvider =
            ARouter.getInstance().build("/app/IUserService").navigation() as IUserService
        userProvider?.updateUser {
            mBinding.tvWallet.text = String.format(
                Locale.getDefault(),
                getStringExt(mContext, R.string.wallet_usable),
                AppPrefsUtils.appPrefsUtils.getFloat("sp_user_money")
            )
        }
    }

    /**
     * 选择支付方式
     */
    override fun onClick(v: View?) {
        // A null view or any other id leaves both the selection and payType unchanged.
        when (v?.id) {
            R.id.aliPayLayout -> {
                checkChangeStatus(mBinding.aliPay)
                payType = PAYMENT_ALIPAY
            }
            R.id.weChatPayLayout -> {
                checkChangeStatus(mBinding.weChatPay)
                payType = PAYMENT_WECHATPAY
            }
            R.id.rechargePayLayout -> {
                checkChangeStatus(mBinding.rechargePay)
                payType = PAYMENT_WALLET
            }
        }
    }

    /**
     * 支付金额
     */
    fun paymentMoney(money: String): PaymentView {
        // Only the stored string is used later, by the balance check in payWallet.
        this.money = money
        if (getBalance() < money.toFloat()) {
        }
        return this
    }

    /**
     * 支付
     */
    fun payment(payInfo: String): PaymentView {
        // Returns this for chaining. For WeChat, payInfo must be JSON text, or the JSONObject
        // constructor throws JSONException.
        when (payType) {
            PAYMENT_ALIPAY -> {
                payByAli(payInfo)
            }
            PAYMENT_WECHATPAY -> {
                payByWeChat(JSONObject(payInfo))
            }
            PAYMENT_WALLET -> {//钱包支付
                payWallet()
            }
        }
        return this
    }

    /**
     * Compares by identity, so passing weChatPay selects it and deselects aliPay and rechargePay.
     */
    private fun checkChangeStatus(check: View) {
        for (v in checkGroup) {
            v.isSelected = check == v
        }
    }


    /**
     * The wallet method, and any other payType value, maps to "3".
     */
    fun getPayModel(): String {
        return when (payType) {
            PAYMENT_ALIPAY -> PAY_MODEL_ALIPAY
            PAYMENT_WECHATPAY -> PAY_MODEL_WECHAT
            else -> "3"
        }
    }

    /*——————————阿里支付——————————*/
    private fun payByAli(payInfo: String) {
        // PayTask.pay blocks, so subscribeOn moves the work to the io scheduler even though it
        // follows observeOn in the chain. One result is emitted and delivered on the main thread,
        // with no onComplete.
        Observable.create(ObservableOnSubscribe<String> {
            val alipay = PayTask(AppManager.instance.currentActivity())
            val result = alipay.pay(payInfo, true)
            it.onNext(result)
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                // A status of "9000" sends event code 1, "8000" sends 0, and any other status
                // sends -1 with the message from PayResult.
                val payResult = PayResult(it!!)
                val resultStatus = payResult.resultStatus
                when (resultStatus) {
                    "9000" -> Bus.send(PayResultEvent(1))
                    "8000" -> Bus.send(PayResultEvent(0))
                    else -> {
                        val message = payResult.getMessage()
                        Bus.send(PayResultEvent(-1, message))
                    }
                }
            }).addTo(compositieDisposable)
    }

    /*——————————微信支付——————————*/
    private fun payByWeChat(params: JSONObject) {
        // optString returns an empty string for a missing key, so a short payload still builds a
        // PayReq, just with empty fields.
        Observable.just(params).doOnNext(object : Consumer<JSONObject> {
            override fun accept(json: JSONObject?) {
                val appId = json?.optString("appid")
                val nonceStr = json?.optString("noncestr")
                val partnerId = json?.optString("partnerid")
                val packageValue = json?.optString("package")
                val prepayId = json?.optString("prepayid")
                val timeStamp = json?.optString("timestamp")
                val sign = json?.optString("sign")

                // The API is created with the appid from the payload. sendReq only hands the
                // request to WeChat, and no result is read here.
                val iwxapi = WXAPIFactory.createWXAPI(context, appId, true)
                val req = PayReq()
                req.appId = appId
                req.nonceStr = nonceStr
                req.packageValue = packageValue
                req.partnerId = partnerId
                req.prepayId = prepayId
                req.timeStamp = timeStamp
                req.sign = sign
                iwxapi.sendReq(req)
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(compositieDisposable)
    }

    /*——————————余额支付——————————*/
    fun payWallet() {
        // Checks run in order: logged in, balance covers money, pay password set. Each failed
        // check shows a dialog whose confirm button opens the login, wallet or phone verification
        // route.
        if (getUserId().isNotEmpty()) {
            // For example, a balance of 20.0 with money "25.5" shows the not_balance dialog
            // instead of the password screen.
            if (getBalance() >= money.toFloat()) {
                if (AppPrefsUtils.appPrefsUtils.getBoolean("sp_user_pay_password")) {
                    // paySuccess is passed by value when the fragment is shown, so
                    // setPayPwdListener must be called before this to take effect. The current
                    // activity must be an AppCompatActivity or the cast throws.
                    payFragment = PayFragment.newInstance(PayFragment.MODEL_PAY, money)
                        .setPaySuccessCallBack(paySuccess).show((AppManager.instance.currentActivity() as AppCompatActivity).supportFragmentManager)
                } else {
                    DialogUtils.instance.showActionDialog(
                        context,
                        getStringExt(context, R.string.setting_pay_password),
                        null,
                        leftStr = getStringExt(context, R.string.cancel),
                        rightStr = getStringExt(context, R.string.right),
                        okListener = DialogInterface.OnClickListener { dialog, which ->
                            ARouterUtils.instance.startNavigation("/user/VerificationPhoneNumActivity")
                        }
                    )
                }
            } else {
                DialogUtils.instance.showActionDialog(
                    context,
                    getStringExt(context, R.string.not_balance),
                    null,
                    leftStr = getStringExt(context, R.string.cancel),
                    rightStr = getStringExt(context, R.string.right),
                    okListener = DialogInterface.OnClickListener { dialog, which ->
                        ARouterUtils.instance.startNavigation("/payment/MyWalletActivity")
                    }
                )
            }
        } else {
            DialogUtils.instance.showActionDialog(
                context,
                getStringExt(context, R.string.please_login),
                null,
                leftStr = getStringExt(context, R.string.cancel),
                rightStr = getStringExt(context, R.string.login),
                okListener = DialogInterface.OnClickListener { dialog, which ->
                    ARouterUtils.instance.startNavigation("/user/LoginActivity")
                }
            )
        }
    }

    /**
     * Needs payFragment to have been created by payWallet first.
     */
    fun resetPayPassword() {
        payFragment.clearInput()
    }

    /**
     * Clears the entered password before dismissing the fragment.
     */
    fun dismiss() {
        payFragment.clearInput()
        payFragment.dismiss()
    }

    /**
     * Cancels in-flight Alipay and WeChat subscriptions.
     */
    fun release() {
        compositieDisposable.dispose()
    }

    /**
     * Replaces any earlier callback; the string that PayPwdView reports when input finishes is
     * passed straight to method.
     */
    fun setPayPwdListener(method: (String) -> Unit) {
        paySuccess = object : PayPwdView.InputCallBack {
            override fun onInputFinish(result: String) {
                method.invoke(result)
            }
        }
    }

}
