/*
 * Receives either a BaseEntity wrapping InvoiceOrderBean data or, when a refresh fails, an error
 * message.
 */
package com.renmevik.invoice.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.invoice.bean.InvoiceOrderBean

interface InvoiceListView : BaseView {

    fun refreshInvoiceListError(msg: String)

    fun getInvoiceListResult(result: BaseEntity<InvoiceOrderBean>)

}
