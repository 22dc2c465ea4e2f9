/*
 * Presenter for the change-phone screen that runs three UserService calls and passes each Boolean
 * result to ChangePhoneView. verifyPhone and setVerifyCode return silently when checkNetWork
 * fails, then show loading and run the request through execute with the presenter's
 * lifecycleProvider. service is a lateinit field set by injection, so calling any method before
 * injection throws UninitializedPropertyAccessException.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.presenter.view.ChangePhoneView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class ChangePhonePresenter @Inject constructor()
    : BasePresenter<ChangePhoneView>() {
    @Inject
    lateinit var service: UserService

    fun verifyPhone(phonenum:String,code:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // The raw Boolean goes to the view, so deciding what false means is left to the screen.
        execute(service.verifyPhone(phonenum,code), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.verifyPhone(t)
            }
        }, lifecycleProvider)
    }

    fun setVerifyCode(phonenum:String,type:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(service.sendCode(phonenum,type), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.setVerifyCode(t)
            }
        }, lifecycleProvider)
    }

    /**
     * This call skips both the network check and the loading indicator and goes straight to
     * execute.
     */
    fun changePhone(oldPhoneNum:String,newPhoneNum:String,oldCode:String,newCode:String) {
        execute(service.changePhone(oldPhoneNum,newPhoneNum,oldCode,newCode), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.changePhone(t)
            }
        }, lifecycleProvider)
    }
}
