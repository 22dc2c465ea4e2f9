/*
 * Callbacks for an invoice list screen: one receives a wrapped order result, the other an error
 * message.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.OrderBean

interface InvoiceListView : BaseView {
    fun getInvoiceListResult(result: BaseEntity<OrderBean>)
    fun refreshInvoiceListError(msg: String)
}
