/*
 * A single, lazily created wrapper around one private SharedPreferences file named by
 * BaseConstants.TABLE_PREFS. Its typed getters fall back to a default, and its putters cover
 * string, boolean, int and float.
 */
package com.renmevik.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.common.BaseConstants

/**
 * SharedPreferences 工具类，表名 BaseConstants.TABLE_PREFS
 */
class AppPrefsUtils private constructor() {

    /**
     * Opened from BaseApplication.mContext when the singleton is first used, so that context must
     * already be set by then.
     */
    val sp: SharedPreferences =
        BaseApplication.mContext.getSharedPreferences(BaseConstants.TABLE_PREFS, Context.MODE_PRIVATE)

    /**
     * apply updates the in-memory values at once and writes to disk in the background, returning
     * no result.
     */
    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String, defValue: Int = 0): Int = sp.getInt(key, defValue)

    fun putFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    fun getFloat(key: String, defValue: Float = 0f): Float = sp.getFloat(key, defValue)

    fun getLong(key: String, defValue: Long = 0L): Long = sp.getLong(key, defValue)

    companion object {
        val appPrefsUtils: AppPrefsUtils by lazy { AppPrefsUtils() }

        // Renamed on the JVM so it does not clash with the property getter getAppPrefsUtils.
        @JvmName("appPrefsUtils")
        fun getAppPrefsUtils() = appPrefsUtils
    }
}
