/*
 * Implements UserService as a thin pass-through. Each method forwards its arguments to the
 * injected UserRepository and reshapes the returned stream with one of two base extensions.
 * Methods typed Observable<User> or Observable<PayPassword> use convert(), and most Boolean ones
 * use convertBoolean(). checkRegister and commitPersonPerfectInfo use convert() even though they
 * return Boolean. No state is kept beyond the repository reference, and nothing is subscribed
 * here, so callers own subscription and error handling.
 */
package com.renmevik.user.service.impl

import com.renmevik.base.ext.convert
import com.renmevik.base.ext.convertBoolean
import com.renmevik.user.bean.PayPassword
import com.renmevik.user.bean.User
import com.renmevik.user.data.protocol.PersonPerfectReq
import com.renmevik.user.data.repository.UserRepository
import com.renmevik.user.service.UserService

import io.reactivex.Observable

import javax.inject.Inject

class UserServiceImpl @Inject constructor() : UserService {
    @Inject
    lateinit var userRepository: UserRepository

    override fun register(phone: String, code: String, password: String, type: String): Observable<Boolean> {
        // The repository receives password before code, the reverse of this method's own parameter
        // order. Keep both signatures in step when editing either.
        return userRepository.register(phone, password, code, type)
            .convertBoolean()
    }

    override fun login(phone: String, password: String, logintype: String): Observable<User> {
        return userRepository.login(phone, password, logintype)
            .convert()
    }

    override fun loginCode(username: String, phonenum: String, code: String, type: String): Observable<User> {
        return userRepository.loginCode(username, phonenum, code, type)
            .convert()
    }

    override fun sendCode(phone: String, type: String): Observable<Boolean> {
        return userRepository.sendCode(phone, type)
            .convertBoolean()
    }

    override fun updateNickName(userId: String, nickName: String): Observable<Boolean> {
        return userRepository.updateNickName(userId, nickName)
            .convertBoolean()
    }

    override fun settingPayPassword(phonenum: String, checkCode: String, payPassword: String): Observable<Boolean> {
        return userRepository.settingPayPassword(phonenum, checkCode, payPassword)
            .convertBoolean()
    }

    override fun putOnVerification(oldPassword: String, password: String): Observable<Boolean> {
        return userRepository.putOnVerification(oldPassword, password)
            .convertBoolean()
    }

    override fun checkRegister(username: String): Observable<Boolean> {
        // Uses convert() rather than convertBoolean(), so the emitted Boolean is whatever convert
        // produces from the repository stream's payload.
        return userRepository.checkRegister(username)
            .convert()
    }

    override fun forgetPassword(password: String, checkCode: String, phonenum: String): Observable<Boolean> {
        return userRepository.forgetPassword(password, checkCode, phonenum)
            .convertBoolean()
    }

    override fun resetPassword(password: String, checkCode: String, phonenum: String): Observable<Boolean> {
        return userRepository.resetPassword(password, checkCode, phonenum)
            .convertBoolean()
    }

    override fun modifyHeadIcon(iconUrl: String): Observable<Boolean> {
        return userRepository.modifyHeadIcon(iconUrl)
            .convertBoolean()
    }

    override fun commitPersonPerfectInfo(req: PersonPerfectReq): Observable<Boolean> {
        // Also uses convert() instead of convertBoolean(); this and checkRegister are the only
        // Boolean-returning methods that do.
        return userRepository.commitPersonPerfectInfo(req)
            .convert()
    }

    override fun changePhone(
        oldPhoneNum: String,
        newPhoneNum: String,
        oldCode: String,
        newCode: String
    ): Observable<Boolean> {
        // Arguments pass through in declared order: both phone numbers first, then the code for
        // each.
        return userRepository.changePhone(oldPhoneNum, newPhoneNum, oldCode, newCode)
            .convertBoolean()
    }

    override fun verifyPhone(phonenum: String, code: String): Observable<Boolean> {
        return userRepository.verifyPhone(phonenum,code).convertBoolean()
    }

    override fun checkPayPassword(payPassword: String): Observable<PayPassword> {
        // Here convert() yields a PayPassword object, not a Boolean, matching the interface's
        // return type.
        return userRepository.checkPayPassword(payPassword)
            .convert()
    }

    override fun cloneAccount():Observable<Boolean>{
        // No arguments are forwarded, so the repository call alone decides which account is
        // affected.
        return userRepository.cloneAccount().convertBoolean()
    }
}
