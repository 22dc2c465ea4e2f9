/*
 * Shows a web page whose address is taken from the WEB_URL extra, with the result of
 * setHeaderParams("") added to the end. The back icon finishes the activity, and the status bar
 * uses light text.
 */
package com.renmevik.payment.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renmevik.base.ext.onClick
import com.renmevik.payment.R
import com.renmevik.provider.ui.BaseStartupWebViewClientActivity
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivity

class WebIntegralActivity : BaseStartupWebViewClientActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iconBack).onClick { finish() }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_web_integral_view_client
    }

    /**
     * The !! throws if the activity was started without WEB_URL, so callers should use
     * actionStart, which always sets it.
     */
    override fun loadUrl() = "${intent.getStringExtra(WEB_URL)!!}${setHeaderParams("")}"

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    companion object {
        const val WEB_URL = "web_url"
        const val WEB_TITLE = "web_title"
        fun actionStart(
            activity: Context,
            url: String
        ) {
            activity.startActivity<WebIntegralActivity>(
                WEB_URL to url
            )
        }
    }
}
