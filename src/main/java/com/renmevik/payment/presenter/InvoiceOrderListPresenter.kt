/*
 * Fetches the orders linked to one invoice id and shows them through
 * InvoiceOrderListView.showOrder.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.entity.bean.OrderBean
import com.renmevik.payment.presenter.view.InvoiceOrderListView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class InvoiceOrderListPresenter  @Inject constructor(): BasePresenter<InvoiceOrderListView>() {

    @Inject
    lateinit var service: PaymentService

    /**
     * Unlike the sibling presenters, this method calls neither checkNetWork nor showLoading, so
     * every call goes straight to the service.
     */
    fun startInvoiceListResult(id: Int) {
        service.getOrderByInvoice(id)
                .execute(object : BaseObserver<BaseEntity<OrderBean>>(mView) {
                    override fun onNext(t: BaseEntity<OrderBean>) {
                        mView?.showOrder(t)
                    }
                }, lifecycleProvider)

    }

}
