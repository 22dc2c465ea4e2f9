/*
 * Implements InvoiceService by passing every call, with its arguments unchanged, to the
 * InvoiceRepository method of the same name. Methods returning Boolean adapt the repository's
 * observable with convertBoolean. The typed list and entity results go through convert instead.
 */
package com.renmevik.invoice.service.impl

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.convert
import com.renmevik.base.ext.convertBoolean
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.data.protocol.AddInvoiceReq
import com.renmevik.invoice.data.protocol.CommitInvoiceReq
import com.renmevik.invoice.data.repository.InvoiceRepository
import com.renmevik.invoice.service.InvoiceService

import io.reactivex.Observable

import javax.inject.Inject

class InvoiceServiceImpl @Inject constructor() : InvoiceService {


    /**
     * Because this is lateinit, calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: InvoiceRepository

    /**
     * flag, page and limit go to the repository as given, with no range checks here.
     */
    override fun getInvoiceListResult(
        flag : Int,
        page : Int,
        limit : Int
    ): Observable<BaseEntity<InvoiceOrderBean>> = repository.getInvoiceListResult(flag,page,limit).convert()

    override fun getInvoiceTitleList(page : Int,limit : Int): Observable<List<InvoiceTitle>> = repository.getInvoiceTitleList(page,limit).convert()

    override fun getAddInvoiceTitleResult(req: AddInvoiceReq): Observable<Boolean> = repository.getAddInvoiceTitleResult(req).convertBoolean()

    override fun getDeleteInvoiceTitleResult(id: Int): Observable<Boolean> = repository.getDeleteInvoiceTitleResult(id).convertBoolean()

    override fun getUpdateInvoiceTitleResult(req: AddInvoiceReq): Observable<Boolean> = repository.getUpdateInvoiceTitleResult(req).convertBoolean()

    override fun getCommitInvoice(req: CommitInvoiceReq): Observable<Boolean> = repository.getCommitInvoice(req).convertBoolean()

    override fun getInvoiceRecordList(page: Int, limit: Int): Observable<BaseEntity<InvoiceRecordBean>>
        = repository.getInvoiceRecordList(page, limit).convert()

    override fun getOrderByInvoice(id: Int): Observable<BaseEntity<InvoiceOrderBean>>
        = repository.getOrderByInvoice(id).convert()

    override fun delInvoiceRecord(id: Int): Observable<Boolean> = repository.delInvoiceRecord(id).convertBoolean()
}
