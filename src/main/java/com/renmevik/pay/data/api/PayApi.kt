/*
 * A Retrofit interface for the two payment POST endpoints, whose paths come from CommonUrl. Each
 * method sends its argument as the request body and returns an RxJava Observable of BaseResp
 * wrapping the typed result. PayRepository creates and calls it.
 */
package com.renmevik.pay.data.api

import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.pay.bean.CheckPsdBean
import com.renmevik.pay.bean.PayBean
import com.renmevik.pay.bean.PayOrderBean
import com.renmevik.pay.common.CommonUrl
import com.renmevik.pay.data.protocol.PayRightReq

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface PayApi {
    /**
     * 支付账单
     */
    @POST(CommonUrl.PAYMENT_INVOICE_PAY_ORDER)
    fun getPayOrderMsg(@Body payOrder: PayOrderBean): Observable<BaseResp<PayBean>>

    /**
     * 校验支付密码
     */
    @POST(CommonUrl.PAYMENT_RIGHT_PAY_PASSWORD)
    fun checkPaymentPwd(@Body payRightReq: PayRightReq):Observable<BaseResp<CheckPsdBean>>
}
