/*
 * Checks the currently bound mobile number with an SMS code before it can be changed. onCreate
 * calls initView, which reads the number from prefs, shows it masked in a read-only field and
 * wires commit and the listeners. The code button validates the number before asking the presenter
 * for a "J" code. The presenter's verifyPhone callback opens ChangePhoneActivity with the number
 * and code after 300 ms. A LoginoutEvent closes the screen, and onDestroy unregisters from the bus
 * and clears the button's countdown.
 */
package com.renmevik.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.AppUtils
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.event.LoginoutEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.ChangePhonePresenter
import com.renmevik.user.presenter.view.ChangePhoneView
import kotlinx.android.synthetic.main.activity_verification_phone.*

/**
 * 绑定手机验证
 */
@Route(path = "/user/VerificationPhoneNumActivity")
class VerificationPhoneNumActivity : BaseMvpActivity<ChangePhonePresenter>(), ChangePhoneView {

    private lateinit var phoneNumber: String

    override fun setLayoutId(): Int {
        return R.layout.activity_verification_phone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are touched only after super.onCreate has run.
        initView()
    }

    fun initView() {
        // The "" default means a missing stored number becomes empty, which the code button
        // rejects before any request.
        phoneNumber = AppPrefsUtils.appPrefsUtils.getString("sp_user_mobile", "")
        username.setText(AppUtils.instance.replacePhoneWithAsterisk(phoneNumber))
        // The number comes only from prefs, so the field is shown but cannot be edited.
        username.isEnabled = false
        code.isEnabled = true
        initData()
        initEvent()
    }

    private fun initEvent() {
        commit.onClick {
            val verifyStr = verifyCode.text.toString()
            mPresenter.verifyPhone(phoneNumber, verifyStr)
        }
        code.setOnVerifyBtnClick {
            // The boolean returned tells the button whether a code request was made. An empty
            // number shows a toast and returns false; a number failing isMobileNO does the same
            // with a different message.
            if (TextUtils.isEmpty(phoneNumber)) {
                getStringExt(R.string.input_phone_number).toast()
                return@setOnVerifyBtnClick false
            }

            if (!AppUtils.instance.isMobileNO(phoneNumber)) {
                getStringExt(R.string.input_right_phone_number).toast()
                return@setOnVerifyBtnClick false
            }
            mPresenter.setVerifyCode(phoneNumber, "J")
            return@setOnVerifyBtnClick true
        }
        Bus.bus.ofType(LoginoutEvent::class.java).subscribe {
            finish()
        }.registerInBus(this)
    }


    private fun initData() {
        commit.isEnable(verifyCode) { checkBtnEnable() }
    }

    private fun checkBtnEnable(): Boolean {
        // Both the code field and the displayed number must be non-empty, so a blank username
        // keeps commit disabled whatever code is typed.
        return !(verifyCode.text.isNullOrEmpty() || username.text.isNullOrEmpty())
    }

    override fun setVerifyCode(t: Boolean) {
        getStringExt(R.string.send_verify_code_success).toast()
    }

    override fun verifyPhone(t: Boolean) {
        RenmeVikApp.mHandler.postDelayed({
            // The code is read again from the field at launch time, 300 ms after the callback.
            ChangePhoneActivity.actionStart(this, phoneNumber, verifyCode.text.toString())
        }, 300)
    }

    override fun changePhone(t: Boolean) {
    }

    override fun initInjectComponent() {
        // 初始化Componet
        DaggerUserComponent
                .builder()
                .activityComponent(activityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
        // Stops the verify button's countdown so it does not keep running after the screen is
        // gone.
        code.clearCountDown()
    }

}
