/*
 * Hosts an X5 WebView with a title bar, loading and error overlays and a JavaScript bridge, as a
 * base for presenter-backed screens. setupViews binds the views; onCreate then installs the chrome
 * client and bridge, copies the intent title, and sets a WebViewClient whose page callbacks switch
 * overlays through refreshLoading, refreshError and refreshContent. The callbacks share
 * mainFrameFailed so an error overlay survives the onPageFinished that follows it. Page script
 * opens pages under the web base URL through postMessage or closes the screen through
 * navigateBack.
 */
package com.renmevik.provider.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.JavascriptInterface
import android.widget.TextView
import android.widget.Toast
import com.renmevik.base.ext.logDebug
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.GsonUtils
import com.renmevik.base.widgets.web.X5WebView
import com.renmevik.provider.R
import com.renmevik.provider.bean.WebParamBean
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.ext.getUserId
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import android.graphics.Bitmap

abstract class BaseMvpWebViewClientActivity<T : BasePresenter<*>> : BaseMvpActivity<T>() {

    private lateinit var mViewParent: ViewGroup
    lateinit var mWebView: X5WebView
    private lateinit var tvTitle: TextView
    private lateinit var errorViewStub: ViewStub
    private lateinit var loadingViewStub: ViewStub
    /**
     * Set by refreshError and cleared by onPageStarted; while true, onPageFinished leaves the
     * overlays as they are.
     */
    private var mainFrameFailed = false

    override fun setupViews() {
        mViewParent = findViewById(R.id.mViewParent)
        mWebView = findViewById(R.id.mWebView)
        tvTitle = findViewById(R.id.titleView)
        errorViewStub = findViewById(R.id.errorViewStub)
        loadingViewStub = findViewById(R.id.loadingViewStub)
    }

    /**
     * initView uses the lateinit mWebView assigned in setupViews, so setupViews must already have
     * run or initView throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
        logDebug("WebViewClientActivity","")
    }

    private fun initData() {
        val title = intent.getStringExtra("title") ?: ""
        tvTitle.text = title
    }

    private fun initView() {
        mWebView.webChromeClient = MyWebChromeClient()
        // Page script sees this activity as JsMethodApi, and only the @JavascriptInterface methods
        // postMessage and navigateBack are callable.
        mWebView.addJavascriptInterface(this, "JsMethodApi");
    }

    private fun initEvent() {
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                logDebug("WebViewClientActivity","onPageFinished")
                super.onPageFinished(view, url)
                if (!mainFrameFailed) {
                    refreshContent()
                }
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                logDebug("WebViewClientActivity","onReceivedError")
                refreshError()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reset for each page so an error from an earlier load does not keep this page's
                // onPageFinished from hiding the overlays.
                mainFrameFailed = false
                logDebug("WebViewClientActivity","onPageStarted")
                refreshLoading()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Sub-resource failures are ignored, and so is a null request, because != true
                // treats null as not main frame.
                if (request?.isForMainFrame != true) return
                logDebug("WebViewClientActivity","onReceivedError")
                refreshError()
            }
        }
    }


    internal fun refreshLoading() {
        // Making a ViewStub visible inflates it on first use; once inflated, the stub leaves its
        // parent and no longer reports the visibility of its layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) {
            loadingViewStub.visibility = View.VISIBLE
            errorViewStub.visibility = View.GONE
        }
    }

    internal fun refreshError() {
        mainFrameFailed = true
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE) {
            loadingViewStub.visibility = View.GONE
            errorViewStub.visibility = View.VISIBLE
        }
        // Shown on every call, even when the error overlay was already visible.
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show()

    }

    /**
     * Setting GONE on a stub that was never inflated does not inflate it.
     */
    internal fun refreshContent() {
        loadingViewStub.visibility = View.GONE
        errorViewStub.visibility = View.GONE
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            tvTitle.text = title ?: ""
            logDebug("WebViewClientActivity",view?.url)
        }

    }

    /**
     * Appends the stored user id and then params with no separator added, e.g. id 42 and params
     * "&type=1" give "?userid=42&type=1"; null params add nothing.
     */
    fun setHeaderParams(params: String?): String {
        val url = StringBuilder().apply {
            append("?userid=")
            append(getUserId())
            if (params != null) {
                append(params)
            }
        }.toString()
        return url
    }


    @JavascriptInterface
    fun postMessage(jsonString: String) {
        val gsonUtils = GsonUtils.instance
        // Malformed JSON is logged and becomes null, so the call does nothing instead of throwing
        // back into the page.
        val bean = try {
            gsonUtils.gson.fromJson(jsonString, WebParamBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (bean != null) {
            // bean.url is joined to the base as given, so the combined string must pass
            // isOnWebBase before anything opens.
            val pageUrl = WebProviderUrl.WEB_BASE_URL + bean.url
            if (!isOnWebBase(pageUrl)) {
                logDebug("WebViewClientActivity", "rejected url = $pageUrl")
                return
            }
            val url = pageUrl + setHeaderParams(bean.params)
            Toast.makeText(this,url,Toast.LENGTH_SHORT).show()
            logDebug("WebViewClientActivity","url = $url")
            WebViewClientActivity.actionStart(this, url, bean.title ?: "")
        }
    }

    /**
     * Accepts a URL only if its scheme and host, compared case-insensitively, and its port equal
     * those of WEB_BASE_URL. Uri.parse gives -1 for an absent port, so two URLs without ports
     * match. Any backslash fails the check before parsing.
     */
    private fun isOnWebBase(url: String): Boolean {
        if (url.contains('\\')) return false
        val base = Uri.parse(WebProviderUrl.WEB_BASE_URL)
        val target = Uri.parse(url)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
    }

    @JavascriptInterface
    fun navigateBack(jsonString: String) {
        logDebug("WebViewClientActivity","back: $jsonString")
        // The argument is only logged, and any call closes this activity.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached and stripped of its chrome client, script, history and children
        // before destroy. Exceptions from destroy are swallowed, so onDestroy completes.
        mViewParent.removeView(mWebView)
        mWebView.webChromeClient = null
        mWebView.stopLoading()
        mWebView.settings?.javaScriptEnabled = false
        mWebView.clearHistory()
        mWebView.removeAllViews()
        try {
            mWebView.destroy()
        } catch (e: Exception) {
        }
    }
}
