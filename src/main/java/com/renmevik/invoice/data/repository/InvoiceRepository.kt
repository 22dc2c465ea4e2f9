/*
 * Gives the invoice screens their network calls. Each method builds an InvoiceApi proxy from the
 * shared RetrofitFactory instance and returns that call's Observable without subscribing, so the
 * caller picks threads and subscribes. Methods taking only page, limit, flag or an id wrap them,
 * with the current getUserId() value, into a request object. Methods taking AddInvoiceReq or
 * CommitInvoiceReq pass the caller's request through as given. No state is kept between calls, and
 * each call creates its own API proxy.
 */
package com.renmevik.invoice.data.repository

import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.invoice.bean.InvoiceOrderBean
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.data.api.InvoiceApi
import com.renmevik.invoice.data.protocol.AddInvoiceReq
import com.renmevik.invoice.data.protocol.CommitInvoiceReq
import com.renmevik.invoice.data.protocol.DelInvoiceReq
import com.renmevik.invoice.data.protocol.DeleteByIdReq
import com.renmevik.invoice.data.protocol.InvoiceOrderReq
import com.renmevik.invoice.data.protocol.InvoiceRecordReq
import com.renmevik.provider.ext.getUserId

import io.reactivex.Observable

import javax.inject.Inject

class InvoiceRepository @Inject constructor() {

    /**
     * The flag goes last into InvoiceOrderReq, after user id, page and limit, which is not the
     * order of this method's parameters.
     */
    fun getInvoiceListResult(flag: Int, page: Int, limit: Int): Observable<BaseResp<BaseEntity<InvoiceOrderBean>>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java)
                .getInvoiceListResult(InvoiceOrderReq(getUserId(), page, limit, flag))
    }

    fun getInvoiceTitleList(page: Int, limit: Int): Observable<BaseResp<List<InvoiceTitle>>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java)
                .getInvoiceTitleList(InvoiceRecordReq(getUserId(), page, limit))
    }

    fun getAddInvoiceTitleResult(req: AddInvoiceReq): Observable<BaseResp<String>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java).getAddInvoiceTitleResult(req)
    }

    /**
     * DelInvoiceReq takes the user id first and the title id second.
     */
    fun getDeleteInvoiceTitleResult(id: Int): Observable<BaseResp<String>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java)
                .getDeleteInvoiceTitleResult(DelInvoiceReq(getUserId(), id))
    }

    fun getUpdateInvoiceTitleResult(req: AddInvoiceReq): Observable<BaseResp<String>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java).getUpdateInvoiceTitleResult(req)
    }

    fun getCommitInvoice(req: CommitInvoiceReq): Observable<BaseResp<String>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java).getCommitInvoice(req)
    }

    fun getInvoiceRecordList(page: Int, limit: Int): Observable<BaseResp<BaseEntity<InvoiceRecordBean>>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java)
                .getInvoiceRecordList(InvoiceRecordReq(getUserId(), page, limit))
    }

    /**
     * DeleteByIdReq takes the id first and the user id second, the reverse of DelInvoiceReq. Here
     * it is sent as a lookup rather than a delete.
     */
    fun getOrderByInvoice(id: Int): Observable<BaseResp<BaseEntity<InvoiceOrderBean>>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java)
                .getOrderByInvoice(DeleteByIdReq(id, getUserId()))
    }

    /**
     * Unlike the other delete call, the response body here is typed Any rather than String.
     */
    fun delInvoiceRecord(id: Int): Observable<BaseResp<Any>> {
        return RetrofitFactory.getInstance().create(InvoiceApi::class.java)
                .delInvoiceRecord(DeleteByIdReq(id, getUserId()))
    }


}
