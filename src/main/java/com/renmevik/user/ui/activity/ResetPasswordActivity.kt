/*
 * Lets the user reset their login password with a mobile number, an SMS verification code and a
 * new password. Requests go to an injected ResetPasswordPresenter, and results come back through
 * the ResetPasswordView callbacks. onCreate first runs initView, which loads any stored mobile and
 * makes the submit button's enabling depend on the three fields. It then runs initEvent, which
 * attaches the click handlers. When a mobile is stored, that number is the one sent to the
 * presenter, and a successful reset posts LoginoutEvent on the bus and closes the screen.
 */
package com.renmevik.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.AppUtils
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.event.LoginoutEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.ResetPasswordPresenter
import com.renmevik.user.presenter.view.ResetPasswordView

import kotlinx.android.synthetic.main.activity_reset_password.*
import org.jetbrains.anko.toast

class ResetPasswordActivity : BaseMvpActivity<ResetPasswordPresenter>(), ResetPasswordView{

    override fun setLayoutId(): Int {
        return R.layout.activity_reset_password
    }

    override fun initInjectComponent() {
        DaggerUserComponent.builder()
                .userModule(UserModule())
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        // The presenter must hold this view before any request, since its results come back
        // through resetPasswordSuccess and getVerifyCodeSuccess.
        mPresenter.attachView(this)
    }

    /**
     * Set in initView before any handler can read it; an empty value means no number is stored, so
     * the typed one is used.
     */
    private lateinit var mobile: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        mobile = AppPrefsUtils.appPrefsUtils.getString("sp_user_mobile")
        // A stored mobile number is shown masked and cannot be edited
        if (mobile != ""){
            phone.isEnabled = false
            phone.setText(AppUtils.instance.replacePhoneWithAsterisk(mobile))
            code.isEnabled = true
        }
        // checkEnable passes only when all three fields hold text; with a stored mobile, the
        // masked text keeps the phone field non-empty.
        forgetBt.isEnable(phone){checkEnable()}
        forgetBt.isEnable(verifyCode){checkEnable()}
        forgetBt.isEnable(newPswd){checkEnable()}
    }

    private fun initEvent() {
        code.setOnVerifyBtnClick {
            if (TextUtils.isEmpty(phone.text)){
                Toast.makeText(this, getStringExt(R.string.input_phone_number), Toast.LENGTH_SHORT).show()
                // Returns false when no number has been entered, and true once the code request
                // has been sent.
                return@setOnVerifyBtnClick false
            }
            // The code is requested for the stored mobile when there is one, since the field text
            // is then the masked copy; otherwise the typed number is used.
            mPresenter.sendMsg(if (mobile != "") mobile else phone.text.toString(),"U")
            return@setOnVerifyBtnClick true
        }
        forgetBt.onClick {
            val pswd = newPswd.text.toString()
            mPresenter.resetPsd(pswd,verifyCode.text.toString(), if (mobile != "") mobile else phone.text.toString())
        }
        ivClosed.onClick {
            finish()
        }
        // Local to initEvent but kept between clicks by the closure, so the password starts hidden
        // and each click flips it.
        var isShowPass = false
        ivShowPassword.onClick {
            isShowPass = isShowPass.not()
            // HideReturnsTransformationMethod shows the typed characters, while
            // PasswordTransformationMethod masks them.
            if (isShowPass) newPswd.transformationMethod= HideReturnsTransformationMethod.getInstance()
            else newPswd.transformationMethod= PasswordTransformationMethod.getInstance()
            ivShowPassword.isSelected = isShowPass
        }
    }

    override fun resetPasswordSuccess() {
        toast("重置密码成功")
        // Tells other subscribers that the session should end now that the password has changed.
        Bus.send(LoginoutEvent())
        finish()
    }

    override fun getVerifyCodeSuccess() {
        toast("发送验证码成功")
    }

    private fun checkEnable() = phone.text.isNotEmpty() && verifyCode.text.isNotEmpty() && newPswd.text.isNotEmpty()

    override fun onDestroy() {
        super.onDestroy()
        // Stops the verification button's countdown when the screen is destroyed.
        code.clearCountDown()
    }

}
