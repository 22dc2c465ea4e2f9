/*
 * Holds app-wide string and flag constants in the companion of a class whose private constructor
 * prevents instances. Each const val is inlined where it is used.
 */
package com.renmevik.base.common

class BaseConstants private constructor() {
    companion object {
        //是否是测试
        const val isDebug = true
        //接口服务地址
        const val SERVICE_ADDRESS = "https://api.example/"
        //图片服务地址
        const val HTTP_HEADER = "http://images.example/cos/"
        //sharedPreferences 表名
        const val TABLE_PREFS = "ANDROID_USER"
        //sharedPreferences 登录成功是用户登录的 accessToken
        const val KEY_SP_TOKEN = "sp_user_token"
        const val WECHART_API = "WECHAT_APP_ID"
        const val APP_PROVIDER_AUTHORITY = "com.renmevik.tingche.fileProvider"
        /**
         * Standard MIME type for Android package archive files.
         */
        const val APP_PROVIDER_AUTHORITY_TYPE = "application/vnd.android.package-archive"
        const val BUGLY_ID = "BUGLY_APP_ID"
    }
}
