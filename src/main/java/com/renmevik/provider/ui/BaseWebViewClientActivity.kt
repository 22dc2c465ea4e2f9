/*
 * Hosts a web page in an X5WebView with a title bar, loading and error overlays, a JavaScript
 * bridge and a picture chooser for file inputs. Page start shows the loading overlay and page
 * finish hides both overlays. Page scripts call postMessage to open a second page or navigateBack
 * to close, while navigateBackForResult posts a WebEvent on the bus and finishes. Every live
 * instance subscribed in initEvent passes that event's content to its own page's newId function.
 * File inputs go through MyWebChromeClient to the PopWdSelectHead popup, which answers through
 * onImagePath or is cancelled in onActivityResult.
 */
package com.renmevik.provider.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.JavascriptInterface
import android.widget.TextView

import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.logDebug
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.GsonUtils
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.base.widgets.web.X5WebView
import com.renmevik.provider.R
import com.renmevik.provider.bean.WebParamBean
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.event.WebEvent
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

abstract class BaseWebViewClientActivity: BaseActivity(),PopWdSelectHead.OnCallBackImagePath {
    private lateinit var mViewParent: ViewGroup
    private lateinit var errorViewStub: ViewStub
    private lateinit var loadingViewStub: ViewStub

    private lateinit var tvTitle: TextView

    lateinit var mWebView: X5WebView

    /**
     * Pending file-chooser callback from the page. It is set in onShowFileChooser and cleared
     * right after it is answered with Uris or null, so each request gets one answer.
     */
    private var pictureCallbacks: ValueCallback<Array<Uri>>? = null
    private lateinit var popupPicture: PopWdSelectHead

    /**
     * The lateinit views bound here are read by initView, initEvent and the refresh methods, so
     * this must run before them or they throw UninitializedPropertyAccessException.
     */
    override fun setupViews() {
        mViewParent = findViewById(R.id.mViewParent)
        mWebView = findViewById(R.id.mWebView)

        tvTitle = findViewById(R.id.titleView)

        errorViewStub = findViewById(R.id.errorViewStub)
        loadingViewStub = findViewById(R.id.loadingViewStub)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
        logDebug("WebViewClientActivity", "")
    }

    private fun initData() {
        val stringExtra = intent.getStringExtra("title") ?: ""
        tvTitle.text = stringExtra
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        mWebView.webChromeClient = MyWebChromeClient()
        // Makes this activity's @JavascriptInterface methods, postMessage and navigateBack,
        // callable from page scripts under the name JsMethodApi.
        mWebView.addJavascriptInterface(this,"JsMethodApi")
    }

    private fun initEvent() {
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                logDebug("WebViewClientActivity", "onPageFinished")
                super.onPageFinished(view, url)
                refreshContent()
            }

            // This error callback and the one below only log, and neither changes the overlays.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                logDebug("WebViewClientActivity", "onReceivedError")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                logDebug("WebViewClientActivity", "onPageStarted")
                // Runs on every page start, so each new navigation shows the loading overlay again
                // until onPageFinished hides it.
                refreshLoading()
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                logDebug("WebViewClientActivity", "onReceivedError")

            }
        }
        //webivew与H5进行数据传递
        Bus.bus
                .ofType(WebEvent::class.java)
                .subscribe { webEvent ->
                    mWebView.evaluateJavascript("javascript:" + "newId(" + GsonUtils.getInstance().gson.toJson(webEvent.content) + ")") {
                    }
                }
                .registerInBus(this)
    }

    /**
     * 显示加载页面
     */
    internal fun refreshLoading() {
        // After a ViewStub inflates it is removed from its parent, so a null parent lets the
        // branch run. Setting the stub VISIBLE inflates it the first time and afterwards forwards
        // visibility to the inflated layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) {
            loadingViewStub.visibility = View.VISIBLE
            errorViewStub.visibility = View.GONE

        }
    }

    /**
     * 显示错误页面
     */
    internal fun refreshError() {
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE) {
            loadingViewStub.visibility = View.GONE
            errorViewStub.visibility = View.VISIBLE

        }
    }

    /**
     * 选择照片
     */
    @SuppressLint("SdCardPath")
    fun choicePicture() {
        // The popup is built and given this activity as its path callback only once, then reused
        // on later choices.
        if (!(::popupPicture.isInitialized)) {

            popupPicture = PopWdSelectHead(this).setCompress(false).setEnableCrop(false).setSelectionMode(2)
                    .setRotateEnable(false)
            popupPicture.setOnCallBackImagePath(this)
        }

        // The maximum is set to one picture before every show, so each file input receives at most
        // one Uri.
        popupPicture.setMaxSelectNum(1)

        popupPicture.show()
    }

    /**
     * 显示内容界面
     */
    internal fun refreshContent() {
        loadingViewStub.visibility = View.GONE
        errorViewStub.visibility = View.GONE
    }
    /**
     * 对家的url面添加参数header
     */
    fun setHeaderParams(params: String?):String{
        // The user id query comes first and params are appended raw, so params must carry their
        // own separators. For example, user id 42 and params "&a=1" give "?userid=42&a=1", and
        // null params give "?userid=42".
        var url = StringBuilder()
                .append("?userid=")
                .append(getUserId())
                .toString()
        if (params != null){
            url += params
        }

        return url
    }

    @JavascriptInterface
    open fun postMessage(jsonString: String) {
        var dataBean : WebParamBean ?= null
        // Malformed JSON is caught and only printed, which leaves dataBean null, and then no page
        // is opened.
        try{
             dataBean = GsonUtils.getInstance().gson.fromJson(jsonString,WebParamBean::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }

        dataBean?.let {
            // Builds base URL, then the page path, then the user id query, e.g. path "list" gives
            // WEB_BASE_URL + "list?userid=…", and a null title becomes an empty string.
            val url = WebProviderUrl.WEB_BASE_URL + it.url+ setHeaderParams(it.params)
            logDebug("WebViewClientActivity","url = ${url}")
            startSecondPage(url, it.title?:"")
        }
    }

    /**
     *要传给下一个页面的url
     */
    open fun startSecondPage(url:String, title:String) {
        // Subclasses can override this to open a different screen for the composed URL.
        WebViewClientActivity.actionStart(this,url,title)
    }

    @JavascriptInterface
    open fun navigateBack(jsonString: String) {
        logDebug("WebViewClientActivity", "back: $jsonString")
        // The JSON argument is only logged, and the activity closes regardless of its content.
        finish()
    }

    fun navigateBackForResult(method:String,jsonString: String) {
        // The event reaches every subscribed instance still alive, such as the page below, before
        // this one finishes and unregisters.
        Bus.send(WebEvent(method,jsonString))
        finish()
    }




    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
        // Teardown removes the WebView from the layout, detaches the chrome client, stops loading
        // and disables JavaScript before destroy().
        mViewParent.removeView(mWebView)
        mWebView.webChromeClient = null
        mWebView.stopLoading()
        val settings = mWebView.settings
        settings?.javaScriptEnabled = false

        mWebView.clearHistory()
        mWebView.removeAllViews()
        // Any exception from destroy() is swallowed so onDestroy completes.
        try {
            mWebView.destroy()
        } catch (ex: Exception) {
        }

    }



    inner class MyWebChromeClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            tvTitle.text = title ?: ""
            logDebug("WebViewClientActivity", view?.url)
        }

        /**
         * Returning true tells the WebView this activity will answer filePathCallback. The
         * callback is stored for onImagePath or onActivityResult to answer.
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<out Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            choicePicture()
            pictureCallbacks = filePathCallback as ValueCallback<Array<Uri>>?
            return true
        }
    }


    /**
     * Each path becomes a Uri via Uri.parse, and the callback is cleared so a later result cannot
     * answer the same request twice.
     */
    override fun onImagePath(imagePath: MutableList<String>) {
        val arr = imagePath.map {
            Uri.parse(it)
        }.toTypedArray()
        pictureCallbacks?.onReceiveValue(arr)
        pictureCallbacks = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::popupPicture.isInitialized) {
            popupPicture.onActivityResult(requestCode, resultCode, data)
        }
        // A cancelled or failed pick answers the pending callback with null, so the page's file
        // input is released and can open the chooser again.
        if (resultCode != Activity.RESULT_OK) {
            pictureCallbacks?.onReceiveValue(null)
            pictureCallbacks = null
        }
    }
}
