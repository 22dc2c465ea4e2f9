/*
 * Callbacks receiving the boolean outcome of deleting, adding or updating an invoice title.
 */
package com.renmevik.invoice.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface AddInvoiceTitleView : BaseView {

    fun getDeleteInvoiceTitleResult(result: Boolean)

    fun getAddInvoiceTitleResult(result: Boolean)

    fun getUpdateInvoiceTitleResult(result: Boolean)

}
