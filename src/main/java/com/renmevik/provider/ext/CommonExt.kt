package com.renmevik.provider.ext

import com.renmevik.base.utils.AppPrefsUtils

//是否已登录
fun checkLogin(): Boolean =
    AppPrefsUtils.appPrefsUtils.getString("sp_user_token").isNotEmpty()

//获取用户token
fun getToken(): String = AppPrefsUtils.appPrefsUtils.getString("sp_user_token")


//获取用户userId
fun getUserId(): String = AppPrefsUtils.appPrefsUtils.getString("sp_user_id")


//获取用户余额
fun getBalance(): Float = AppPrefsUtils.appPrefsUtils.getFloat("sp_user_money")

//是否开启发票
fun checkInvoice(): Boolean = AppPrefsUtils.appPrefsUtils.getString("SHOW_INVOICE") == "1"
