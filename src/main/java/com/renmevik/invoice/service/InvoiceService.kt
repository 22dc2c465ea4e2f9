/*
 * Declares invoice operations as RxJava Observables. List queries take page and limit, while add,
 * update, delete and commit calls emit a Boolean outcome. Adding and updating a title both use the
 * AddInvoiceReq request type.
 */
package com.renmevik.invoice.service

import com.renmevik.base.entity.BaseEntity
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.data.protocol.AddInvoiceReq
import com.renmevik.invoice.data.protocol.CommitInvoiceReq

import io.reactivex.Observable

interface InvoiceService {

    fun getInvoiceListResult(
        flag: Int,
        page: Int,
        limit: Int

    ): Observable<BaseEntity<InvoiceOrderBean>>

    fun getInvoiceTitleList(page: Int, limit: Int): Observable<List<InvoiceTitle>>

    fun getAddInvoiceTitleResult(req: AddInvoiceReq): Observable<Boolean>

    fun getDeleteInvoiceTitleResult(id: Int): Observable<Boolean>

    fun getUpdateInvoiceTitleResult(req: AddInvoiceReq): Observable<Boolean>

    fun getCommitInvoice(req: CommitInvoiceReq): Observable<Boolean>

    fun getInvoiceRecordList(page: Int, limit: Int): Observable<BaseEntity<InvoiceRecordBean>>

    /**
     * Looks up orders by an invoice id and emits them in the same wrapper type as
     * getInvoiceListResult.
     */
    fun getOrderByInvoice(id: Int): Observable<BaseEntity<InvoiceOrderBean>>

    fun delInvoiceRecord(id: Int): Observable<Boolean>

}
