/*
 * Resets a password using a phone number and SMS code, and requests an SMS code for a phone
 * number. Both methods return early when checkNetWork() is false, show loading, and subscribe a
 * BaseObserver through execute bound to lifecycleProvider.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.presenter.view.ResetPasswordView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class ResetPasswordPresenter @Inject constructor() : BasePresenter<ResetPasswordView>(){
    @Inject
    lateinit var service: UserService

    /**
     * 重置密码
     */
    fun resetPsd(password:String,checkcode:String,phonenum:String){
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // Arguments go to resetPassword in the order password, code, phone, whereas sendCode below
        // takes the phone number first.
        service.resetPassword(password,checkcode,phonenum)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        // The emitted Boolean is ignored, so any onNext is reported as a
                        // successful reset.
                        mView?.resetPasswordSuccess()
                    }
                }, lifecycleProvider)
    }

    //获取短信
    fun sendMsg(phonenum:String,type:String){
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        service.sendCode(phonenum,type)
                .execute(object :BaseObserver<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView?.getVerifyCodeSuccess()
                    }
                },lifecycleProvider)
    }
}
