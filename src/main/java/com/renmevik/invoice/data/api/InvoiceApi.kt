/*
 * Declares the Retrofit service for the invoice feature. Every call is a POST: the body is
 * serialized from one of the request classes, and the reply is wrapped in BaseResp and delivered
 * as an RxJava Observable.
 */
package com.renmevik.invoice.data.api

import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.common.CommonUrl
import com.renmevik.invoice.data.protocol.AddInvoiceReq
import com.renmevik.invoice.data.protocol.CommitInvoiceReq
import com.renmevik.invoice.data.protocol.DelInvoiceReq
import com.renmevik.invoice.data.protocol.DeleteByIdReq
import com.renmevik.invoice.data.protocol.InvoiceOrderReq
import com.renmevik.invoice.data.protocol.InvoiceRecordReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface InvoiceApi {

    /**
     * Posts to the payment-record path and returns paged order entries of the same shape as
     * getOrderByInvoice.
     */
    @POST(CommonUrl.PAYMENT_PAY_RECORD)
    fun getInvoiceListResult(@Body req: InvoiceOrderReq): Observable<BaseResp<BaseEntity<InvoiceOrderBean>>>

    @POST(CommonUrl.PAYMENT_INVOICE_RECORD_LIST)
    fun getInvoiceRecordList(@Body req: InvoiceRecordReq): Observable<BaseResp<BaseEntity<InvoiceRecordBean>>>

    /**
     * Reuses DeleteByIdReq only as an id-plus-userid body, so the same class serves both lookup
     * and deletion.
     */
    @POST(CommonUrl.PAYMENT_ORDER_BY_INVOICE)
    fun getOrderByInvoice(@Body req: DeleteByIdReq): Observable<BaseResp<BaseEntity<InvoiceOrderBean>>>

    /**
     * Add and update both send AddInvoiceReq and differ only by path.
     */
    @POST(CommonUrl.PAYMENT_ADD_INVOICE_TITLE)
    fun getAddInvoiceTitleResult(@Body req: AddInvoiceReq): Observable<BaseResp<String>>

    @POST(CommonUrl.PAYMENT_UPDATE_INVOICE_TITLE)
    fun getUpdateInvoiceTitleResult(@Body req: AddInvoiceReq): Observable<BaseResp<String>>

    @POST(CommonUrl.PAYMENT_DEL_INVOICE_TITLE)
    fun getDeleteInvoiceTitleResult(@Body req: DelInvoiceReq): Observable<BaseResp<String>>

    /**
     * Reuses InvoiceRecordReq's paging fields, but the reply is a plain list rather than a
     * BaseEntity.
     */
    @POST(CommonUrl.PAYMENT_INVOICE_TITLE_LIST)
    fun getInvoiceTitleList(@Body req: InvoiceRecordReq): Observable<BaseResp<List<InvoiceTitle>>>

    /**
     * The payload is typed Any, so callers get no typed content from it.
     */
    @POST(CommonUrl.PAYMENT_DEL_INVOICE_RECORD)
    fun delInvoiceRecord(@Body deleteByIdReq: DeleteByIdReq): Observable<BaseResp<Any>>

    @POST(CommonUrl.PAYMENT_COMMIT_INVOICE)
    fun getCommitInvoice(@Body req: CommitInvoiceReq): Observable<BaseResp<String>>


}
