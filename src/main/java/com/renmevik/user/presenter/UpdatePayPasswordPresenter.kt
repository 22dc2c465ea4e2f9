/*
 * Checks an entered payment password through UserService and reports the outcome to the view. It
 * returns early without a network, shows loading, and subscribes through execute with
 * lifecycleProvider.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.bean.PayPassword
import com.renmevik.user.presenter.view.UpdatePayPasswordView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class UpdatePayPasswordPresenter @Inject constructor() : BasePresenter<UpdatePayPasswordView>() {
    @Inject
    lateinit var userService: UserService

    fun checkPayPassword(payPassword: String) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()
        userService.checkPayPassword(payPassword)
                .execute(object : BaseObserver<PayPassword>(mView) {
                    override fun onNext(t: PayPassword) {
                        // Only the flag field of the returned PayPassword reaches the view, and
                        // the rest of the object is dropped.
                        mView?.checkPayPassword(t.flag)
                    }
                }, lifecycleProvider)

    }
}
