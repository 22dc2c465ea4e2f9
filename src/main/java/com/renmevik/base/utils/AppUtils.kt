/*
 * A lazily created singleton of app helpers: opening this app's settings page, immersive full
 * screen, phone and mail checks, phone masking, direct calling and cache clearing.
 */
package com.renmevik.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import java.io.File

/**
 * 应用相关工具类
 */
class AppUtils private constructor() {

    /**
     * 跳转到本应用的系统设置页
     */
    fun goToAppSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 隐藏导航栏与状态栏的沉浸式全屏
     */
    fun fullScreenImmersive(view: View?) {
        view?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Accepts eleven digits starting with 1 and then 3 to 9: 13812345678 passes and 12812345678
     * fails. Null always fails.
     */
    fun isMobileNO(mobile: String?): Boolean = mobile != null && Regex("^1[3-9]\\d{9}$").matches(mobile)

    fun isMail(email: String?): Boolean =
        email != null && Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$").matches(email)

    /**
     * 手机号中间四位替换成 *
     */
    fun replacePhoneWithAsterisk(phone: String?): String {
        // Null becomes an empty string, and strings under 11 characters come back unchanged.
        // "13812345678" becomes "138****5678", and longer input keeps everything from index 7
        // onward.
        if (phone == null || phone.length < 11) {
            return phone ?: ""
        }
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }

    /**
     * 直接拨打电话（需要 CALL_PHONE 权限）
     */
    fun callPhone(context: Context, phone: String) {
        // ACTION_CALL dials at once; without the CALL_PHONE permission, startActivity throws
        // SecurityException.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 清除应用缓存目录
     */
    fun clearCache(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?) {
        // Deletes each entry inside the directory but keeps the directory itself; a null directory
        // or a null listing is skipped.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        val instance: AppUtils by lazy { AppUtils() }

        @JvmName("instance")
        fun getInstance() = instance
    }
}
