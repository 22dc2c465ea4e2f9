/*
 * Models one row of an invoice submission list, either a title header or a group of orders, as
 * chosen by type.
 */
package com.renmevik.invoice.bean

class InvoiceCommitEntity {
    /*
   * 每一个项
   * type为0的时候，表示发票抬头，此时，只有typeId和typeName和typeIcon有值
   * type为1的时候，表示订单，此时，只有content有值
   * */
    var typeId: String
    var typeName: String
    var typeIcon: String
    var content: List<InvoiceOrderBean>?

    var type: Int//0是发票抬头，1是订单

    /**
     * Sets only type and blanks the rest, leaving strings empty and content null; the fields are
     * var, so callers can fill them later.
     */
    constructor(type: Int) {
        this.typeId = ""
        this.typeName = ""
        this.typeIcon = ""
        this.content = null
        this.type = type
    }

    constructor(typeId: String, typeName: String, typeIcon: String, content: List<InvoiceOrderBean>?, type: Int) {
        this.typeId = typeId
        this.typeName = typeName
        this.typeIcon = typeIcon
        this.content = content
        this.type = type

    }

    companion object {
        const val INVOICE_HEAD = 0
        const val INVOICE_ORDER = 1
    }
}
