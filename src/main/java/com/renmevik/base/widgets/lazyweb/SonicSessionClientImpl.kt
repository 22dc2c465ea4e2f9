/*
 * Passes the Sonic session's page loads to the bound WebView. Until bindWebView is called, loads
 * are dropped, and extraData is always ignored.
 */
package com.renmevik.base.widgets.lazyweb

import android.os.Bundle
import com.tencent.smtt.sdk.WebView
import com.tencent.sonic.sdk.SonicSessionClient

/**
 * Sonic 会话与 WebView 之间的桥：会话需要加载页面时交给绑定的 WebView
 */
class SonicSessionClientImpl : SonicSessionClient() {

    private var webView: WebView? = null

    fun bindWebView(webView: WebView) {
        this.webView = webView
    }

    override fun loadUrl(url: String?, extraData: Bundle?) {
        webView?.loadUrl(url)
    }
}
