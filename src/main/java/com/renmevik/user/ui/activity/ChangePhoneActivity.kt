/*
 * Lets a user replace their phone number: the caller supplies the old number and its verification
 * code through the intent, this screen collects a new number plus a code sent to it, and the
 * injected presenter performs the change. Results come back through the ChangePhoneView callbacks;
 * a successful change shows a message, posts a LoginoutEvent on the bus and closes the screen.
 * initInjectComponent injects the presenter and attaches this view, so it must run before
 * mPresenter is used.
 */
package com.renmevik.user.ui.activity

import android.app.Activity
import android.text.TextUtils
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.event.LoginoutEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.ChangePhonePresenter
import com.renmevik.user.presenter.view.ChangePhoneView
import kotlinx.android.synthetic.main.activity_verification_phone.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ChangePhoneActivity : BaseMvpActivity<ChangePhonePresenter>(), ChangePhoneView{

    companion object {
        /**
         * Intent extra keys shared by actionStart and setupViews; both must use the same strings.
         */
        const val oldPhoneLab = "oldPhone"
        const val oldCodeLab = "oldCode"

        fun actionStart(activity: Activity, oldPhone: String, oldCode: String) {
            activity.startActivity<ChangePhoneActivity>(oldPhoneLab to oldPhone, oldCodeLab to oldCode)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_verification_phone
    }

    override fun setupViews() {
        // Either extra is null if the caller did not supply it; both are replaced with empty
        // strings when the change is submitted.
        val oldPhone = intent.getStringExtra(oldPhoneLab)
        val oldCode = intent.getStringExtra(oldCodeLab)

        commit.text = getStringExt(R.string.change_phone_right)
        commit.onClick {
            if (TextUtils.isEmpty(username.text)) {
                toast(getStringExt(R.string.input_phone_number))
                return@onClick
            }
            if (TextUtils.isEmpty(verifyCode.text)) {
                toast(getStringExt(R.string.input_login_code))
                return@onClick
            }

            mPresenter.changePhone(
                    oldPhoneNum = oldPhone ?: "",
                    newPhoneNum = username.text.toString(),
                    oldCode = oldCode ?: "",
                    newCode = verifyCode.text.toString())
        }

        // Returns false when the number is empty or fails the mobile-number check, and true only
        // after a code has been requested for the new number.
        code.setOnVerifyBtnClick {
            val phone = username.text.toString()
            if (TextUtils.isEmpty(phone)) {
                toast(getStringExt(R.string.input_phone_number))
                return@setOnVerifyBtnClick false
            }
            if (!AppUtils.instance.isMobileNO(phone)) {
                myToast(getStringExt(R.string.input_right_phone_number))
                return@setOnVerifyBtnClick false
            }
            mPresenter.setVerifyCode(phone, "B")
            return@setOnVerifyBtnClick true
        }

        // The enable conditions come from the watched fields: sending a code needs a number, and
        // submitting needs both a number and a code.
        code.isEnable(username) { checkSendCode() }

        commit.isEnable(username) { checkBind() }
        commit.isEnable(verifyCode) { checkBind() }

    }

    private fun checkSendCode(): Boolean {
        return username.text.isNotEmpty()
    }

    private fun checkBind(): Boolean {
        return username.text.isNotEmpty() && verifyCode.text.isNotEmpty()
    }


    override fun setVerifyCode(t: Boolean) {
        myToast(getStringExt(R.string.send_verify_code_success))
    }

    override fun verifyPhone(t: Boolean) {

    }

    override fun changePhone(t: Boolean) {
        myToast(getStringExt(R.string.change_phone_success))
        Bus.send(LoginoutEvent())
        finish()
    }

    override fun initInjectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(activityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the code button's countdown when the screen is destroyed.
        code.clearCountDown()
    }
}
