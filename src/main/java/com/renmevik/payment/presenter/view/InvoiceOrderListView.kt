/*
 * Single callback through which a presenter hands a wrapped order result to its screen.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.OrderBean

interface InvoiceOrderListView : BaseView {
    fun showOrder(t: BaseEntity<OrderBean>)
}
