package com.renmevik.pay.present.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.pay.bean.CheckPsdBean
import com.renmevik.pay.bean.PayBean

/**
 * 选择支付
 */
interface ChoicePayView : BaseView{
    /**
     * 提交订单成功
     */
    fun commitPayOrder(payOrder: PayBean)

    /**
     * 提交订单成功 钱包
     */
    fun commitPayOrderByWallet()

    /**
     * 校验支付密码
     */
    fun checkPaymentPsd(t: CheckPsdBean)
}
