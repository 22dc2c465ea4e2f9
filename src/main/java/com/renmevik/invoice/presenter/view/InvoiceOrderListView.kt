/*
 * Single callback that receives invoice order data wrapped in a BaseEntity.
 */
package com.renmevik.invoice.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.invoice.bean.InvoiceOrderBean

interface InvoiceOrderListView : BaseView {

    fun showOrder(t: BaseEntity<InvoiceOrderBean>)


}
