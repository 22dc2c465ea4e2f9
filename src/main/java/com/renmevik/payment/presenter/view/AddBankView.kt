/*
 * Extends BaseView with one callback taking the add-bank-card outcome as Boolean.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface AddBankView:BaseView {

    fun getAddBankResult(result:Boolean)

}
