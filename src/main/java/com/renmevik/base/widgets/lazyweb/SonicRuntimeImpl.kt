/*
 * Supplies the Sonic SDK with its platform hooks. Log levels map to the app's log helpers, delayed
 * tasks run on fresh threads, and cookies go through the WebView CookieManager. Resources are
 * wrapped as Tencent WebResourceResponse objects, and the cache directory is
 * Config.PATH_USER_ADVERT_IMAGE. Network and Sonic URL checks always answer true.
 */
package com.renmevik.base.widgets.lazyweb

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import com.renmevik.base.ext.logDebug
import com.renmevik.base.ext.logError
import com.renmevik.base.ext.logInfo
import com.renmevik.base.utils.Config
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.sonic.sdk.SonicRuntime
import com.tencent.sonic.sdk.SonicSessionClient
import java.io.File
import java.io.InputStream

class SonicRuntimeImpl constructor(context: Context) : SonicRuntime(context) {

    override fun isNetworkValid(): Boolean {
        return true
    }

    override fun getUserAgent(): String {
        return ""
    }

    override fun getCurrentUserAccount(): String {
        return ""
    }

    override fun showToast(text: CharSequence?, duration: Int) {

    }

    override fun log(tag: String?, level: Int, message: String?) {
        when (level) {
            Log.INFO -> logInfo(tag?:"",message)
            // Only INFO and ERROR get their own helpers. Every other level goes to debug, where a
            // null tag prints as "null" rather than as the empty tag used above.
            Log.ERROR -> logError(tag?:"",message)
            else -> logDebug(tag.toString(),message)
        }
    }

    override fun postTaskToThread(task: Runnable?, delayMillis: Long) {
        // Each task gets its own new thread and runs once delayMillis has passed.
        Thread({
            // A zero or negative delay runs the task at once.
            if (delayMillis > 0) Thread.sleep(delayMillis)
            task?.run()
        }, "SonicThread").start()
    }

    override fun notifyError(client: SonicSessionClient?, url: String?, errorCode: Int) {

    }

    override fun setCookie(url: String?, list: List<String>?): Boolean {
        // Returns true only for a non-empty URL with at least one cookie. Each string is set on
        // that URL separately.
        if (!TextUtils.isEmpty(url) && list != null && list.size > 0) {
            val cookieManager = CookieManager.getInstance()
            for (cookie in list) {
                cookieManager.setCookie(url, cookie)
            }
            return true
        }
        return false
    }

    override fun getCookie(url: String?): String {
        // CookieManager may return null when no cookie exists, and that becomes an empty string.
        return CookieManager.getInstance().getCookie(url) ?: ""
    }

    override fun createWebResourceResponse(
        mimeType: String?,
        encoding: String?,
        data: InputStream?,
        headers: MutableMap<String, String>?
    ): Any {
        val response = WebResourceResponse(mimeType, encoding, data)
        // Headers are attached only on API 21 and above; older devices get the response without
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            response.responseHeaders = headers
        }
        return response
    }

    override fun isSonicUrl(url: String?): Boolean {
        return true
    }

    override fun getSonicCacheDir(): File {
        // Throws a NullPointerException when Config.PATH_USER_ADVERT_IMAGE is null.
        val sonicCacheDir = File(Config.PATH_USER_ADVERT_IMAGE!!)
        if (!sonicCacheDir.exists()) {
            sonicCacheDir.mkdir()
        }
        return sonicCacheDir
    }
}
