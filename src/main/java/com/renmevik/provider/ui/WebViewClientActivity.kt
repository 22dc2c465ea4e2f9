/*
 * Concrete web screen started through actionStart with a URL and title in the intent extras.
 * setupViews reads the URL, loads it into the inherited WebView, and wires the header back button.
 */
package com.renmevik.provider.ui

import android.app.Activity
import android.text.TextUtils

import com.renmevik.base.widgets.HeaderBar
import com.renmevik.provider.R

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

open class WebViewClientActivity : BaseWebViewClientActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_web_view_client
    }

    private  var loadUrl:String = ""

    companion object {
        const val WEB_URL = "webUrl"
        const val WEB_TITLE = "web_title"
        /**
         * 启动这个Activity的 静态方法
         * @param activity  上下文对象
         * @param title  标题
         * @param url  链接
         */

        fun actionStart(activity: Activity, url: String,title:String) {
            // Passes the URL and title as intent extras under WEB_URL and WEB_TITLE.
            activity.startActivity<WebViewClientActivity>(WEB_URL to url, WEB_TITLE to title)
        }
    }

    override fun setupViews() {
        super.setupViews()
        initData()
        init()
        initEvent()
    }

    private fun initData() {
        loadUrl = intent.getStringExtra(WEB_URL) ?: ""
    }

    private fun init() {
        // The URL is read into loadUrl just before this runs, and a missing extra becomes an empty
        // string.
        if(!TextUtils.isEmpty(loadUrl)){
            mWebView.loadUrl(loadUrl)
        } else {
            mWebView.loadUrl(null)
        }
    }

    private fun initEvent() {
        // Back steps through the WebView's history first and finishes the activity only when no
        // earlier page remains.
        find<HeaderBar>(R.id.headerBar).setBackClickListener {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                finish()
            }
        }
    }
}
