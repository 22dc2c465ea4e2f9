/*
 * Holds the relative endpoint paths as compile-time constants, so the Retrofit annotations in
 * InvoiceApi can name them. Each path is resolved against the base URL of whichever Retrofit
 * instance builds the service.
 */
package com.renmevik.invoice.common

class CommonUrl {
    /**
     * These must stay const val, because annotation arguments have to be compile-time constants.
     */
    companion object {
        /**支付记录*/
        const val PAYMENT_PAY_RECORD = "/app/getParkingPayRecordList"
        /**开票记录*/
        const val PAYMENT_INVOICE_RECORD_LIST = "/app/getInvoiceApplicationList"

        /**订单开票*/
        const val PAYMENT_ORDER_BY_INVOICE = "/app/getInvoiceApplicationDetailList"

        /**删除开票记录*/
        const val PAYMENT_DEL_INVOICE_RECORD = "/app/removeInvoiceApplication"

        /**新增开票记录*/
        const val PAYMENT_COMMIT_INVOICE = "/app/addInvoiceApplication"

        /**发票信息列表*/
        const val PAYMENT_INVOICE_TITLE_LIST = "/app/getMyInvoiceTitle"
        /**新增抬头*/
        const val PAYMENT_ADD_INVOICE_TITLE = "/app/addInvoiceTitle"

        /**更新抬头*/
        const val PAYMENT_UPDATE_INVOICE_TITLE = "/app/updateInvoiceTitle"

        /**删除抬头*/
        const val PAYMENT_DEL_INVOICE_TITLE = "/app/removeInvoiceTitle"


    }
}
