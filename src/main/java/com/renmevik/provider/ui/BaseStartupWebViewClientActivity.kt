/*
 * Loads the URL from loadUrl() into the inherited WebView, optionally through a Sonic session that
 * can answer resource requests. initWebView creates the Sonic engine if none exists and opens a
 * session. It then installs a WebViewClient that forwards page-finish and resource requests to the
 * session and switches overlays through the inherited refresh methods. Loading starts through the
 * session, or directly when none was created. onDestroy destroys the session.
 */
package com.renmevik.provider.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import com.renmevik.base.widgets.lazyweb.SonicRuntimeImpl
import com.renmevik.base.widgets.lazyweb.SonicSessionClientImpl
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionClient
import com.tencent.sonic.sdk.SonicSessionConfig

abstract class BaseStartupWebViewClientActivity : BaseWebViewClientActivity() {
    /**
     * Null when createSession returned null or after onDestroy, so every use goes through ?.
     * calls.
     */
    private var sonicSession: SonicSession? = null
    private var mainFrameFailed = false

    companion object {
        const val WEB_URL = "webUrl"
        const val WEB_TITLE = "title"
    }

    abstract fun loadUrl(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化webView
        initWebView()
    }

    private fun initWebView() {
        //WebView开启硬件加速
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        //sonic引擎尚未创建时创建
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(SonicRuntimeImpl(applicationContext), SonicConfig.Builder().build())
        }
        //创建SonicSession对象
        val sessionConfigBuilder = SonicSessionConfig.Builder()
        sessionConfigBuilder.setSupportLocalServer(true)
        // loadUrl() is called again in the fallback branch, so both paths use one URL only if it
        // returns the same value each time.
        sonicSession = SonicEngine.getInstance().createSession(loadUrl(), sessionConfigBuilder.build())
        val sonicSessionClient = if (sonicSession != null) {
            SonicSessionClientImpl().apply {
                sonicSession!!.bindClient(this)
            }
        } else {
            null
        }
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                sonicSession?.sessionClient?.pageFinish(url)
                if (!mainFrameFailed) {
                    refreshContent()
                }
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                // A null result, when there is no session or nothing to serve, lets the WebView
                // fetch the resource itself.
                return sonicSession?.sessionClient?.requestResource(url) as WebResourceResponse?
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val url = request?.url?.toString()
                return shouldInterceptRequest(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // != false counts a null request as main frame, so the error overlay shows, while
                // a known sub-resource failure does not.
                if (request?.isForMainFrame != false) {
                    mainFrameFailed = true
                    refreshError()
                }
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                mainFrameFailed = true
                refreshError()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mainFrameFailed = false
                refreshLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true with no other action means links followed inside the page are not
                // loaded.
                return true
            }
        }
        initData()
        // Both branches run only after the client above is installed, so the first page reaches
        // its callbacks.
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(mWebView)
            sonicSessionClient.clientReady()
        } else { // default mode
            mWebView.loadUrl(loadUrl())
        }
    }


    private fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared after destroy, so a repeated call finds null and does nothing.
        sonicSession?.let {
            it.destroy()
            sonicSession = null
        }
    }

}
