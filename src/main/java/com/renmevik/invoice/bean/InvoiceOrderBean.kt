package com.renmevik.invoice.bean

/**
 * 可开票的已支付停车订单，也是一条开票记录所含的订单
 */
class InvoiceOrderBean(
    val id: Int,
    val amount: Float,//实付金额
    val parkname: String?,
    val paytime: String?,
    val carno: String?,
    val type: Int//车辆类型，1 普通车
) {
    /**
     * 列表中是否选中开票；只在本地切换，不由服务端返回
     */
    var select = false
}
