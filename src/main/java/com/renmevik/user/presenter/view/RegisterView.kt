/*
 * Screen callbacks for verify-code retrieval and for a Boolean registration outcome.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface RegisterView : BaseView {

    fun getVerifyCode()

    fun getRegisterResult(result: Boolean)
}
