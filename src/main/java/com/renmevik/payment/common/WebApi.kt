/*
 * Endpoint paths for the backend's app services, each a compile-time string constant so it can be
 * used directly as a Retrofit annotation argument, as PaymentApi does with @POST. Every path here
 * starts with "/app/", and Retrofit resolves a leading-slash path against the host of the base URL
 * rather than appending it to any path the base URL already has. Several names map one feature to
 * one endpoint, and PaymentApi may bind more than one method to the same path, so changing a value
 * here changes every call that uses it.
 */
package com.renmevik.payment.common

/**
 * Holds only constants and is never meant to be instantiated for its behaviour; all members live
 * in the companion object.
 */
class WebApi {
    companion object {
        /**
         * 根据token获取车主信息
         */
        const val PARK_USER_INFO = "/app/getUserInfoByToken"
        /**
         * 获取会员充值金额
         */
        const val PAYMENT_VIP_CONFIG = "/app/getMonthlyPackage"
        /**
         * 通过车牌查询车辆月租缴费记录（月租会员设置）
         */
        const val PAYMENT_SEARCH_VIP_BY_PLATENO = "/app/getVipInfoByCarno"
        /**
         * 添加月租会员（续费）
         */
        const val PAYMENT_ADD_VIP_BY_PLATENO = "/app/userMonthlyPayment"
        /**
         * 查询月租会员充值记录
         */
        const val PAYMENT_MONTHLY_RECORD = "/app/getMyVipList"
        /**
         * 查询可使用的优惠券
         */
        const val PAYMENT_GET_USABLE_COUPON_LIST = "/app/getOrderAvailableCouponsList"
        /**
         * 查询优惠券
         */
        const val PAYMENT_GET_COUPON_LIST = "/app/getMyCouponList"
        /**
         * 云钱包充值
         */
        const val PAYMENT_RECHARGE = "/app/walletCharge"
        /**
         * 自动缴费开关
         */
        const val PAYMENT_TOGGLE_PAY = "/app/switchFreeChargeStatus"
        /**
         * 停车记录
         */
        const val PAYMENT_PAY_RECORD = "/app/getParkingPayRecordList"
        /**
         * 账户记录
         */
        const val PAYMENT_CONSUMPTION_RECORD = "/app/getAccountList"
        /**
         * 验证支付密码
         */
        const val PAYMENT_RIGHT_PAY_PASSWORD = "/app/checkPaymentPwd"
        /**
         * 查询当前用户已绑定的银行卡集
         */
        const val PAYMENT_BANK_LIST = "/app/getBankCardList"
        /**
         * 绑定银行卡
         */
        const val PAYMENT_ADD_BANK = "/app/bindBankCard"
        /**
         * 分页查询当前用户提现记录
         */
        const val PAYMENT_DEPOSIT_RECORD = "/app/getWithdrawCashList"
        /**
         * 添加提现记录
         */
        const val PAYMENT_DEPOSIT_COMMIT = "/app/addWithdrawCacsh"
        /**
         * 修改银行卡
         */
        const val PAYMENT_UPDATE_BANK = "/app/modifyBankCard"
        /**
         * 删除银行卡
         */
        const val PAYMENT_DEL_BANK = "/app/delBankCard"
        /**
         * 查询当前用户积分总额
         */
        const val PAYMENT_POINT_TOTAL = "/app/getPointTotal"
        /**
         * 查询发票抬头
         */
        const val PAYMENT_INVOICE_TITLE_LIST = "/app/getMyInvoiceTitle"
        /**
         * 添加发票抬头
         */
        const val PAYMENT_ADD_INVOICE_TITLE = "/app/addInvoiceTitle"
        /**
         * 修改发票抬头
         */
        const val PAYMENT_UPDATE_INVOICE_TITLE = "/app/updateInvoiceTitle"
        /**
         * 删除发票抬头
         */
        const val PAYMENT_DEL_INVOICE_TITLE = "/app/removeInvoiceTitle"
        /**
         * 查询发票申请记录
         */
        const val PAYMENT_INVOICE_RECORD_LIST = "/app/getInvoiceApplicationList"
        /**
         * 发票申请
         */
        const val PAYMENT_COMMIT_INVOICE = "/app/addInvoiceApplication"
        /**
         * 删除发票申请
         */
        const val PAYMENT_DEL_INVOICE_RECORD = "/app/removeInvoiceApplication"
        /**
         * 查询记录订单明细
         */
        const val PAYMENT_ORDER_BY_INVOICE = "/app/getInvoiceApplicationDetailList"
        /**
         * 积分兑换优惠券
         */
        const val PAYMENT_POINT_EXCHANGE_COUPON = "/app/pointsExchange"
        /**
         * 查询优惠券
         */
        const val PAYMENT_USES_EXCHANGE_COUPON_LIST = "/app/getPointsExchangeList"
        /**
         * 查询当前用户积分记录集list
         */
        const val PAYMENT_POINT_RECORD_LIST = "/app/getPointRecordList"
    }
}
