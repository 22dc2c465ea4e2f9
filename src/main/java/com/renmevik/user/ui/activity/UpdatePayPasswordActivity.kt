/*
 * Asks for the current payment password on a PayPwdView keypad, checks it through the presenter,
 * and on success opens SettingPaymentActivity in update mode. onInputFinish stores the entered
 * digits and enables confirm. Confirm sends them to the presenter, which answers through
 * checkPayPassword. Any SetPayPaswordEvent on the bus closes this screen, and the forget link
 * leads to VerificationPayPhoneNumActivity instead.
 */
package com.renmevik.user.ui.activity

import android.widget.Toast
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.widgets.PayPwdView
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.event.SetPayPaswordEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.UpdatePayPasswordPresenter
import com.renmevik.user.presenter.view.UpdatePayPasswordView
import kotlinx.android.synthetic.main.activity_update_pay_password.*
import org.jetbrains.anko.startActivity

class UpdatePayPasswordActivity : BaseMvpActivity<UpdatePayPasswordPresenter>(), PayPwdView.InputCallBack, UpdatePayPasswordView {

    private var payPassword: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_update_pay_password
    }

    override fun setupViews() {
        dialogTitle.text = getString(R.string.update_pay_password_lab)
        forget.onClick {
            startActivity<VerificationPayPhoneNumActivity>()
        }
        confirm.onClick {
            // The !! holds because confirm only becomes enabled in onInputFinish, which is also
            // where payPassword is set.
            mPresenter.checkPayPassword(payPassword!!)
        }
        payPwdView.setInputMethodView(inputMethodView)
        payPwdView.setInputCallBack(this)
        // Confirm starts disabled so that no press can reach the presenter before the keypad has
        // reported a finished input.
        confirm.isEnabled = false
        initEvent()
    }

    private fun initEvent() {
        // The subscription is registered against this activity, so Bus.unregister in onDestroy
        // drops it along with the screen.
        Bus.bus.ofType(SetPayPaswordEvent::class.java).subscribe {
            finish()
        }.registerInBus(this)
    }

    override fun onInputFinish(result: String) {
        confirm.isEnabled = true
        payPassword = result
    }

    // 验证支付密码
    override fun checkPayPassword(result: Boolean) {
        if (result) {
            RenmeVikApp.mHandler.postDelayed({
                // The same payPassword that passed the check is handed on to the update screen.
                SettingPaymentActivity.actionStartUpdate(this, payPassword)
            }, 100)
        } else {
            Toast.makeText(this, getStringExt(R.string.input_pay_password_error), Toast.LENGTH_SHORT).show()
        }
    }


    override fun initInjectComponent() {
        DaggerUserComponent
                .builder()
                .userModule(UserModule())
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        // Attach only after inject, because mPresenter is filled in by the injection.
        mPresenter.attachView(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

}
