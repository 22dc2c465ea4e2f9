/*
 * Checks the user's stored mobile number with an SMS code before the payment password is set
 * again. setupViews reads the number from prefs, ties commit to the code field and wires the
 * listeners. The code button asks the presenter to send a "U" code, and commit sends the number
 * plus the typed code. The presenter's verifyPhone callback opens SettingPaymentActivity in
 * setting mode with both values. A SetPayPaswordEvent closes the screen.
 */
package com.renmevik.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.event.SetPayPaswordEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.ChangePhonePresenter
import com.renmevik.user.presenter.view.ChangePhoneView
import kotlinx.android.synthetic.main.activity_verification_pay_phone.*

@Route(path = "/user/VerificationPayPhoneNumActivity")
class VerificationPayPhoneNumActivity : BaseMvpActivity<ChangePhonePresenter>(), ChangePhoneView {

    // Assigned in setupViews before initEvent registers the listeners that read it.
    private lateinit var phone: String

    override fun setLayoutId(): Int {
        return R.layout.activity_verification_pay_phone
    }

    override fun setupViews() {

        // Commit's enabled state follows checkEnable, evaluated against verifyCode.
        commit.isEnable(verifyCode) { checkEnable() }
        phone = AppPrefsUtils.appPrefsUtils.getString("sp_user_mobile")
        initEvent()
    }

    private fun initEvent() {
        code.onClick {
            mPresenter.setVerifyCode(phone, "U")
        }
        commit.onClick {
            mPresenter.verifyPhone(phone, verifyCode.text.toString())
        }
        Bus.bus.ofType(SetPayPaswordEvent::class.java).subscribe {
            finish()
        }.registerInBus(this)
    }

    override fun setVerifyCode(t: Boolean) {
    }

    // The flag t is not read, so any report from the presenter opens the setting screen. The code
    // is read from the field when the delayed block runs, 300 ms later.
    override fun verifyPhone(t: Boolean) {
        RenmeVikApp.mHandler.postDelayed({
            SettingPaymentActivity.actionStartSetting(this, phone, verifyCode.text.toString())
        }, 300)
    }

    override fun changePhone(t: Boolean) {
    }

    private fun checkEnable(): Boolean {
        // Any non-empty text counts, e.g. a single "1" enables commit; length and format are not
        // checked here.
        return !(verifyCode.text.isNullOrEmpty())
    }

    override fun initInjectComponent() {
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
    }
}
