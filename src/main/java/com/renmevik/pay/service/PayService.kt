/*
 * Service contract between the presenter and the data layer: submit a pay order as a PayBean or as
 * a wallet Boolean, and check the payment password.
 */
package com.renmevik.pay.service

import com.renmevik.pay.bean.CheckPsdBean
import com.renmevik.pay.bean.PayBean
import com.renmevik.pay.bean.PayOrderBean

import io.reactivex.Observable

interface PayService {
    /**
     * 提交订单
     */
    fun getPayOrderMsg(payOrder: PayOrderBean): Observable<PayBean>

    /*
    * 提交订单 钱包
    * */
    fun getPayOrderMsgByWallet(payOrder: PayOrderBean): Observable<Boolean>

    /**
     * 支付验证
     */
    fun checkPaymentPwd(password: String):Observable<CheckPsdBean>
}
