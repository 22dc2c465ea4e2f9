/*
 * Runs the phone-number and password login screen and hands login results to the rest of the app
 * over the event bus. onCreate builds the agreement link, then ties the login button's enabled
 * state to the inputs, then wires the clicks and the bus subscription. The presenter reports back
 * through getLoginResult and checkRegister. A LoginEvent, sent after a login or when the screen is
 * closed, makes every subscribed screen, this one included, save any stored user and finish.
 */
package com.renmevik.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.base.utils.CustomTextUrlSpan
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.ui.WebViewClientActivity
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.bean.User
import com.renmevik.user.event.LoginEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.LoginPresenter
import com.renmevik.user.presenter.view.LoginView
import com.renmevik.user.utils.UserPrefsUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.startActivity

/**
 * 账号密码登录界面
 */
@Route(path = "/user/LoginActivity")
class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView, View.OnClickListener, CustomTextUrlSpan.OnCustomTextUrlSpanClickListener {
    /**
     * The when has no branches, so this listener does nothing; all clicks are handled by the
     * lambdas set up in initEvent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    private var isExitLogin: Boolean = false
    /**
     * Holds the last successful login result so the LoginEvent subscriber can save it. It stays
     * null if the screen is closed without logging in.
     */
    private var user: User? = null
    /**
     * Kept as a field so onDestroy can detach this activity as the span's click listener.
     */
    private var customTextUrlSpan: CustomTextUrlSpan? = null
    override fun setLayoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        val spannableString = SpannableStringBuilder(agreement.text.toString())
        // Characters 0 to 28 of the agreement text are gray. Characters 28 to 36 get both a red
        // color and a clickable span that opens the service URL.
        spannableString.setSpan(ForegroundColorSpan(getColorExt(R.color.common_text_gray)), 0, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(getColorExt(R.color.common_text_red)), 28, 36, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        customTextUrlSpan = CustomTextUrlSpan(WebProviderUrl.WEB_USER_SERVICE_URL, this)
        spannableString.setSpan(customTextUrlSpan, 28, 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not send touches to the clickable span.
        agreement.movementMethod = LinkMovementMethod.getInstance()
        agreement.text = spannableString
    }

    private fun initData() {
        loginBt.isEnabled = false
        // Each field change recomputes checkLoginEnable.
        loginBt.isEnable(username) { checkLoginEnable() }
        loginBt.isEnable(password) { checkLoginEnable() }

        // Ticking or unticking the agreement also recomputes the state, so all three inputs are
        // needed to enable the button.
        agreement.setOnCheckedChangeListener { _, _ ->
            loginBt.isEnabled = checkLoginEnable()
        }
    }

    private fun initEvent() {
        loginBt.setOnClickListener {
            // The phone format is checked on the client first, and the presenter is called only
            // when the check passes.
            if (!AppUtils.instance.isMobileNO(username.text.toString())) {
                getStringExt(R.string.input_right_phone_number).toast()
                return@setOnClickListener
            } else {
                mPresenter.startLogin(username.text.toString(), password.text.toString(), "1")
            }
        }
        forgetBt.onClick({ ForgetActivity.actionStart(this) })
        tvChangeLoginType.onClick {
            LoginPhoneActivity.actionStart(this)
        }
        ivClosed.onClick {
            isExitLogin = true
            Bus.send(LoginEvent())
            finish()
        }
        Bus.bus.ofType(LoginEvent::class.java).subscribe { _ ->
            user?.let {
                //用户信息持久化
                UserPrefsUtils.userPrefsUtils.putUserInfo(it)
            }
            finish()
        }.registerInBus(this)
    }

    /**
     * Returns true only when both fields are non-empty and the agreement is checked; an empty
     * field gives false whatever the checkbox says.
     */
    private fun checkLoginEnable(): Boolean = if (!username.text.isNullOrEmpty() && !(password.text.isNullOrEmpty())) {
        agreement.isChecked
    } else {
        false
    }

    override fun onUrlSpanClick(url: String?) {
        WebViewClientActivity.actionStart(this, url!!, "")
    }


    /**
     * Every finish, including the one from the bus subscriber, plays the bottom slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_null, R.anim.push_bottom_out)
    }

    override fun getLoginResult(result: User) {
        //登录成功
        user = result
        // Returning users trigger the save-and-finish path. First-time users go to the profile
        // screen instead, and this activity stays open with the user stored.
        if (!result.isfirstlogin) {
            Bus.send(LoginEvent())
        } else {
            PersonPerfectInformationActivity.actionStart(this, result)
        }
    }

    override fun checkRegister(isRegister: Boolean) {
        if (isRegister) {
            // If the account is registered, login is retried with the current field values.
            mPresenter.startLogin(username.text.toString(), password.text.toString(), "1")
        } else {
            val toast: Toast = Toast.makeText(this, resources.getString(R.string.no_login_register), Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Injection must come before attachView, because mPresenter is assigned by inject.
     */
    override fun initInjectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(activityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        fun actionStart(activity: Activity) {
            activity.startActivity<LoginActivity>()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
    }

    override fun onDestroy() {
        Bus.unregister(this)
        super.onDestroy()
        // Clearing the listener stops the span from keeping a reference to this destroyed
        // activity.
        customTextUrlSpan?.setUrlSpanClickListener(null)
        customTextUrlSpan = null
    }
}
