/*
 * Drives the invoice submission screen. It posts a CommitInvoiceReq through PaymentService, reads
 * saved invoice titles from the local InvoiceTitleDao, and builds the invoice content list from
 * the orders it is given. Only submission uses the network and shows loading. The other two
 * methods run on the caller's thread and report directly to InvoiceCommitView.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.data.protocol.CommitInvoiceReq
import com.renmevik.payment.db.InvoiceTitleDao
import com.renmevik.payment.entity.InvoiceCommitEntity
import com.renmevik.payment.entity.bean.OrderBean
import com.renmevik.payment.presenter.view.InvoiceCommitView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class InvoiceCommitPresenter @Inject constructor(): BasePresenter<InvoiceCommitView>() {

    @Inject
    lateinit var paymentService: PaymentService
    /**
     * 提交开票信息
     */
    fun getCommitInvoice(req: CommitInvoiceReq) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()
        paymentService.getCommitInvoice(req)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        mView?.getCommitInvoice(t)

                    }
                }, lifecycleProvider)
    }
    // 获取抬头
    fun getInvoiceTitle() {
        // Reads from the DAO singleton with the fixed argument 1 and does no network check,
        // because the data is stored locally.
        var lists = InvoiceTitleDao.getInstance().find(1)
        mView?.getInvoiceTitle(lists)
    }
    // 获取开票内容
    fun getInvoiceContent(orderBeans: MutableList<OrderBean>) {
        // Always produces exactly one entry, which wraps every given order, so an empty orderBeans
        // still yields that single entry.
        var lists = mutableListOf<InvoiceCommitEntity>()
        lists.add(InvoiceCommitEntity("1","西四马路","",orderBeans, 1))
        mView?.getInvoiceContent(lists)
    }

}
