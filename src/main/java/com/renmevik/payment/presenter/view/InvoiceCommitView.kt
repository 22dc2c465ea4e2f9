/*
 * Callbacks a presenter uses to hand the invoice-commit screen its invoice titles, its content
 * entries and whether the commit succeeded.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.InvoiceCommitEntity
import com.renmevik.payment.entity.bean.InvoiceTitle

interface InvoiceCommitView : BaseView {
    fun getInvoiceTitle(orderBean:List<InvoiceTitle>)

    fun getInvoiceContent(orderBeans:List<InvoiceCommitEntity>)

    fun getCommitInvoice(result:Boolean)
}
