/*
 * Declares the payment module's asynchronous operations as RxJava Observables covering points,
 * coupons, wallet recharge and deposits, bank cards, pay-password checks and monthly vehicle
 * passes. Paged record queries take page and limit Ints and emit BaseEntity-wrapped beans, except
 * the bank card list, which emits a plain List. Actions that only succeed or fail emit Boolean.
 * Emitted types line up with the presenter view callbacks; for example, IntegralView.getPointTotal
 * takes the Int that getPointTotal emits.
 */
package com.renmevik.payment.service

import com.renmevik.base.entity.BaseEntity
import com.renmevik.payment.data.protocol.AddDepositReq
import com.renmevik.payment.data.protocol.MonthlyPaymentReq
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

import io.reactivex.Observable

/**
 * Implemented by PaymentServiceImpl, which forwards every call to PaymentRepository.
 */
interface PaymentService {

    /**
     *  获取用户积分总数
     */
    fun getPointTotal() : Observable<Int>

    /**
     * 获取用户积分记录列表
     */
    fun getPointRecordList(page: Int,limit: Int) : Observable<BaseEntity<PointRecordBean>>

    /**
     * 优惠券
     */
    fun getUsesCouponList(page: Int,limit: Int,type:Int) : Observable<BaseEntity<ExchangeCouponBean>>

    /**
     *  积分兑换优惠券
     */
    fun getPointExchange(id : Int) : Observable<Boolean>


    /**
     * 优惠券
     */
    fun getCouponList(page: Int,limit: Int,flag:Int) : Observable<BaseEntity<CouponBean>>

    /**
     *  此接口用于获取可用优惠券
     */
    fun getUsableCouponList(serialno:String,amount:String,orderType:Int) :Observable<List<CouponBean>>


    /**
     * 自动缴费
     */
    fun getAutoToggle(noPay: Int) : Observable<Boolean>

    /**
     * Emits a String result for a recharge whose price is a String, with an Int payType and a
     * String payModel; RechargeView.getRechargeResult takes the same String type.
     */
    fun paymentRecharge( price : String,payType : Int,payModel : String) : Observable<String>


    /**
     * Submits the whole AddDepositReq and reduces the answer to a Boolean, the type
     * AddDepositView.getDepositResult accepts.
     */
    fun getDepositResult(req : AddDepositReq) : Observable<Boolean>


    /**
     * Takes flag before page and limit, unlike getCouponList, which takes page and limit first;
     * because all three are Int, passing them in the other method's order still compiles.
     */
    fun getConsumptionRechargeList(flag: Int,page: Int,limit: Int) : Observable<BaseEntity<RechargeBean>>


    /**
     * Paged with page and limit only, with no flag; emits the type
     * DepositRecordView.getDepositRecordList receives.
     */
    fun getDepositRecordList(page: Int,limit: Int): Observable<BaseEntity<DepositRecordBean>>

    /**
     * Parameters are flag, pageSize and limit, all Int, so the compiler cannot catch swapped
     * arguments.
     */
    fun getMonthlyPaymentRecord(flag:Int,pageSize:Int,limit:Int) : Observable<BaseEntity<MonthlyPaymentBean>>

    /**
     *   获取银行卡列表
     */
    fun requestBankList(page: Int, limit: Int) : Observable<List<BankCardBean>>

    /**
     *  删除银行卡
     */
    fun deleteBankList(id:Int) : Observable<Boolean>

    /**
     * All four card fields are String, so callers must match the declared order exactly; the
     * Boolean result is what AddBankView.getAddBankResult receives.
     */
    fun addBankCard(username: String, cardno : String, bankname : String, depositbank : String) : Observable<Boolean>

    /**
     * Emits the CheckPayPassword the server sends; its flag tells whether the password is right.
     */
    fun checkPaymentPwd(password: String)  : Observable<CheckPayPassword>

    /**
     * 	查询车辆包月信息
     */
    fun searchVehicleMonthlyDetail(plateNo : String) : Observable<VehicleVipBean>

    /**
     * 获取包月预览信息
     */
    fun requestMonthlyConfig(parkId : String) : Observable<VipConfig>

    /**
     * 包月请求下单
     */
    fun requestMonthlyPayment(req : MonthlyPaymentReq) : Observable<MonthlyOrderBean>

    /**
     * 钱包支付包月
     */
    fun requestMonthlyPaymentByWallet(req : MonthlyPaymentReq) : Observable<Boolean>



}
