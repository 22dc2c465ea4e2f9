/*
 * Opens a web page in the shared web-view activity and sends that activity's second-page requests,
 * with the same url and title, to ParkingSpaceDetailActivity.
 */
package com.renmevik.shimin.space.ui.activity

import android.content.Context
import com.renmevik.provider.NormalWebViewClientActivity
import org.jetbrains.anko.internals.AnkoInternals

class ParkingSpaceOrderActivity : NormalWebViewClientActivity() {

    override fun startSecondPage(
        url: String,
        title: String
    ) {
        ParkingSpaceDetailActivity.actionStart(this, url, title)
    }
    companion object {
        const val WEB_TITLE = "web_title"
        const val WEB_URL = "web_url"

        /**
         * Only the url goes into the intent, keyed by WEB_URL; no title is passed from here.
         */
        fun actionStart(activity: Context, url: String) {
            AnkoInternals.internalStartActivity(activity, ParkingSpaceOrderActivity::class.java, WEB_URL to url)
        }
    }
}
