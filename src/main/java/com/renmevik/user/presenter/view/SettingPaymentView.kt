/*
 * A single screen callback that carries the Boolean result of the payment-setting request.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface SettingPaymentView : BaseView{

    fun getSettingPaymentResult(result:Boolean)
}
