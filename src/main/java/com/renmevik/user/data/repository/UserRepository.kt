/*
 * Builds user-account requests to the server through UserApi and hands them back as Observables.
 * Each method packs its arguments into a request object, or for one login overload a string map.
 * It then gets a UserApi from RetrofitFactory and returns that call's Observable unchanged, with
 * no threading, mapping or error handling, so subscribing is left to the caller. Methods that act
 * on the signed-in account take the user id from the imported userId property at call time, not as
 * a parameter. The class holds no fields, so calls share no state.
 */
package com.renmevik.user.data.repository

import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.data.protocol.UserReq
import com.renmevik.provider.ext.userId
import com.renmevik.user.bean.PayPassword
import com.renmevik.user.bean.User
import com.renmevik.user.data.api.UserApi
import com.renmevik.user.data.protocol.ChangePhoneReq
import com.renmevik.user.data.protocol.CheckPayReq
import com.renmevik.user.data.protocol.ForgetReq
import com.renmevik.user.data.protocol.LoginReq
import com.renmevik.user.data.protocol.ModifyReq
import com.renmevik.user.data.protocol.PersonPerfectReq
import com.renmevik.user.data.protocol.PhoneReq
import com.renmevik.user.data.protocol.RegisterReq
import com.renmevik.user.data.protocol.SendMsgReq
import com.renmevik.user.data.protocol.SetPayPassReq
import com.renmevik.user.data.protocol.SettingPayReq
import com.renmevik.user.data.protocol.UpgradeReq
import com.renmevik.user.data.protocol.UsernameReq

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Injectable through an empty constructor, and it keeps no state, so one instance behaves the same
 * as many.
 */
class UserRepository @Inject constructor() {

    /**
     * 注册
     */
    fun register(mobile: String, pwd: String, code: String, type: String): Observable<BaseResp<User>> {
        // RegisterReq takes the code before the password, so the arguments are reordered here;
        // passing them in parameter order would swap the two.
        return RetrofitFactory.instance.create(UserApi::class.java)
            .register(RegisterReq(mobile, code, pwd, type))
    }

    /**
     * 密码登录
     */
    fun login(mobile: String, pwd: String): Observable<BaseResp<User>> {
        // Sends a raw map rather than LoginReq, with logintype fixed to "1"; the key strings go
        // out exactly as written.
        val map: MutableMap<String, String> = HashMap()
        map["phonenum"] = mobile
        map["password"] = pwd
        map["logintype"] = "1"
        return RetrofitFactory.instance.create(UserApi::class.java)
                .login(map)
    }

    fun login(mobile: String, pwd: String, loginType: String): Observable<BaseResp<User>> {
        // The mobile number fills both of LoginReq's first two fields, and the code slot is an
        // empty string.
        return RetrofitFactory.instance.create(UserApi::class.java)
            .login(LoginReq(mobile, mobile, pwd, "", loginType))
    }

    /**
     * 验证码登录
     */
    fun loginCode(mobile: String, phonenum: String, code: String, type: String): Observable<BaseResp<User>> {
        // Mirror of the overload above: the password is an empty string and the code is set, with
        // mobile and phonenum passed separately.
        return RetrofitFactory.instance.create(UserApi::class.java)
            .login(LoginReq(mobile, phonenum, "", code, type))
    }

    /**
     * 发短信
     */
    fun sendCode(mobile: String, type: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .sendCode(SendMsgReq(mobile, type))
    }

    /**
     * 修改用户昵称
     */
    fun updateNickName(userId: String, nickName: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
            .updateNickName(UpgradeReq(userId, nickName))
    }

    /**
     * 修改支付密码
     */
    fun putOnVerification(oldPassword: String, password: String): Observable<BaseResp<String>> {
        // The right side resolves to the imported userId property, because a local cannot read
        // itself in its own initializer; the value is read once per call and never cached here.
        val userId = userId
        return RetrofitFactory.instance.create(UserApi::class.java)
            .putOnVerification(SetPayPassReq(userId, oldPassword, password))
    }

    fun checkRegister(username: String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.instance.create(UserApi::class.java).hasRegister(UsernameReq(username))
    }

    fun forgetPassword(password: String, checkCode: String, phonenum: String): Observable<BaseResp<String>> {
        val userId = userId
        // forgetPassword and resetPassword build the same ForgetReq and differ only in which
        // UserApi endpoint receives it.
        return RetrofitFactory.instance.create(UserApi::class.java).forgetPassword(ForgetReq(password, checkCode, phonenum, userId))
    }

    fun resetPassword(password: String, checkCode: String, phonenum: String): Observable<BaseResp<String>> {
        val userId = userId
        return RetrofitFactory.instance.create(UserApi::class.java).resetPassword(ForgetReq(password, checkCode, phonenum, userId))
    }

    fun modifyHeadIcon(iconUrl: String): Observable<BaseResp<String>> {
        val userId = userId
        return RetrofitFactory.instance.create(UserApi::class.java).modifyHeadIcon(ModifyReq(userId, iconUrl))
    }

    fun commitPersonPerfectInfo(req : PersonPerfectReq): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.instance.create(UserApi::class.java).commitPersonPerfectInfo(req)
    }

    fun changePhone(oldPhoneNum: String, newPhoneNum: String, oldCode: String, newCode: String): Observable<BaseResp<String>> {
        val userId = userId
        // ChangePhoneReq groups its values by kind: both phone numbers first, then both codes,
        // then the user id.
        return RetrofitFactory.instance.create(UserApi::class.java).changePhone(ChangePhoneReq(oldPhoneNum, newPhoneNum, oldCode, newCode, userId));
    }

    fun verifyPhone(phonenum: String, code: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(UserApi::class.java).verifyPhone(PhoneReq(phonenum, code))
    }

    fun checkPayPassword(payPassword: String): Observable<BaseResp<PayPassword>> {
        val userId = userId
        return RetrofitFactory.instance.create(UserApi::class.java).checkPayPassword(CheckPayReq(payPassword, userId))
    }

    fun settingPayPassword(phonenum: String, checkCode: String, payPassword: String): Observable<BaseResp<String>> {
        val userId = userId
        return RetrofitFactory.instance.create(UserApi::class.java).settingPayPassword(SettingPayReq(phonenum, checkCode, payPassword, userId))

    }

    /**
     * 克隆账号
     */
    fun cloneAccount(): Observable<BaseResp<String>> {
        // Reads userId inline rather than through a local; it is the same property the other
        // account methods use.
        return RetrofitFactory.instance.create(UserApi::class.java).cloneAccount(UserReq(userId))
    }

}
