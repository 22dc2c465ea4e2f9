/*
 * Serves a Sonic session from the app's bundled assets instead of the network. internalConnect
 * opens index.html from assets, whatever the session's URL, and stores it in the inherited
 * responseStream. internalGetResponseStream then returns that stream and disconnect closes it.
 * Every response reports HTTP 200, no headers and a fixed eTag value.
 */
package com.renmevik.base.widgets.lazyweb

import android.content.Context
import android.content.Intent
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConnection
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.LinkedHashMap

class OfflinePkgSessionConnection(
    val context: Context, session: SonicSession,
    intent: Intent
) : SonicSessionConnection(session, intent) {
    override fun internalConnect(): Int {
        try {
            val stream = context.assets.open("index.html")
            responseStream = BufferedInputStream(stream)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure opening the asset, such as a missing index.html, is reported to the SDK
            // as -1; 0 means the stream is ready.
            return -1
        }
        return 0
    }

    override fun internalGetResponseStream(): BufferedInputStream {
        return responseStream
    }

    override fun disconnect() {
        if (null != responseStream) {
            try {
                responseStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun getResponseHeaderFields(): Map<String, List<String>> {
        // the local page has no response headers
        return LinkedHashMap()
    }

    override fun getResponseCode(): Int {
        return HttpURLConnection.HTTP_OK
    }

    override fun getResponseHeaderField(key: String?): String {
        return ""
    }

    override fun internalGetCustomHeadFieldEtag(): String {
        return "eTag"
    }
}
