/*
 * Single callback receiving invoice record data as a BaseEntity, the same type
 * InvoiceService.getInvoiceRecordList emits.
 */
package com.renmevik.invoice.presenter.view

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.invoice.bean.InvoiceRecordBean

interface InvoiceRecordView : BaseView {


    fun getInvoiceRecordList(result : BaseEntity<InvoiceRecordBean>)


}
