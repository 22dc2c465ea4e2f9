/*
 * Callbacks receiving a boolean commit outcome, a list of invoice content entries, and a list of
 * invoice titles.
 */
package com.renmevik.invoice.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.invoice.bean.InvoiceCommitEntity
import com.renmevik.invoice.bean.InvoiceTitle

interface InvoiceCommitView : BaseView {

    fun getCommitInvoice(result : Boolean)

    fun getInvoiceContent(orderBeans: List<InvoiceCommitEntity>)

    fun  getInvoiceTitle(orderBean : List<InvoiceTitle>)
}
