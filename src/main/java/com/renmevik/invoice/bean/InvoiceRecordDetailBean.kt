/*
 * One labeled row of an invoice record detail list; type picks the row kind from the
 * INVOICE_ITEM_* constants and defaults to INVOICE_ITEM_HEAD when omitted.
 */
package com.renmevik.invoice.bean

class InvoiceRecordDetailBean {
    val title: String
    val value: String//发票信息
    val type: Int//条目类型，见 INVOICE_ITEM_* 常量

    constructor(title: String, value: String, type: Int = INVOICE_ITEM_HEAD) {
        this.title = title
        this.value = value
        this.type = type
    }

    companion object {
        const val INVOICE_ITEM_HEAD = 0
        const val INVOICE_ITEM_CONTENT_1 = 1
        const val INVOICE_ITEM_CONTENT_2 = 2
        const val INVOICE_ITEM_CONTENT_3 = 3
        const val INVOICE_ITEM_CONTENT_4 = 4
        const val INVOICE_ITEM_LINE = 5
    }


}
