/*
 * Implements PaymentService by forwarding each call, with its arguments unchanged, to the injected
 * PaymentRepository and passing the returned stream through one of two base helpers. Methods whose
 * declared type is Observable<Boolean> use convertBoolean. All others use convert, giving the
 * bean, list, Int or String type the interface declares. No method subscribes or caches anything.
 * The only shared state is the repository field, which must be injected before any call.
 */
package com.renmevik.payment.service.impl

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.convert
import com.renmevik.base.ext.convertBoolean
import com.renmevik.payment.data.protocol.AddDepositReq
import com.renmevik.payment.data.protocol.MonthlyPaymentReq
import com.renmevik.payment.data.repository.PaymentRepository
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
import com.renmevik.payment.service.PaymentService

import io.reactivex.Observable

import javax.inject.Inject

class PaymentServiceImpl @Inject constructor()  : PaymentService {

    /**
     * Because this is lateinit, any method called before injection throws
     * UninitializedPropertyAccessException instead of returning an Observable.
     */
    @Inject
    lateinit var paymentRepository : PaymentRepository


    /**
     * Goes through convert rather than convertBoolean because the declared result is Int.
     */
    override fun getPointTotal(): Observable<Int> {
        return convert(paymentRepository.getPointTotal())
    }

    /**
     * page and limit reach the repository in the same order they arrive.
     */
    override fun getPointRecordList(page: Int, limit: Int): Observable<BaseEntity<PointRecordBean>> {
        return convert(paymentRepository.getPointRecordList(page,limit))
    }

    /**
     * type is forwarded as the third repository argument, after page and limit.
     */
    override fun getUsesCouponList(page: Int, limit: Int, type: Int): Observable<BaseEntity<ExchangeCouponBean>> {
        return convert(paymentRepository.getUsesCouponList(page, limit, type))
    }

    /**
     * Uses convertBoolean because the exchange yields only a Boolean, the type
     * ExchangeCouponView.getPointExchange receives.
     */
    override fun getPointExchange(id: Int): Observable<Boolean> {
        return convertBoolean(paymentRepository.getPointExchange(id))
    }

    /**
     * flag is third here, whereas getConsumptionRechargeList takes it first.
     */
    override fun getCouponList(page: Int, limit: Int, flag: Int): Observable<BaseEntity<CouponBean>> {
        return convert(paymentRepository.getCouponList(page, limit, flag))
    }

    /**
     * amount stays a String from end to end; nothing here parses or checks it.
     */
    override fun getUsableCouponList(serialno: String, amount: String, orderType: Int): Observable<List<CouponBean>> {
        return convert(paymentRepository.getUsableCouponList(serialno, amount, orderType))
    }

    /**
     * noPay is forwarded as is; there is no range check here, so any Int reaches the repository.
     */
    override fun getAutoToggle(noPay: Int): Observable<Boolean> {
        return convertBoolean(paymentRepository.getAutoToggle(noPay))
    }

    /**
     * The only method whose repository call has a different name: paymentRecharge maps to
     * getPaymentRechargeResult.
     */
    override fun paymentRecharge(price: String, payType: Int, payModel: String): Observable<String> {
        return convert(paymentRepository.getPaymentRechargeResult(price, payType, payModel))
    }

    /**
     * The AddDepositReq is passed through unchanged, and convertBoolean yields the Boolean for
     * AddDepositView.getDepositResult.
     */
    override fun getDepositResult(req: AddDepositReq): Observable<Boolean> {
        return convertBoolean(paymentRepository.getDepositResult(req))
    }

    /**
     * The argument order flag, page, limit matches both the interface and the repository call.
     */
    override fun getConsumptionRechargeList(flag: Int, page: Int, limit: Int): Observable<BaseEntity<RechargeBean>> {
        return convert(paymentRepository.getConsumptionRechargeList(flag, page, limit))
    }

    override fun getDepositRecordList(page: Int, limit: Int): Observable<BaseEntity<DepositRecordBean>> {
        return convert(paymentRepository.getDepositRecordList(page, limit))
    }

    /**
     * pageSize is forwarded in the slot that other list queries use for page.
     */
    override fun getMonthlyPaymentRecord(flag:Int,pageSize: Int, limit: Int): Observable<BaseEntity<MonthlyPaymentBean>> {
        return convert(paymentRepository.getMonthlyPaymentRecord(flag,pageSize, limit))
    }

    /**
     * The only paged query that emits a plain List rather than a BaseEntity wrapper.
     */
    override fun requestBankList(page: Int, limit: Int): Observable<List<BankCardBean>> {
        return convert(paymentRepository.requestBankList(page, limit))
    }

    /**
     * The Boolean result matches BankListView.deleteBank.
     */
    override fun deleteBankList(id: Int): Observable<Boolean> {
        return convertBoolean(paymentRepository.deleteBankList(id))
    }

    /**
     * The four String fields keep their order into the repository, so a swap at the call site goes
     * undetected here.
     */
    override fun addBankCard(username: String, cardno: String, bankname: String, depositbank: String): Observable<Boolean> {
        return convertBoolean(paymentRepository.addBankCard(username, cardno, bankname, depositbank))
    }

    /**
     * Uses convert rather than convertBoolean so that the full CheckPayPassword object reaches
     * MonthlyPaymentView.checkPaymentPsd.
     */
    override fun checkPaymentPwd(password: String): Observable<CheckPayPassword> {
        return convert(paymentRepository.checkPaymentPwd(password))
    }


    /**
     * plateNo is passed as given, with no formatting or validation here.
     */
    override fun searchVehicleMonthlyDetail(plateNo: String): Observable<VehicleVipBean>  {
        return convert(paymentRepository.searchVehicleMonthlyDetail(plateNo))
    }

    override fun requestMonthlyConfig(parkId: String): Observable<VipConfig> {
        return convert(paymentRepository.requestMonthlyConfig(parkId))
    }

    /**
     * Emits a MonthlyOrderBean, while requestMonthlyPaymentByWallet, which takes the same
     * MonthlyPaymentReq, emits only a Boolean.
     */
    override fun requestMonthlyPayment(req: MonthlyPaymentReq): Observable<MonthlyOrderBean> {
        return convert(paymentRepository.requestMonthlyPayment(req))
    }

    /**
     * Takes the same request type as requestMonthlyPayment but goes through convertBoolean, so
     * callers get a Boolean rather than an order bean.
     */
    override fun requestMonthlyPaymentByWallet(req: MonthlyPaymentReq): Observable<Boolean> {
        return convertBoolean(paymentRepository.requestMonthlyPaymentByWallet(req))
    }


}
