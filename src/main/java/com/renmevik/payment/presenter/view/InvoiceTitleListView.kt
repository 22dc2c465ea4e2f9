/*
 * Callbacks for an invoice title list screen: one receives the loaded titles, the other whether a
 * delete succeeded.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.InvoiceTitle

interface InvoiceTitleListView : BaseView {
    fun getInvoiceTitleResult(result: List<InvoiceTitle>)

    fun getDeleteInvoiceTitleResult(t: Boolean)
}
