/*
 * Request body extending BaseReq that carries a fee type, total, pay type, fee entries, coupon ids
 * and a plate number.
 */
package com.renmevik.pay.bean

import androidx.annotation.IntDef
import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.provider.ext.getUserId

/**
 * userid is filled by getUserId() each time an instance is created, unless the caller passes one
 * in.
 */
class PayOrderBean (
    /**
     * 缴费类型
     */
    @FreeType var ordertype: Int? = null,
    /**
     * 总金额
     */
    var totalfee: Float = 0f,
    /**
     * 支付方式
     */
    var paytype: Int = 0,
    /**
     * 缴费类型子类型
     */
    var paymode: String? = null,
    /**
     * 停车费列表
     */
    var unPayList: ArrayList<FeeListBean> =arrayListOf(),
    /**
     * 停车费
     */
    var parkingFee: FeeListBean?= null,
    /**
     * 优惠卷列表
     */
    var couponlist: ArrayList<Long> = arrayListOf(),
    /**
     * 对应车牌号
     */
    var carno:String= "",
    /**
     * userId
     */
    val userid: String = getUserId(),

) :BaseReq(){

    companion object{

        /**
         * 费用缴纳类型
         */
        const val FEETYPE_PAY =1

        /**
         * 欠费缴纳类型
         */
        const val FREETYPE_PAY_ARREARS =2
    }

    /**
     * Lint limits ordertype to FEETYPE_PAY or FREETYPE_PAY_ARREARS; the annotation adds no runtime
     * check, and null is still allowed.
     */
    @IntDef(FEETYPE_PAY ,FREETYPE_PAY_ARREARS)
    annotation class FreeType

}
