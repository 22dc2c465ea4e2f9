/*
 * Pairs an InvoiceTitle with the mutable list of header and order rows grouped under it.
 */
package com.renmevik.invoice.bean

class InvoiceTitleEntity {
    /**
     * 发票的类型；
     */
    val title: InvoiceTitle
    //包含了发票抬头和订单的信息
    val data: MutableList<InvoiceCommitEntity>

    constructor(title: InvoiceTitle, data: MutableList<InvoiceCommitEntity>) {
        this.title = title
        this.data = data
    }
}
