/*
 * A Tencent X5 WebView that keeps every link inside itself and turns on JavaScript, file access,
 * zoom, DOM storage, geolocation and app cache at construction. The init block runs after the
 * client property is initialised, so the client is ready when it is installed.
 */
package com.renmevik.base.widgets.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * <p>加载WEB页面</p>
 */
class X5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Loads every requested URL in this same view and returns true, so no link is handed to an
     * outside browser.
     */
    private val mClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            url: String?
        ): Boolean {
            webView?.loadUrl(url)
            return true
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        val webSetting: WebSettings = settings
        //支持javascript
        webSetting.javaScriptEnabled = true
        //（关键地方）支持通过JS打开新窗口
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        //设置可以访问文件
        webSetting.allowFileAccess = true
        //设置布局方式
       webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        //设置内置的缩放控件
        webSetting.builtInZoomControls = true
        webSetting.setSupportMultipleWindows(true) //多窗口
        webSetting.setAppCacheEnabled(true) //是否使用缓存
        webSetting.domStorageEnabled = true //DOM Storage
        webSetting.setGeolocationEnabled(true)
        // Lets the app cache grow without a size limit.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        // LOAD_NO_CACHE makes page loads fetch from the network instead of reading cached copies.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        // Creates or reuses private app directories for the app cache and the geolocation
        // database.
        val appCachePath: String = context.getDir("appcache", Context.MODE_PRIVATE).getPath()
        webSetting.setAppCachePath(appCachePath)
        val databasePath: String = context.getDir("geolocation", Context.MODE_PRIVATE).getPath()
        webSetting.setDatabasePath(databasePath)
        // Appends the suffix straight onto the existing user agent, with no separator.
        webSetting.userAgentString = webSetting.userAgentString + "exampleapp"
    }

    init {
        setWebViewClient(mClient)
        initWebViewSettings()
    }
}
