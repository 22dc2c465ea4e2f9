/*
 * Screen callbacks that deliver the logged-in User and whether an account is registered.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.user.bean.User

interface LoginView : BaseView {

    fun getLoginResult(result: User)
    fun checkRegister(isRegister: Boolean)
}
