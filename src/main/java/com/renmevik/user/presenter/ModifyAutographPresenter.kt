/*
 * Presenter that updates a nickname. After the network check it shows loading, calls
 * userService.updateNickName with the id and the new name, and passes the Boolean to updateResult.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.user.presenter.view.ModifyAutographView
import com.renmevik.user.service.UserService

import javax.inject.Inject

class ModifyAutographPresenter @Inject constructor()
    : BasePresenter<ModifyAutographView>() {
    @Inject
    lateinit var userService: UserService

    fun startUpdate(id:String,nickname:String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(userService.updateNickName(id, nickname), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                // super.onNext runs first, so the base observer's handling comes before the view
                // update.
                super.onNext(t)
                mView?.updateResult(t)
            }
        }, lifecycleProvider)
    }

}
