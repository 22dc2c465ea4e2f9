/*
 * Drives a login screen that uses a phone number and a verification code. The user enters a
 * number, asks for a code through the verify button, and submits both to LoginPhonePresenter,
 * which answers through the LoginPhoneView callbacks. The login button stays disabled until both
 * fields are filled and the agreement box is checked. Each login result is kept in user. For a
 * returning user a LoginEvent is posted, and the bus subscriber set up in initEvent saves that
 * user and closes the screen; a first login opens PersonPerfectInformationActivity instead.
 */
package com.renmevik.user.ui.activity

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.base.utils.CustomTextUrlSpan
import com.renmevik.base.widgets.VerifyButton
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.ui.WebViewClientActivity
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.bean.User
import com.renmevik.user.event.LoginEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.LoginPhonePresenter
import com.renmevik.user.presenter.view.LoginPhoneView
import com.renmevik.user.utils.UserPrefsUtils
import kotlinx.android.synthetic.main.activity_login_phone.*
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.toast

/*
 * 手机登录界面
 *
 */
class LoginPhoneActivity : BaseMvpActivity<LoginPhonePresenter>(), View.OnClickListener,
        LoginPhoneView, CustomTextUrlSpan.OnCustomTextUrlSpanClickListener {
    companion object {
        fun actionStart(activity: Activity) {
            AnkoInternals.internalStartActivity(activity, LoginPhoneActivity::class.java, arrayOf())
        }
    }

    //用户服务协议的超链接
    private var textUrlSpan: CustomTextUrlSpan? = null

    /**
     * Last result from getLoginResult, kept so the LoginEvent subscriber can save it; null until a
     * result arrives.
     */
    private var user: User? = null


    override fun setLayoutId(): Int {
        return R.layout.activity_login_phone
    }

    override fun setupViews() {
        // Slides the screen in from the bottom; finish plays the matching exit animation.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_null)
        initView()
        initEvent()
    }

    private fun initView() {
        val string = agreement.text.toString()
        val mBuilder = SpannableStringBuilder(string)

        val mColorSpan1 = ForegroundColorSpan(getColorExt(R.color.common_text_gray))
        val mColorSpan2 = ForegroundColorSpan(getColorExt(R.color.common_text_red))
        // Colors characters 0 to 28 gray and 28 to 36 red, so the agreement text must hold at
        // least 36 characters or setSpan throws IndexOutOfBoundsException.
        mBuilder.setSpan(mColorSpan1, 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBuilder.setSpan(mColorSpan2, 28, 36, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        textUrlSpan = CustomTextUrlSpan(WebProviderUrl.WEB_USER_SERVICE_URL, this)
        // The clickable span covers the same 28 to 36 range as the red color, and its taps come
        // back through onUrlSpanClick with WEB_USER_SERVICE_URL.
        mBuilder.setSpan(textUrlSpan!!, 28, 36, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView would not pass taps to the span.
        agreement.movementMethod = LinkMovementMethod.getInstance()
        agreement.text = mBuilder
    }

    private fun initEvent() {
        // Starts disabled; isEnableLogin is attached to both username and verifyCode, and the
        // checkbox listener below reuses it.
        loginBt.isEnabled = false
        code.isEnable(username) { isEnableSend() }
        loginBt.isEnable(username) { isEnableLogin() }
        loginBt.isEnable(verifyCode) { isEnableLogin() }
        loginBt.onClick(this)
        //验证按钮点击事件
        code.setOnVerifyBtnClick(object : VerifyButton.OnVerifyBtnClick {
            override fun onClick(): Boolean {
                // An invalid number shows a toast and returns false without asking the presenter;
                // a valid one requests a code and returns true.
                if (!AppUtils.getInstance().isMobileNO(username.text.toString())) {
                    toast(getStringExt(R.string.input_right_phone_number))
                    return false
                }
                mPresenter.startVerifyCode(username.text.toString())
                return true
            }
        })
        agreement.setOnCheckedChangeListener { _, _ ->
            loginBt.isEnabled = isEnableLogin()
        }
        //忘记密码
        forgetBt.onClick {
            ForgetActivity.actionStart(this)
        }
        tvChangeLoginType.onClick {
            LoginActivity.actionStart(this)
        }

        //返回
        ivClosed.onClick {
            finish()
        }
        // Handles every LoginEvent, including the one getLoginResult sends; registerInBus ties the
        // subscription to this activity, and onDestroy calls Bus.unregister(this).
        Bus.bus.ofType(LoginEvent::class.java)
                .subscribe {
                    //保存用户
                    user?.let { user -> UserPrefsUtils.getUserPrefsUtils().putUserInfo(user) }
                    finish()
                }
                .registerInBus(this)
    }


    /**
     * A true flag passes an empty second argument, and false passes the number again: with
     * username 123 and false, the call is startLogin(123, 123, code).
     */
    override fun checkRegister(t: Boolean) {
        if (t) {
            mPresenter.startLogin(username.text.toString(), "", verifyCode.text.toString())
        } else {
            mPresenter.startLogin(username.text.toString(), username.text.toString(), verifyCode.text.toString())
        }
    }


    override fun initInjectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(activityComponent)
                .userModule(UserModule())
                .build().inject(this)
        // Runs after inject(this), which is what sets mPresenter.
        mPresenter.attachView(this)
    }

    /**
     * Called by the agreement span with the url it was built with.
     */
    override fun onUrlSpanClick(url: String?) {
        WebViewClientActivity.actionStart(this, url!!, "")
    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.headBar ->
                AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
            R.id.loginBt -> {

                if (!AppUtils.getInstance().isMobileNO(username.text.toString())) {
                    toast(getStringExt(R.string.input_right_phone_number))
                    return
                }
                // Same number check as the verify button; the number then goes in as both the
                // first and second argument, along with the entered code.
                mPresenter.startLogin(username.text.toString(), username.text.toString(), verifyCode.text.toString())
            }

            R.id.rightLinearLayout -> {
                AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
            }
        }
    }

    //获取用户登录信息，判断是否是第一次登陆 来跳转页面
    override fun getLoginResult(result: User) {
        // Stored before Bus.send so the LoginEvent subscriber has a non-null user to save.
        this.user = result
        if (!result.isfirstlogin) {
            Bus.send(LoginEvent())
        } else {
            PersonPerfectInformationActivity.actionStart(this, result)
        }
    }

    override fun getVerifyBtnCode() {
        //提示验证码发送成功
        toast(getStringExt(R.string.send_verify_code_success))
    }


    //判断是否可以登陆
    private fun isEnableLogin(): Boolean {
        // True only when username and verifyCode are non-empty and agreement is checked; a filled
        // number with an empty code gives false.
        return !(username.text.isNullOrEmpty() || verifyCode.text.isNullOrEmpty() || !agreement.isChecked)
    }


    //判断是否可以发送验证码
    private fun isEnableSend(): Boolean {
        return !username.text.isNullOrEmpty()
    }

    override fun onStop() {
        super.onStop()
        // Stops the verify button's countdown whenever the screen leaves the foreground.
        code.clearCountDown()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_null, R.anim.push_bottom_out)
    }

    override fun onDestroy() {
        // Drops bus subscriptions first, then detaches this activity as the span's click listener
        // and releases the span.
        Bus.unregister(this)
        super.onDestroy()
        textUrlSpan?.setUrlSpanClickListener(null)
        textUrlSpan = null
    }
}
