/*
 * Declares the user account operations as RxJava Observables: registration, login, code sending,
 * password and pay-password changes, profile edits, phone changes and account cloning. Most
 * mutations emit a Boolean. The two login calls emit a User, and the pay-password check emits a
 * PayPassword. Each call returns a stream, so the request's result and any error reach whoever
 * subscribes.
 */
package com.renmevik.user.service

import com.renmevik.user.bean.PayPassword
import com.renmevik.user.bean.User
import com.renmevik.user.data.protocol.PersonPerfectReq

import io.reactivex.Observable

interface UserService {
    /**
     * Parameter order is phone, code, password, then type; an implementation must map this order
     * onto whatever its data source expects.
     */
    fun register(phone:String,code:String,password:String, type:String): Observable<Boolean>

    fun login(phone:String,password: String,logintype:String):Observable<User>

    fun loginCode(username:String,phonenum:String,code: String,type:String):Observable<User>
    fun sendCode(phone:String,type:String):Observable<Boolean>

    fun updateNickName(userId: String,nickName:String):Observable<Boolean>

    fun settingPayPassword(phonenum: String,checkCode: String,payPassword: String):Observable<Boolean>

    fun putOnVerification(oldPassword: String,password: String):Observable<Boolean>

    fun checkRegister(username:String):Observable<Boolean>

    fun forgetPassword(password: String,checkCode: String,phonenum: String):Observable<Boolean>

    fun resetPassword(password: String,checkCode: String,phonenum: String):Observable<Boolean>

    fun modifyHeadIcon(iconUrl: String):Observable<Boolean>

    fun commitPersonPerfectInfo(req: PersonPerfectReq):Observable<Boolean>

    fun changePhone(oldPhoneNum: String, newPhoneNum: String, oldCode: String,newCode: String):Observable<Boolean>

    fun verifyPhone(phonenum: String,code: String):Observable<Boolean>

    /**
     * The pay-password check emits a PayPassword object rather than a plain Boolean, so callers
     * get the whole object.
     */
    fun checkPayPassword(payPassword:String):Observable<PayPassword>

    /**
     * Takes no arguments, so which account is cloned cannot come from this call's parameters.
     */
    fun cloneAccount():Observable<Boolean>

}
