/*
 * Presenter for password reset. sendMsg requests a code for a phone number, and resetPsd submits a
 * new password together with a check code and the phone number. Neither method checks the network
 * or shows loading. Both call only the view's success callback from onNext and never read the
 * Boolean.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.presenter.view.ForgetView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class ForgetPresenter @Inject constructor()
    : BasePresenter<ForgetView>() {
    @Inject
    lateinit var service: UserService

    fun resetPsd(password: String,checkcode: String,phonenum: String) {
        execute(service.forgetPassword(password,checkcode,phonenum), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.resetPasswordSuccess()
            }
        }, lifecycleProvider)
    }

    fun sendMsg(phonenum: String,type: String) {
        execute(service.sendCode(phonenum,type), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                    mView?.getVerifyCodeSuccess()
            }
        }, lifecycleProvider)
    }
}
