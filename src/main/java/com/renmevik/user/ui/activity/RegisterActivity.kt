/*
 * Collects a phone number, an SMS verification code and a password, and leaves sending the code
 * and registering to RegisterPresenter, which reports back through the getVerifyCode and
 * getRegisterResult callbacks. initInjectComponent builds the user component, injects mPresenter
 * and attaches this view. onCreate then wires the input watchers and click handlers. On success
 * the screen posts a RegisterEvent on the bus and closes itself, and onDestroy clears the code
 * button's countdown.
 */
package com.renmevik.user.ui.activity

import android.os.Bundle
import android.text.TextUtils

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.event.RegisterEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.RegisterPresenter
import com.renmevik.user.presenter.view.RegisterView

import kotlinx.android.synthetic.main.activity_register.*

/**
 * 注册：手机号 + 短信验证码（类型 "L"）+ 登录密码
 */
class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), RegisterView {
    override fun setLayoutId(): Int = R.layout.activity_register

    override fun initInjectComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .userModule(UserModule())
            .build()
            .inject(this)
        // mPresenter is set by the inject call above, so attaching the view must come after it.
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        // The button starts disabled so it cannot be pressed before any input arrives.
        registerBt.isEnabled = false
        registerBt.isEnable(phone) { checkRegisterEnable() }
        registerBt.isEnable(verifyCode) { checkRegisterEnable() }
        registerBt.isEnable(password) { checkRegisterEnable() }
    }

    // Checks only that all three fields are non-empty. The phone format is checked later, when the
    // buttons are clicked.
    private fun checkRegisterEnable(): Boolean {
        return !TextUtils.isEmpty(phone.text) && !TextUtils.isEmpty(verifyCode.text) && !TextUtils.isEmpty(password.text)
    }

    private fun initEvent() {
        // The Boolean returned reports whether a code was requested. It is false when isMobileNO
        // rejects the phone text, and true once the presenter has been asked.
        code.setOnVerifyBtnClick {
            if (!AppUtils.instance.isMobileNO(phone.text.toString())) {
                getStringExt(R.string.input_right_phone_number).toast()
                return@setOnVerifyBtnClick false
            }
            mPresenter.getVerifyCode(phone.text.toString(), "L")
            return@setOnVerifyBtnClick true
        }
        registerBt.onClick {
            // The phone is checked again on submit because the button is enabled for any non-empty
            // phone text.
            if (!AppUtils.instance.isMobileNO(phone.text.toString())) {
                getStringExt(R.string.input_right_phone_number).toast()
                return@onClick
            }
            mPresenter.register(phone.text.toString(), verifyCode.text.toString(), password.text.toString(), "1")
        }
        ivClosed.onClick { finish() }
    }

    override fun getVerifyCode() {
        getStringExt(R.string.send_verify_code_success).toast()
    }

    // Shows the success message, sends a new RegisterEvent to bus subscribers, and only then
    // closes this screen.
    override fun getRegisterResult(result: Boolean) {
        getStringExt(R.string.user_register_success).toast()
        Bus.send(RegisterEvent())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        code.clearCountDown()
    }
}
