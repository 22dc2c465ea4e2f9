/*
 * BaseView callbacks: a Boolean deposit result, a Boolean pay-password check and an argumentless
 * error signal.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface AddDepositView:BaseView {

    fun getDepositResult(result:Boolean)

    fun checkPayPassword(result: Boolean)

    fun checkPayError()

}
