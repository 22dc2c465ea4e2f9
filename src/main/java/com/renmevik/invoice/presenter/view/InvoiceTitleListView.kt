/*
 * Callbacks receiving a list of invoice titles and the boolean outcome of deleting one.
 */
package com.renmevik.invoice.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.invoice.bean.InvoiceTitle

interface InvoiceTitleListView : BaseView {

    fun getInvoiceTitleResult(result : List<InvoiceTitle>)

    fun getDeleteInvoiceTitleResult(t: Boolean)

}
