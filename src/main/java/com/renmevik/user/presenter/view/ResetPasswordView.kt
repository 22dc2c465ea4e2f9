/*
 * Screen callbacks that signal success of verify-code retrieval and of password reset; no failure
 * callbacks are declared.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface ResetPasswordView :BaseView{

    fun getVerifyCodeSuccess()

    fun resetPasswordSuccess()
}
