/*
 * Screen callbacks that report verify-code sending, phone change and phone verification outcomes
 * as booleans.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface ChangePhoneView :BaseView{

    fun setVerifyCode(t:Boolean)

    fun changePhone(t:Boolean)

    fun verifyPhone(t:Boolean)
}
