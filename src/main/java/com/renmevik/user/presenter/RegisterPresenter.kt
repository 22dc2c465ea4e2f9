/*
 * Handles account registration and requesting a verification code for a phone number through the
 * injected UserService. Each call returns silently when checkNetWork() is false; otherwise it
 * subscribes through execute with lifecycleProvider and reports to the view from onNext.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.presenter.view.RegisterView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class RegisterPresenter @Inject constructor() : BasePresenter<RegisterView>(){
    @Inject
    lateinit var userService: UserService

    fun register(username: String, code: String, password: String, type: String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        userService.register(username, code, password, type)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        // Unlike the code request below, this handler runs BaseObserver's own
                        // onNext before passing the Boolean to the view.
                        super.onNext(t)
                        mView?.getRegisterResult(t)
                    }
                }, lifecycleProvider)
    }

    fun getVerifyCode(phone: String, type: String) {
        if (!checkNetWork()) {
            return
        }

        // No showLoading call precedes this request, unlike register above.
        userService.sendCode(phone, type)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        mView?.getVerifyCode()
                    }
                }, lifecycleProvider)
    }


}
