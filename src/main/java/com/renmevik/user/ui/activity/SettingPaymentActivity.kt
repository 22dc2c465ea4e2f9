/*
 * Collects a payment password twice on a PayPwdView and, when both entries match, asks an injected
 * SettingPaymentPresenter to change it or to set it. Changing uses the old password, and setting
 * uses a phone number and a verification code. Each launch helper records the mode both in the
 * shared companion type and as a "type" extra, and initData reads the extra back with type as the
 * fallback. onInputFinish drives the two-step entry, and the confirm button compares the two
 * strings. A true result from the presenter shows a toast, posts SetPayPaswordEvent and finishes;
 * a false result leaves the screen as it is.
 */
package com.renmevik.user.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.widgets.PayPwdView
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.event.SetPayPaswordEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.SettingPaymentPresenter
import com.renmevik.user.presenter.view.SettingPaymentView

import kotlinx.android.synthetic.main.activity_setting_payment.*

import org.jetbrains.anko.startActivity

class SettingPaymentActivity : BaseMvpActivity<SettingPaymentPresenter>(), PayPwdView.InputCallBack, SettingPaymentView {

    companion object {
        const val  model = "model"
        // 0: change the payment password, 1: set a new one with phone and code
        var type=0
        /**
         * type is shared in the companion; each launch also carries its mode as an extra, which
         * the instance reads back when it starts.
         */
        fun actionStartSetting(activity: Activity, phonenum :String?, checkcode :String? )
        {
            type = 1
            activity.startActivity<SettingPaymentActivity>("phone" to phonenum, "code" to checkcode, "type" to 1)
        }
        fun actionStartUpdate(activity: Activity, oldPassword :String? )
        {
            type = 0
            activity.startActivity<SettingPaymentActivity>("old" to oldPassword, "type" to 0)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_setting_payment
    }

    override fun initInjectComponent() {
        DaggerUserComponent.builder().activityComponent(activityComponent).userModule(UserModule()).build()
                .inject(this)
        // Results come back through getSettingPaymentResult, so the view is set before any
        // presenter call.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    /**
     * True while the first entry is awaited; onInputFinish clears it and the mismatch branch sets
     * it again.
     */
    private var isFirstInput = true
    private var firstPswd: String = ""
    private var secondPswd: String = ""
     private var phone :String? = null
    private var code :String? = null
    private var oldPassword :String? = null
    fun initView() {
        initData()
        initEvent()
    }

    private fun initData() {
        // Falls back to the companion value when the extra is missing, and stores the result in
        // that shared value for later launches.
        type = intent.getIntExtra("type", type)
        if(type == 0) oldPassword = intent.getStringExtra("old")
        else
        {
            phone = intent.getStringExtra("phone")
            code = intent.getStringExtra("code")
        }
        // Ties the password field to the on-screen keypad view.
        payPwdView.setInputMethodView(inputMethodView)
    }

    private fun initEvent() {
        payPwdView.setInputCallBack(this)

        confirm.onClick {
             // Example: entering 123456 and then 123465 gives two different strings, so the flow
             // restarts from the first step; equal entries go to the presenter.
             if(firstPswd!=secondPswd)
             {
                 Toast.makeText(this, this.resources.getString(R.string.setting_payment_input_error), Toast.LENGTH_SHORT).show()
                 isFirstInput = true
                 confirm.visibility = View.GONE
                 dialogTitle.text = this@SettingPaymentActivity.resources.getString(R.string.input_pay_password_1)
                 payPwdView.clearResult()
             }
            else
             {
                 // Mode 1 needs both the phone and code extras, and mode 0 needs the old password,
                 // since the !! operators throw on null.
                 if(type == 1)mPresenter.settingVerification(phone!!, code!!, secondPswd)
                 else mPresenter.putOnVerification(oldPassword!!,secondPswd)
            }
        }
    }


    override fun onInputFinish(result: String) {
       if(isFirstInput)
       {
            firstPswd = result
           isFirstInput = false
           payPwdView.clearResult()
           confirm.visibility = View.VISIBLE
           dialogTitle.text = this@SettingPaymentActivity.resources.getString(R.string.input_pay_password_2)
       }
        else
       {
           // Any further entry before confirm replaces this value; firstPswd stays fixed until a
           // mismatch resets the flow.
           secondPswd = result
       }
    }

    override fun getSettingPaymentResult(result:Boolean) {
           if(result)
    {
        if(type == 1) Toast.makeText(this,"设置支付密码成功", Toast.LENGTH_SHORT).show()
        else Toast.makeText(this,"修改支付密码成功", Toast.LENGTH_SHORT).show()
        Bus.send(SetPayPaswordEvent())
        finish()
    }
    }
}
