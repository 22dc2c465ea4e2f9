/*
 * Presenter for password login and registration checks. Both methods return early when
 * checkNetWork fails, show loading, and then run the UserService request through execute with
 * lifecycleProvider. startLogin passes the User from userService.login to getLoginResult after
 * super.onNext. checkRegister hands its Boolean to the view unchanged.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.bean.User
import com.renmevik.user.presenter.view.LoginView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class LoginPresenter @Inject constructor()
    : BasePresenter<LoginView>() {
    @Inject
    lateinit var userService: UserService

    /**
     * logintype is passed through to userService.login without any checking here.
     */
    fun startLogin(phone:String,password:String,logintype:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(userService.login(phone, password,logintype), object : BaseObserver<User>(mView) {
            override fun onNext(t: User) {
                super.onNext(t)
                mView?.getLoginResult(t)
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
