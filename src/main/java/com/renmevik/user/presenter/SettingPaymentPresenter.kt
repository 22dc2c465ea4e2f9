/*
 * Sets the payment password in one of two ways: with the old and new passwords, or with a phone
 * number, SMS code and new password. Both paths end in the same view callback,
 * getSettingPaymentResult, so the call alone does not tell the view which request produced the
 * result. Each method returns early without a network, shows loading, and subscribes through
 * execute with lifecycleProvider.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.presenter.view.SettingPaymentView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class SettingPaymentPresenter @Inject constructor() : BasePresenter<SettingPaymentView>() {
    @Inject
    lateinit var userService: UserService

    fun putOnVerification(oldPassword: String, password: String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        userService.putOnVerification(oldPassword, password)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        // BaseObserver's own onNext runs first, and then the Boolean is forwarded
                        // unchanged.
                        super.onNext(t)
                        mView?.getSettingPaymentResult(t)
                    }
                }, lifecycleProvider)
    }

    fun settingVerification(phonenum: String, checkcode: String, paypassword: String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        userService.settingPayPassword(phonenum, checkcode, paypassword)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        mView?.getSettingPaymentResult(t)
                    }
                }, lifecycleProvider)
    }

}
