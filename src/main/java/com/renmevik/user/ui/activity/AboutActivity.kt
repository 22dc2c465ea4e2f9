/*
 * Shows the app's about screen: on creation it fills the version label from the application's
 * version name and wires two rows. One row opens an in-app web page for the about-us URL, and the
 * other opens CertificationActivity with a formatted certification text.
 */
package com.renmevik.user.ui.activity

import android.content.Context
import android.os.Bundle
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.ui.WebViewClientActivity
import com.renmevik.user.R
import kotlinx.android.synthetic.main.activity_about.*
import org.jetbrains.anko.startActivity

class AboutActivity : BaseActivity() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity<AboutActivity>()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    private fun initEvent() {
        version.text = getStringExt(R.string.check_update_lab, RenmeVikApp.instance.versionName)

        aboutUs.onClick {
            WebViewClientActivity.actionStart(this, WebProviderUrl.WEB_ABOUT_ME_URL, "关于我们")
        }

        appCertification.onClick {
            // The certification numbers are fixed here and inserted into the certification_lab
            // format string, while the row's own displayed label becomes the next screen's title.
            val content = getStringExt(R.string.certification_lab, "GS(2019)6378号 | GS(2020)2189号")
            CertificationActivity.actionStart(this, appCertification.text.toString(), content)
        }
    }

}
