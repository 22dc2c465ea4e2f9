/*
 * Wraps the payment backend calls as RxJava Observables of BaseResp: points, coupons, wallet and
 * deposit recharge, record lists, bank cards, payment password and monthly or yearly passes. Every
 * method builds a fresh PaymentApi from RetrofitFactory.instance and passes it one request object.
 * Most methods add the current user id from getUserId(), read at call time. The class keeps no
 * state, so calls need no set order, and the next call picks up a change of user.
 */
package com.renmevik.payment.data.repository

import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.payment.data.api.PaymentApi
import com.renmevik.payment.data.protocol.AddDepositReq
import com.renmevik.payment.data.protocol.AutoPayReq
import com.renmevik.payment.data.protocol.BankCardReq
import com.renmevik.payment.data.protocol.CouponListReq
import com.renmevik.payment.data.protocol.DeleteByIdReq
import com.renmevik.payment.data.protocol.InvoiceRecordReq
import com.renmevik.payment.data.protocol.MonthlyPaymentReq
import com.renmevik.payment.data.protocol.ParkReq
import com.renmevik.payment.data.protocol.PayRightReq
import com.renmevik.payment.data.protocol.PointExchangeCouponReq
import com.renmevik.payment.data.protocol.RechargeRecordReq
import com.renmevik.payment.data.protocol.RechargeReq
import com.renmevik.payment.data.protocol.RecordListReq
import com.renmevik.payment.data.protocol.RecordReq
import com.renmevik.payment.data.protocol.UsableCouponReq
import com.renmevik.payment.data.protocol.UserIdReq
import com.renmevik.payment.data.protocol.UsesExchangeCouponReq
import com.renmevik.payment.data.protocol.VehicleVipReq
import com.renmevik.payment.entity.MonthlyOrderBean
import com.renmevik.payment.entity.bean.BankCardBean
import com.renmevik.payment.entity.bean.CheckPayPassword
import com.renmevik.payment.entity.bean.CouponBean
import com.renmevik.payment.entity.bean.DepositRecordBean
import com.renmevik.payment.entity.bean.ExchangeCouponBean
import com.renmevik.payment.entity.bean.MonthlyPaymentBean
import com.renmevik.payment.entity.bean.PointRecordBean
import com.renmevik.payment.entity.bean.RechargeBean
import com.renmevik.payment.entity.bean.VehicleVipBean
import com.renmevik.payment.entity.bean.VipConfig
import com.renmevik.provider.ext.getUserId

import io.reactivex.Observable

import javax.inject.Inject

class PaymentRepository @Inject constructor() {
    /**
     * 获取积分总数
     */
    fun getPointTotal(): Observable<BaseResp<Int>> {
        // Sends only the user id, and the point total comes back as an Int inside BaseResp.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getPointTotal(UserIdReq(getUserId()))
    }

    /**
     * 积分记录
     */
    fun getPointRecordList(page: Int, limit: Int): Observable<BaseResp<BaseEntity<PointRecordBean>>> {
        // RecordListReq takes limit before page, the reverse of this method's parameters, so keep
        // the argument order as written when editing.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getPointRecord(RecordListReq(getUserId(), limit, page))
    }
    /**
     * 积分兑换卡券记录
     */
    fun getUsesCouponList(page: Int, limit: Int,type :Int): Observable<BaseResp<BaseEntity<ExchangeCouponBean>>> {
        // Sends only type, limit and page, and adds no user id, unlike the other point calls here.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getUsesExchangeCouponList(UsesExchangeCouponReq(type,limit, page))
    }
    /**
     * 积分兑换卡券
     */
    fun getPointExchange(id:Int): Observable<BaseResp<String>> {
        // The coupon id goes first and the user id second, and the reply is a String in BaseResp.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getPointExchangeCoupon(PointExchangeCouponReq(id,getUserId()))
    }

    /**
     * 卡券列表
     */
    fun getCouponList(page: Int, limit: Int, flag: Int): Observable<BaseResp<BaseEntity<CouponBean>>> {
        // CouponListReq takes page before limit with flag last, which is a different order from
        // RecordListReq above.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getCouponList(CouponListReq(getUserId(), page, limit, flag))
    }

    /**
     * 可使用卡券列表
     */
    fun getUsableCouponList(serialno: String, amount: String, ordertype: Int): Observable<BaseResp<List<CouponBean>>> {
        // UsableCouponReq puts amount before serialno, the reverse of this method's parameters,
        // and amount stays the String the caller gave.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getUsableCouponList(UsableCouponReq(amount, serialno, ordertype, getUserId()))
    }

    /**
     * 自动缴费开关切换
     */
    fun getAutoToggle(noPay: Int): Observable<BaseResp<String>> {
        // noPay goes through unchanged as the toggle value, together with the user id.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getAutoToggle(AutoPayReq(getUserId(), noPay))
    }

    /**
     * 钱包充值结果
     */
    fun getPaymentRechargeResult(price: String, payType: Int, payModel: String): Observable<BaseResp<String>> {
        // RechargeReq orders its fields as user id, price, payModel, payType, which differs from
        // the parameter order here.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getPaymentRechargeResult(RechargeReq(getUserId(), price, payModel, payType))
    }

    /**
     * 保证金充值结果
     */
    fun getDepositResult(req: AddDepositReq): Observable<BaseResp<String>> {
        // The caller builds the whole AddDepositReq, and nothing is added here, including the user
        // id.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getDepositResult(req)
    }

    /**
     * 消费充值记录列表
     */
    fun getConsumptionRechargeList(flag: Int, page: Int, limit: Int): Observable<BaseResp<BaseEntity<RechargeBean>>> {
        // Unlike getMonthlyPaymentRecord, flag goes right after the user id, ahead of page and
        // limit.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getConsumptionRechargeList(RechargeRecordReq(getUserId(), flag, page, limit))
    }

    /**
     * 保证金充值记录列表
     */
    fun getDepositRecordList(page: Int, limit: Int): Observable<BaseResp<BaseEntity<DepositRecordBean>>> {
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getDepositRecordList(InvoiceRecordReq(getUserId(), page, limit))
    }

    /**
     * 月/年卡缴费记录列表
     */
    fun getMonthlyPaymentRecord(flag: Int, pageSize: Int, limit: Int): Observable<BaseResp<BaseEntity<MonthlyPaymentBean>>> {
        // pageSize fills the RecordReq slot after the user id, where the other list requests carry
        // the page, and flag goes last.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .getMonthlyPaymentRecord(RecordReq(getUserId(), pageSize, limit, flag))
    }

    /**
     * 银行卡列表
     */
    fun requestBankList(page: Int, limit: Int): Observable<BaseResp<List<BankCardBean>>> {
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .requestBankList(UserIdReq(getUserId()))
    }

    /**
     * 添加银行卡
     */
    fun addBankCard(username: String, cardno: String, bankname: String, depositbank: String): Observable<BaseResp<Any?>> {
        // The four card fields go in the order given, followed by the user id, and the reply body
        // is typed Any?.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .addBankCard(BankCardReq(username, cardno, bankname, depositbank, getUserId()))
    }

    /**
     * 删除银行卡
     */
    fun deleteBankList(id: Int): Observable<BaseResp<Any?>> {
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .deleteBankList(DeleteByIdReq(id, getUserId()))
    }

    /**
     * 检测缴费密码
     */
    fun checkPaymentPwd(password: String): Observable<BaseResp<CheckPayPassword>> {
        // The password goes into PayRightReq exactly as passed, with the user id, and the check
        // result comes back as CheckPayPassword.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .checkPaymentPwd(PayRightReq(password, getUserId()))
    }

    /**
     * 搜索车辆包月详情
     */
    fun searchVehicleMonthlyDetail(plateNo: String): Observable<BaseResp<VehicleVipBean>> {
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .searchVehicleMonthlyDetail(VehicleVipReq(plateNo, getUserId()))
    }

    /**
     * 包月/年卡选项配置
     */
    fun requestMonthlyConfig(parkId: String): Observable<BaseResp<VipConfig>> {
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .requestMonthlyConfig(ParkReq(parkId, getUserId()))
    }

    /**
     * 包月/年卡付款下单
     */
    fun requestMonthlyPayment(req: MonthlyPaymentReq): Observable<BaseResp<MonthlyOrderBean>> {
        // Sends the caller-built MonthlyPaymentReq unchanged and returns the created order as a
        // MonthlyOrderBean.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .requestMonthlyPayment(req)
    }

    /**
     * 包月/年卡钱包付款
     */
    fun requestMonthlyPaymentByWallet(req: MonthlyPaymentReq): Observable<BaseResp<Boolean>> {
        // Takes the same MonthlyPaymentReq type as requestMonthlyPayment but returns only a
        // Boolean, with no order details.
        return RetrofitFactory.instance.create(PaymentApi::class.java)
                .requestMonthlyPaymentByWallet(req)
    }
}
