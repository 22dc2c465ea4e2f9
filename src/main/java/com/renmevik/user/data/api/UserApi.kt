/*
 * Declares the user-account HTTP calls as a Retrofit service. Every method is a POST whose path
 * comes from UserConstant, except one login overload that uses a literal path. The request object
 * is written as the body by the converter set on the Retrofit instance. Each call returns an
 * RxJava Observable of BaseResp, so a request is made only when the Observable is subscribed. The
 * payload type differs per call: User for login and register, Boolean for hasRegister and
 * commitPersonPerfectInfo, PayPassword for checkPayPassword, and String for the rest.
 */
package com.renmevik.user.data.api

import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.data.protocol.UserReq
import com.renmevik.user.bean.PayPassword
import com.renmevik.user.bean.User
import com.renmevik.user.common.UserConstant.Companion.USER_CHANGE_PHONE
import com.renmevik.user.common.UserConstant.Companion.USER_CHECK_PAY_PASSWORD
import com.renmevik.user.common.UserConstant.Companion.USER_CLONE_ACCOUNT
import com.renmevik.user.common.UserConstant.Companion.USER_FORGET_PASSWORD
import com.renmevik.user.common.UserConstant.Companion.USER_HAS_REGISTER
import com.renmevik.user.common.UserConstant.Companion.USER_LOGIN
import com.renmevik.user.common.UserConstant.Companion.USER_MODIFY_ICON
import com.renmevik.user.common.UserConstant.Companion.USER_MODIFY_NICKNAME
import com.renmevik.user.common.UserConstant.Companion.USER_PERFECT_INFO
import com.renmevik.user.common.UserConstant.Companion.USER_REGISTER
import com.renmevik.user.common.UserConstant.Companion.USER_RESET_PASSWORD
import com.renmevik.user.common.UserConstant.Companion.USER_SENDNOTE
import com.renmevik.user.common.UserConstant.Companion.USER_SETTING_PAY_PASSWORD
import com.renmevik.user.common.UserConstant.Companion.USER_UPDATE_PAY_PASSWORD
import com.renmevik.user.common.UserConstant.Companion.USER_VERIFY_PHONE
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

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    @FormUrlEncoded
    @POST("/mobile/user/login")
    fun login(@FieldMap params:Map<String,String>):Observable<BaseResp<User>>

    /**
     * Kotlin picks the overload from the argument type, so a LoginReq comes here and a Map goes to
     * the form version above; both decode the reply as BaseResp<User>.
     */
    @POST(USER_LOGIN)
    fun login(@Body req: LoginReq):Observable<BaseResp<User>>

    @POST(USER_HAS_REGISTER)
    fun hasRegister(@Body req: UsernameReq):Observable<BaseResp<Boolean>>

    @POST(USER_SENDNOTE)
    fun sendCode(@Body req: SendMsgReq):Observable<BaseResp<String>>

    @POST(USER_REGISTER)
    fun register(@Body req: RegisterReq):Observable<BaseResp<User>>

    @POST(USER_FORGET_PASSWORD)
    fun forgetPassword(@Body req: ForgetReq):Observable<BaseResp<String>>

    /**
     * Shares ForgetReq with forgetPassword and only the path differs, so the same four fields must
     * suit both endpoints.
     */
    @POST(USER_RESET_PASSWORD)
    fun resetPassword(@Body req: ForgetReq):Observable<BaseResp<String>>

    @POST(USER_PERFECT_INFO)
    fun commitPersonPerfectInfo(@Body req: PersonPerfectReq):Observable<BaseResp<Boolean>>

    @POST(USER_SETTING_PAY_PASSWORD)
    fun settingPayPassword(@Body settingPayReq: SettingPayReq):Observable<BaseResp<String>>

    /**
     * Posts a SetPayPassReq to the pay-password update path, while settingPayPassword posts a
     * SettingPayReq to the set path.
     */
    @POST(USER_UPDATE_PAY_PASSWORD)
    fun putOnVerification(@Body req: SetPayPassReq):Observable<BaseResp<String>>

    @POST(USER_VERIFY_PHONE)
    fun verifyPhone(@Body req: PhoneReq):Observable<BaseResp<String>>

    @POST(USER_CHANGE_PHONE)
    fun changePhone(@Body changePhoneReq: ChangePhoneReq):Observable<BaseResp<String>>

    @POST(USER_MODIFY_NICKNAME)
    fun updateNickName(@Body req: UpgradeReq):Observable<BaseResp<String>>

    @POST(USER_MODIFY_ICON)
    fun modifyHeadIcon(@Body modifyReq: ModifyReq):Observable<BaseResp<String>>

    /**
     * Sends the base module's UserReq to the USER_CLONE_ACCOUNT path, whereas the other calls use
     * this module's own request types.
     */
    @POST(USER_CLONE_ACCOUNT)
    fun cloneAccount(@Body userReq: UserReq):Observable<BaseResp<String>>

    @POST(USER_CHECK_PAY_PASSWORD)
    fun checkPayPassword(@Body checkPayReq: CheckPayReq):Observable<BaseResp<PayPassword>>
}
