/*
 * Screen where the user confirms a phone number with an SMS code and then asks for the account to
 * be cloned. Clicks are checked locally and sent to the injected CloneAccountPresenter, which
 * answers through the CloneAccountView callbacks below. The chain runs from a commit click to
 * presenter.verifyPhone, then the verifyPhone callback, then presenter.cloneAccount, and ends in
 * commitCloneAccount. That last step stores null user info and broadcasts a LoginoutEvent.
 */
package com.renmevik.user.ui.activity

import android.content.Context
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
import com.renmevik.user.event.LoginoutEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.CloneAccountPresenter
import com.renmevik.user.presenter.view.CloneAccountView
import com.renmevik.user.utils.UserPrefsUtils

import kotlinx.android.synthetic.main.activity_clone_account.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class CloneAccountActivity : BaseMvpActivity<CloneAccountPresenter>(),
    CloneAccountView {
    override fun setLayoutId(): Int = R.layout.activity_clone_account

    companion object {
        fun actionStart(context: Context) {
            context.startActivity<CloneAccountActivity>()
        }
    }

    override fun initInjectComponent() {
        DaggerUserComponent.builder().activityComponent(activityComponent)
            .userModule(UserModule()).build()
            .inject(this)
        // Must follow inject(this), because mPresenter is supplied by that injection and would not
        // be available before it.
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    private fun initEvent() {
        commit.onClick {
            if(TextUtils.isEmpty(username.text)){
                toast(getStringExt(R.string.input_phone_number))
                return@onClick
            }
            if(TextUtils.isEmpty(verifyCode.text)){
                toast(getStringExt(R.string.input_login_code))
                return@onClick
            }
            // Reached only when both fields are non-empty. Unlike the send-code path, the phone
            // format is not checked here.
            mPresenter.verifyPhone(username.text.toString(),verifyCode.text.toString())
        }

        code.setOnVerifyBtnClick {
            val phone= username.text.toString()
            // An empty number is rejected first, so isMobileNO only ever sees non-empty text.
            if (TextUtils.isEmpty(phone)) {
                toast(getStringExt(R.string.input_phone_number))
                return@setOnVerifyBtnClick false
            } else if (!AppUtils.instance.isMobileNO(phone)) {
                myToast(getStringExt(R.string.input_right_phone_number))
                return@setOnVerifyBtnClick false
            } else {
                // The fixed second argument is passed through unchanged. The lambda then returns
                // true, while both rejection branches return false.
                mPresenter.sendMsg(phone, "B")
            }
            return@setOnVerifyBtnClick true
        }

        // The code button is tied to the username field alone. The commit button is tied to both
        // fields, and each one re-evaluates checkBind, which needs both to be non-empty.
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

    override fun checkAuthentication() {
        myToast(getStringExt(R.string.send_verify_code_success))
    }

    override fun verifyPhone(result: Boolean) {
        // Called by the presenter once its verifyPhone request finishes. It moves straight on to
        // the clone request.
        mPresenter.cloneAccount()
    }

    override fun commitCloneAccount() {
        toast(getStringExt(R.string.clone_account_success))
        // Stores null user info, then posts a LoginoutEvent on the Bus for any subscribers to
        // react to.
        UserPrefsUtils.userPrefsUtils.putUserInfo(null)
        Bus.send(LoginoutEvent())
    }
}
