/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then types the code
 * and a new password and submits. Each button's enabled state is driven by predicates over the
 * input fields, so the submit handler itself does no checks. Requests go to the injected
 * ForgetPresenter, which reports back through resetPasswordSuccess (toast and close) or
 * getVerifyCodeSuccess (toast only). A local flag switches the new-password field between masked
 * and plain text, and the code widget's countdown is cleared in onDestroy.
 */
package com.renmevik.user.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.user.R
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.ForgetPresenter
import com.renmevik.user.presenter.view.ForgetView

import kotlinx.android.synthetic.main.activity_forget.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 忘记密码
 **/
class ForgetActivity : BaseMvpActivity<ForgetPresenter>(), ForgetView {
    override fun initInjectComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .userModule(UserModule())
            .build()
            .inject(this)
        // Must run after inject(this), which is what supplies mPresenter.
        mPresenter.attachView(this)
    }

    override fun setLayoutId(): Int = R.layout.activity_forget
    companion object {
        fun actionStart(activity: Activity) {
            activity.startActivity<ForgetActivity>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        // Starts disabled because all three fields are empty at creation. The predicates below
        // then update it as each field changes.
        forgetBt.setEnabled(false)
        forgetBt.isEnable(phone) { checkLoginEnable() }
        forgetBt.isEnable(verifyCode) { checkLoginEnable() }
        forgetBt.isEnable(newPswd) { checkLoginEnable() }
        code.isEnable(phone) { checkVerifyEnable() }
    }

    private fun checkLoginEnable(): Boolean {
        return !TextUtils.isEmpty(phone.text) && !TextUtils.isEmpty(verifyCode.text) && !TextUtils.isEmpty(
            newPswd.text
        )
    }

    private fun checkVerifyEnable(): Boolean {
        return !TextUtils.isEmpty(phone.text)
    }

    private fun initEvent() {
        forgetBt.setOnClickListener {
            val mobile = phone.text.toString()
            val pwd = newPswd.text.toString()
            // The presenter receives password, code and phone in that order. No empty check is
            // done here, because the button's enabled state is expected to cover that.
            mPresenter.resetPsd(pwd, verifyCode.text.toString(), mobile)
        }
        code.setOnVerifyBtnClick {
            // Only emptiness is checked on this path. There is no format check on the phone
            // number.
            if (TextUtils.isEmpty(phone.text)) {
                toast(getStringExt(R.string.input_phone_number))
                return@setOnVerifyBtnClick false
            } else {
                mPresenter.sendMsg(phone.text.toString(), "U")
            }
            return@setOnVerifyBtnClick true
        }
        ivClosed.onClick { finish() }
        // The flag is captured by the click lambda and lives as long as the listener, starting as
        // masked (false).
        var isShowPsd = false
        ivShowPassword.onClick {
            isShowPsd = !isShowPsd
             if(isShowPsd) {
                // When isShowPsd is true, HideReturnsTransformationMethod shows the text in the
                // clear. Otherwise PasswordTransformationMethod masks it again.
                newPswd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                newPswd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // The selected state mirrors the flag, so the icon's selector can show the current
            // mode.
            ivShowPassword.isSelected = isShowPsd
        }
    }

    override fun resetPasswordSuccess() {
        toast(getStringExt(R.string.reset_password_success))
        finish()
    }

    override fun getVerifyCodeSuccess() {
        toast(getStringExt(R.string.send_verify_code_success))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the code widget's countdown when the screen is destroyed.
        code.clearCountDown()
    }
}
