/*
 * Screen callbacks that deliver the logged-in User, the registration status and the verify-button
 * code event.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.user.bean.User

interface LoginPhoneView : BaseView {
    fun getLoginResult(result: User)
    fun checkRegister(t: Boolean)
    fun getVerifyBtnCode()
}
