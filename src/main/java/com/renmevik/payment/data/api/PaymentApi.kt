/*
 * Declares the payment module's HTTP calls for Retrofit. Each method posts one request object as
 * the body, serialized by whatever converter the Retrofit instance is built with, to a path taken
 * from WebApi. The result is an RxJava Observable of BaseResp wrapping the typed payload, and with
 * the RxJava call adapter no request is sent until the Observable is subscribed. Paged lists
 * arrive wrapped in BaseEntity, while unpaged lists come back as a plain List.
 */
package com.renmevik.payment.data.api

import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.payment.common.WebApi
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

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation, so the return types here decide how each response body is
 * decoded.
 */
interface PaymentApi {

    /**
     * Fetches the monthly package options for the park and user given in ParkReq.
     */
    @POST(WebApi.PAYMENT_VIP_CONFIG)
    fun requestMonthlyConfig(@Body baseReq: ParkReq): Observable<BaseResp<VipConfig>>

    /**
     * Submits a monthly membership purchase or renewal and decodes the payload as a
     * MonthlyOrderBean.
     */
    @POST(WebApi.PAYMENT_ADD_VIP_BY_PLATENO)
    fun requestMonthlyPayment(@Body req: MonthlyPaymentReq): Observable<BaseResp<MonthlyOrderBean>>

    /**
     * Posts to the same path with the same body type as requestMonthlyPayment but decodes the
     * payload as Boolean, so the caller must choose the variant whose payload shape matches what
     * the server returns for that request.
     */
    @POST(WebApi.PAYMENT_ADD_VIP_BY_PLATENO)
    fun requestMonthlyPaymentByWallet(
            @Body req: MonthlyPaymentReq
    ): Observable<BaseResp<Boolean>>

    /**
     * Looks up monthly membership details for one vehicle.
     */
    @POST(WebApi.PAYMENT_SEARCH_VIP_BY_PLATENO)
    fun searchVehicleMonthlyDetail(
            @Body vehicleVipReq: VehicleVipReq
    ): Observable<BaseResp<VehicleVipBean>>

    /**
     * Pages through the user's monthly membership payment history.
     */
    @POST(WebApi.PAYMENT_MONTHLY_RECORD)
    fun getMonthlyPaymentRecord(
            @Body recordReq: RecordReq
    ): Observable<BaseResp<BaseEntity<MonthlyPaymentBean>>>

    /**
     * Coupons usable for an order, returned as a plain list rather than a page.
     */
    @POST(WebApi.PAYMENT_GET_USABLE_COUPON_LIST)
    fun getUsableCouponList(
            @Body data: UsableCouponReq
    ): Observable<BaseResp<List<CouponBean>>>

    /**
     * Paged coupon list; CouponListReq adds a flag alongside page and limit.
     */
    @POST(WebApi.PAYMENT_GET_COUPON_LIST)
    fun getCouponList(
            @Body data: CouponListReq
    ): Observable<BaseResp<BaseEntity<CouponBean>>>

    /**
     * Wallet recharge; the payload is a single string.
     */
    @POST(WebApi.PAYMENT_RECHARGE)
    fun getPaymentRechargeResult(
            @Body data: RechargeReq
    ): Observable<BaseResp<String>>

    /**
     * Switches automatic payment using AutoPayReq's nonpay value.
     */
    @POST(WebApi.PAYMENT_TOGGLE_PAY)
    fun getAutoToggle(
            @Body data: AutoPayReq
    ): Observable<BaseResp<String>>

    /**
     * Pages through the user's account records.
     */
    @POST(WebApi.PAYMENT_CONSUMPTION_RECORD)
    fun getConsumptionRechargeList(
            @Body req: RechargeRecordReq
    ): Observable<BaseResp<BaseEntity<RechargeBean>>>

    /**
     * Checks the payment password sent in PayRightReq.
     */
    @POST(WebApi.PAYMENT_RIGHT_PAY_PASSWORD)
    fun checkPaymentPwd(
            @Body payRightReq: PayRightReq
    ): Observable<BaseResp<CheckPayPassword>>

    /**
     * Bound bank cards, unpaged.
     */
    @POST(WebApi.PAYMENT_BANK_LIST)
    fun requestBankList(
            @Body  userIdReq: UserIdReq
    ): Observable<BaseResp<List<BankCardBean>>>

    /**
     * Binds a bank card; the payload is typed Any? because no data is read from it.
     */
    @POST(WebApi.PAYMENT_ADD_BANK)
    fun addBankCard(
            @Body bankCardReq: BankCardReq
    ): Observable<BaseResp<Any?>>

    /**
     * Withdrawal history, paged with InvoiceRecordReq for its user id, page and limit.
     */
    @POST(WebApi.PAYMENT_DEPOSIT_RECORD)
    fun getDepositRecordList(@Body req: InvoiceRecordReq): Observable<BaseResp<BaseEntity<DepositRecordBean>>>

    /**
     * Submits a withdrawal and returns a string payload.
     */
    @POST(WebApi.PAYMENT_DEPOSIT_COMMIT)
    fun getDepositResult(@Body req: AddDepositReq): Observable<BaseResp<String>>

    /**
     * Deletes a bank card by id; the payload is untyped.
     */
    @POST(WebApi.PAYMENT_DEL_BANK)
    fun deleteBankList(@Body deleteByIdReq: DeleteByIdReq): Observable<BaseResp<Any?>>

    /**
     * Pages through the points exchange list.
     */
    @POST(WebApi.PAYMENT_USES_EXCHANGE_COUPON_LIST)
    fun getUsesExchangeCouponList(@Body data: UsesExchangeCouponReq): Observable<BaseResp<BaseEntity<ExchangeCouponBean>>>

    /**
     * The user's point total as an Int.
     */
    @POST(WebApi.PAYMENT_POINT_TOTAL)
    fun getPointTotal(@Body data: UserIdReq): Observable<BaseResp<Int>>

    /**
     * Pages through the user's point records.
     */
    @POST(WebApi.PAYMENT_POINT_RECORD_LIST)
    fun getPointRecord(@Body data: RecordListReq): Observable<BaseResp<BaseEntity<PointRecordBean>>>

    /**
     * Exchanges points for a coupon, returning a string payload.
     */
    @POST(WebApi.PAYMENT_POINT_EXCHANGE_COUPON)
    fun getPointExchangeCoupon(@Body data: PointExchangeCouponReq): Observable<BaseResp<String>>

}
