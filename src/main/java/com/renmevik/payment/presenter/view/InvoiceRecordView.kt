/*
 * Single callback through which a presenter delivers a wrapped invoice record result to its
 * screen.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.InvoiceRecordBean

interface InvoiceRecordView : BaseView{
    fun getInvoiceRecordList(result: BaseEntity<InvoiceRecordBean>)
}
