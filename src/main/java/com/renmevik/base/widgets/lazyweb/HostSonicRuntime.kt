/*
 * Gives the Sonic SDK a runtime with fixed answers. The network always counts as valid and every
 * URL as a Sonic URL. User agent, account and cookie are all empty strings, and setCookie reports
 * that nothing was stored.
 */
package com.renmevik.base.widgets.lazyweb

import android.content.Context
import com.renmevik.base.ext.toast
import com.tencent.sonic.sdk.SonicRuntime
import com.tencent.sonic.sdk.SonicSessionClient
import java.io.InputStream

class HostSonicRuntime constructor(context: Context) : SonicRuntime(context) {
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
        // A null text becomes the string "null" through toString, and that string is shown with
        // the given duration.
        text.toString().toast(duration)
    }

    override fun setCookie(url: String?, list: List<String>?): Boolean {
        return false
    }

    override fun getCookie(url: String?): String {
        return ""
    }

    override fun postTaskToThread(task: Runnable?, delayMillis: Long) {

    }

    override fun notifyError(client: SonicSessionClient?, url: String?, errorCode: Int) {

    }

    override fun createWebResourceResponse(
        mimeType: String?,
        encoding: String?,
        data: InputStream?,
        headers: MutableMap<String, String>?
    ): Any {
        return ""
    }

    override fun isSonicUrl(url: String?): Boolean {
        return true
    }

    override fun log(tag: String?, level: Int, message: String?) {

    }

}
