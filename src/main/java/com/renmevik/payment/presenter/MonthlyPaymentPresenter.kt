/*
 * Drives the monthly-card screen by passing each request to the injected PaymentService and
 * handing the results to the attached MonthlyPaymentView. Every method returns early when
 * checkNetWork fails. Otherwise it subscribes a BaseObserver bound to mView through execute with
 * lifecycleProvider, so results arrive only through view callbacks. Card detail, payment, wallet
 * payment and password checks call showLoading first. The config lookup does not, and it alone
 * reports failure through its own view callback.
 */
package com.renmevik.payment.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.payment.data.protocol.MonthlyPaymentReq
import com.renmevik.payment.entity.MonthlyOrderBean
import com.renmevik.payment.entity.bean.CheckPayPassword
import com.renmevik.payment.entity.bean.VehicleVipBean
import com.renmevik.payment.entity.bean.VipConfig
import com.renmevik.payment.presenter.view.MonthlyPaymentView
import com.renmevik.payment.service.PaymentService

import javax.inject.Inject

class MonthlyPaymentPresenter @Inject constructor(): BasePresenter<MonthlyPaymentView>(){
    /**
     * This field is injected after construction, so no method may run before injection completes,
     * or the lateinit access throws.
     */
    @Inject
    lateinit var service: PaymentService

    /**
     * 获取车辆月卡信息
     */
    fun searchVehicleMonthlyDetail(plateNo:String){
        if(!checkNetWork()){return}
        mView?.showLoading()
        service.searchVehicleMonthlyDetail(plateNo).execute(object :BaseObserver<VehicleVipBean>(mView){
            override fun onNext(t: VehicleVipBean) {
                mView?.getVehicleVipDetail(t)
            }
        },lifecycleProvider)
    }

    /**
     * 获取月卡配置
     */
    fun requestMonthlyConfig(parkId:String){
        if(!checkNetWork()){return}
        service.requestMonthlyConfig(parkId).execute(object :BaseObserver<VipConfig>(mView){
            override fun onNext(it: VipConfig) {
                mView?.getVipConfig(it)
            }

            // super.onError runs first so the base observer's shared error handling still happens;
            // getVipConfigError then lets the view react to the failed config request
            // specifically.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.getVipConfigError()
            }
        },lifecycleProvider)
    }

    /**
     * 月卡支付
     */
    fun requestMonthlyPayment(req: MonthlyPaymentReq){
        if(!checkNetWork()){return}
        mView?.showLoading()
        service.requestMonthlyPayment(req).execute(object :BaseObserver<MonthlyOrderBean>(mView){
            override fun onNext(it: MonthlyOrderBean) {
                mView?.getMonthlyPayment(it)
            }
        },lifecycleProvider)
    }

    /**
     * 月卡钱包支付
     */
    fun requestMonthlyPaymentByWallet(req: MonthlyPaymentReq){
        if(!checkNetWork()){return}
        mView?.showLoading()
        service.requestMonthlyPaymentByWallet(req).execute(object :BaseObserver<Boolean>(mView){
            // The Boolean result is not read, and the view gets null in place of an order, so
            // getMonthlyPayment must accept null for wallet payments.
            override fun onNext(it: Boolean) {
                mView?.getMonthlyPayment(null)
            }
        },lifecycleProvider)
    }

    /**
     * 验证支付密码
     */
    fun checkPayPasswordSuccess(it:String){
        if(!checkNetWork()){return}
        mView?.showLoading()
        service.checkPaymentPwd(it).execute(object : BaseObserver<CheckPayPassword>(mView){
            override fun onNext(t: CheckPayPassword) {
               mView?.checkPaymentPsd(t)
            }
        },lifecycleProvider)
    }

}
