/*
 * Runs a login screen driven by phone number and verification code, with the presenter doing the
 * work and answering through LoginPhoneView callbacks. Tapping login calls the presenter's
 * checkRegister; its answer returns through this fragment's checkRegister, which calls startLogin.
 * The login result then reaches getLoginResult. The input fields and the agreement checkbox decide
 * whether the buttons are enabled, and the agreement text doubles as a link to registration.
 */
package com.renmevik.user.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseMvpFragment
import com.renmevik.base.utils.CustomTextUrlSpan
import com.renmevik.base.widgets.VerifyButton
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.bean.User
import com.renmevik.user.event.LoginEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.LoginPhonePresenter
import com.renmevik.user.presenter.view.LoginPhoneView
import com.renmevik.user.ui.activity.LoginActivity
import com.renmevik.user.ui.activity.PersonPerfectInformationActivity
import com.renmevik.user.ui.activity.RegisterActivity
import com.renmevik.user.utils.UserPrefsUtils

import kotlinx.android.synthetic.main.fragment_login_phone.*

import org.jetbrains.anko.startActivity

class LoginPhoneFragment : BaseMvpFragment<LoginPhonePresenter>(), View.OnClickListener, LoginPhoneView,
        CustomTextUrlSpan.OnCustomTextUrlSpanClickListener {
    override fun setLayoutId() = R.layout.fragment_login_phone

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        // Gray leading text, red clickable agreement link for characters 28..36
        val span = SpannableStringBuilder(agreement.text.toString())
        // The agreement text must be at least 36 characters long, or these setSpan calls throw
        // IndexOutOfBoundsException.
        span.setSpan(ForegroundColorSpan(getColorExt(context!!, R.color.common_text_gray)), 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(getColorExt(context!!, R.color.common_text_red)), 28, 36, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(CustomTextUrlSpan("", this), 28, 36, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the clickable span never receives taps, so onUrlSpanClick
        // would not fire.
        agreement.movementMethod = LinkMovementMethod.getInstance()
        agreement.text = span
    }


    private fun initEvent() {
        code.isEnable(username) {
            isEnableSend()
        }
        loginBt.isEnable(username) {
            isEnableLogin()
        }
        // Login needs both text fields watched, because either one emptying must disable it again.
        loginBt.isEnable(verifyCode) {
            isEnableLogin()
        }
        loginBt.onClick(this)
        code.setOnVerifyBtnClick(object : VerifyButton.OnVerifyBtnClick {
            override fun onClick(): Boolean {
                mPresenter.startVerifyCode(username.text.toString())
                return true
            }

        })

        // The text watchers above do not see the checkbox, so toggling it re-evaluates the login
        // condition here.
        agreement.setOnCheckedChangeListener { _, _ ->
            loginBt.isEnabled = isEnableLogin()
        }
    }

    override fun checkRegister(t: Boolean) {
        // When t is true, startLogin gets an empty second argument. Otherwise the username is
        // passed there as well.
        if (t) mPresenter.startLogin(username.text.toString(), "", verifyCode.text.toString())
        else mPresenter.startLogin(username.text.toString(), username.text.toString(),
                verifyCode.text.toString())
    }

    override fun initInjectComponent() {
        // Injection has to run before attachView, since mPresenter is only assigned by
        // inject(this).
        DaggerUserComponent.builder().activityComponent(activityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.headBar -> requireActivity().startActivity<LoginActivity>()
            R.id.loginBt -> mPresenter.checkRegister(username.text.toString())
            R.id.rightLinearLayout -> requireActivity().startActivity<LoginActivity>()
        }
    }

    override fun getLoginResult(result: User) {
        UserPrefsUtils.getUserPrefsUtils().putUserInfo(result)
        // The user is stored before branching. A returning user triggers a LoginEvent on the bus,
        // and a first login opens PersonPerfectInformationActivity with the same user.
        if (!result.isfirstlogin) Bus.send(LoginEvent())
        else PersonPerfectInformationActivity.actionStart(activity!!, result)
    }

    override fun getVerifyBtnCode() {
        Toast.makeText(requireActivity(), context!!.getStringExt(R.string.send_verify_code_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true only when both fields are non-empty and the agreement is checked.
     */
    private fun isEnableLogin() =
            !username.text.isNullOrEmpty() && !verifyCode.text.isNullOrEmpty() && agreement.isChecked

    private fun isEnableSend(): Boolean {
        return !username.text.isNullOrEmpty()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the verify button's countdown here keeps it from running while the fragment is
        // not visible.
        code.clearCountDown()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The url argument is ignored, and any click on the agreement link opens RegisterActivity.
     */
    override fun onUrlSpanClick(url: String?) {
        requireActivity().startActivity<RegisterActivity>()
    }
}
