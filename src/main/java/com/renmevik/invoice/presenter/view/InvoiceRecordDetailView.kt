/*
 * Single callback receiving the boolean outcome of deleting an invoice record.
 */
package com.renmevik.invoice.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface InvoiceRecordDetailView : BaseView {

    fun getDelInvoiceRecord(result : Boolean)

}
