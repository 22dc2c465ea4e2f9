/*
 * Implements PayService on an injected PayRepository, turning each Observable<BaseResp<T>> into an
 * Observable of the payload type through the base convert extensions. PayModule binds this class
 * as the PayService.
 */
package com.renmevik.pay.service.impl

import com.renmevik.base.ext.convert
import com.renmevik.base.ext.convertBoolean
import com.renmevik.pay.bean.CheckPsdBean
import com.renmevik.pay.bean.PayBean
import com.renmevik.pay.bean.PayOrderBean
import com.renmevik.pay.data.repository.PayRepository
import com.renmevik.pay.service.PayService

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 支付相关服务
 */
class PayServiceImpl @Inject constructor() : PayService {

    /**
     * 支付相关数据层
     */
    @Inject
    lateinit var payRepository: PayRepository

    override fun getPayOrderMsg(payOrder: PayOrderBean): Observable<PayBean> {
        return payRepository.getPayOrderMsg(payOrder).convert()
    }

    /**
     * Makes the same repository call as getPayOrderMsg, but convertBoolean turns it into an
     * Observable<Boolean> instead of the PayBean payload.
     */
    override fun getPayOrderMsgByWallet(payOrder: PayOrderBean): Observable<Boolean> {
        return payRepository.getPayOrderMsg(payOrder).convertBoolean()
    }

    override fun checkPaymentPwd(password: String): Observable<CheckPsdBean> =
        payRepository.checkPaymentPwd(password).convert()

}
