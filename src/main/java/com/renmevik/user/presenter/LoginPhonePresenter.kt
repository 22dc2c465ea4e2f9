/*
 * Presenter for code-based login. Each method returns early when checkNetWork fails, shows
 * loading, and runs its UserService request through execute with lifecycleProvider. startLogin
 * forwards the returned User to getLoginResult, checkRegister forwards its Boolean unchanged, and
 * startVerifyCode tells the view once the code request emits.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.bean.User
import com.renmevik.user.presenter.view.LoginPhoneView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class LoginPhonePresenter @Inject constructor()
    : BasePresenter<LoginPhoneView>() {
    @Inject
    lateinit var userService: UserService

    fun startLogin(username:String,phonenum:String,code:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // onNext calls super.onNext before handing the User to the view, so the base observer's
        // handling runs first. The Boolean callbacks in this class skip that call.
        execute(userService.loginCode(username, phonenum,code,"0"), object : BaseObserver<User>(mView) {
            override fun onNext(t: User) {
                super.onNext(t)
                mView?.getLoginResult(t)
            }
        }, lifecycleProvider)
    }

    fun startVerifyCode(phone:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // The code type is fixed to "L" here rather than taken from the caller, and the Boolean
        // result is ignored.
        execute(userService.sendCode(phone,"L"), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                    mView?.getVerifyBtnCode()
            }
        }, lifecycleProvider)
    }

    fun checkRegister(username:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(userService.checkRegister(username), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView?.checkRegister(t)
            }
        }, lifecycleProvider)
    }

}
