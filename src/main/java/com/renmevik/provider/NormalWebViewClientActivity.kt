/*
 * Opens a web page whose address arrives in the WEB_URL intent extra. actionStart puts the url
 * into that extra, and loadUrl reads it back and appends what setHeaderParams returns for an empty
 * string.
 */
package com.renmevik.provider

import android.content.Context
import com.renmevik.provider.ui.BaseStartupWebViewClientActivity
import org.jetbrains.anko.startActivity

/**
 * Web 通用界面 跳转
 */
open class NormalWebViewClientActivity : BaseStartupWebViewClientActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_web_view_client
    }

    override fun loadUrl(): String {
        // The !! throws if the activity was started without WEB_URL, so callers must use
        // actionStart or set the extra themselves.
        val webUrl = intent.getStringExtra(WEB_URL)!!
        return webUrl + setHeaderParams("")
    }


    companion object {
        const val WEB_URL = "web_url"

        /** Web 标题 */
        const val WEB_TITLE = "web_title"

        fun actionStart(activity: Context, url: String) {
            activity.startActivity<NormalWebViewClientActivity>(
                    WEB_URL to url
            )
        }

    }
}
