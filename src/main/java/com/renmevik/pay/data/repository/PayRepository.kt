/*
 * Data layer for payments. Each method asks RetrofitFactory.instance for a PayApi and returns its
 * Observable unchanged, so callers such as PayServiceImpl still get the BaseResp wrapper.
 */
package com.renmevik.pay.data.repository

import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.pay.bean.CheckPsdBean
import com.renmevik.pay.bean.PayBean
import com.renmevik.pay.bean.PayOrderBean
import com.renmevik.pay.data.api.PayApi
import com.renmevik.pay.data.protocol.PayRightReq
import com.renmevik.provider.ext.getUserId

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 支付相关数据层
 */
class PayRepository @Inject constructor() {
    fun getPayOrderMsg(payOrder: PayOrderBean): Observable<BaseResp<PayBean>> =
        RetrofitFactory.instance.create(PayApi::class.java).getPayOrderMsg(payOrder)

    /**
     * Builds the PayRightReq from the given password and the user id, which getUserId reads at
     * call time.
     */
    fun checkPaymentPwd(password: String): Observable<BaseResp<CheckPsdBean>> =
        RetrofitFactory.instance.create(PayApi::class.java)
            .checkPaymentPwd(PayRightReq(password,getUserId()))
}
