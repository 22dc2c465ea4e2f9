/*
 * Extends BaseView with one callback for getAutoToggle's Boolean result.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface MyWalletView:BaseView {

    fun getAutoToggleResult(result:Boolean)

}
