/*
 * Presenter for the clone-account screen that offers three UserService calls: sending a code,
 * verifying a phone code and cloning the account. Each method returns early when checkNetWork
 * fails, shows loading, and runs its request through execute with lifecycleProvider. Only
 * verifyPhone passes its Boolean on to the view.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.presenter.view.CloneAccountView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class CloneAccountPresenter @Inject constructor()
    : BasePresenter<CloneAccountView>() {
    @Inject
    lateinit var service: UserService

    fun cloneAccount() {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // Any emission triggers commitCloneAccount, whether t is true or false.
        execute(service.cloneAccount(), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.commitCloneAccount()
            }
        }, lifecycleProvider)
    }

    fun verifyPhone(phonenum:String,code:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(service.verifyPhone(phonenum,code), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.verifyPhone(t)
            }
        }, lifecycleProvider)
    }

    fun sendMsg(phonenum:String,type:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // The view is asked to check authentication after the code request emits, and the Boolean
        // result is not read.
        execute(service.sendCode(phonenum,type),object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.checkAuthentication()
            }
        },lifecycleProvider)
    }
}
