/*
 * Saves a user's fields to app preferences under fixed "sp_user_*" keys and builds a User back
 * from them. One lazily created instance is reached through the companion. putUserInfo writes
 * every field at once, getUserInfo reads them back, and the single-field setters change one key so
 * later reads see the new value.
 */
package com.renmevik.user.utils

import com.renmevik.base.utils.AppPrefsUtils.Companion.appPrefsUtils
import com.renmevik.user.bean.User

class UserPrefsUtils private constructor() {
    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * calls still share one instance.
         */
        val userPrefsUtils: UserPrefsUtils by lazy { UserPrefsUtils() }

        /**
         * The property's JVM getter is already getUserPrefsUtils, so renaming this function avoids
         * a signature clash.
         */
        @JvmName("userPrefsUtils")
        fun getUserPrefsUtils() = userPrefsUtils
    }

    /**
     * A null user stores "", 0 or false under every key, which clears the saved profile rather
     * than skipping the write.
     */
    fun putUserInfo(userInfo: User?) {
        appPrefsUtils.putString("sp_user_id", userInfo?.userid ?: "")
        appPrefsUtils.putString("sp_user_token", userInfo?.token ?: "")
        appPrefsUtils.putString("sp_user_name", userInfo?.nickname ?: "")
        appPrefsUtils.putString("sp_user_icon", userInfo?.iconurl ?: "")
        appPrefsUtils.putString("sp_user_sign", userInfo?.sing ?: "")
        appPrefsUtils.putString("sp_user_gender", userInfo?.sex ?: "")
        appPrefsUtils.putString("sp_user_mobile", userInfo?.phonenum ?: "")
        appPrefsUtils.putFloat("sp_user_money", userInfo?.money ?: 0f)
        appPrefsUtils.putInt("sp_user_scope", userInfo?.point ?: 0)
        appPrefsUtils.putInt("sp_user_coupon", userInfo?.couponnum ?: 0)
        appPrefsUtils.putBoolean("sp_user_no_pay", userInfo?.nonpay ?: false)
        appPrefsUtils.putBoolean("sp_user_pay_password", userInfo?.haspaypwd ?: false)
    }

    fun getUserInfo(): User {
        // The twelfth argument is always false and is never read from preferences, so no setter
        // can change it.
        return User(
            appPrefsUtils.getString("sp_user_name"),
            appPrefsUtils.getString("sp_user_id"),
            appPrefsUtils.getString("sp_user_token"),

            appPrefsUtils.getString("sp_user_mobile"),
            appPrefsUtils.getString("sp_user_icon"),
            appPrefsUtils.getString("sp_user_gender"),
            appPrefsUtils.getString("sp_user_sign"),

            appPrefsUtils.getFloat("sp_user_money"),
            appPrefsUtils.getInt("sp_user_scope"),
            appPrefsUtils.getInt("sp_user_coupon"),
            appPrefsUtils.getBoolean("sp_user_no_pay"),
            false,
            appPrefsUtils.getBoolean("sp_user_pay_password")
        )
    }

    fun putUserName(nickName: String?) {
        appPrefsUtils.putString("sp_user_name", nickName ?: "")
    }

    fun putUserIcon(icon: String?) {
        appPrefsUtils.putString("sp_user_icon", icon ?: "")
    }

    fun putUserMobile(mobile: String?) {
        appPrefsUtils.putString("sp_user_mobile", mobile ?: "")
    }

    fun putUserMoney(money: Float?) {
        appPrefsUtils.putFloat("sp_user_money", money ?: 0f)
    }

    /**
     * Stores under "sp_user_scope", the same key putUserInfo fills from point.
     */
    fun putUserPoint(scope: Int?) {
        appPrefsUtils.putInt("sp_user_scope", scope ?: 0)
    }

    fun putUserNoPay(noPay: Boolean?) {
        appPrefsUtils.putBoolean("sp_user_no_pay", noPay ?: false)
    }

    fun putUserPayPassword(isPayPassword: Boolean?) {
        appPrefsUtils.putBoolean("sp_user_pay_password", isPayPassword ?: false)
    }

    fun putUserToken(token: String?) {
        appPrefsUtils.putString("sp_user_token", token ?: "")
    }
}
