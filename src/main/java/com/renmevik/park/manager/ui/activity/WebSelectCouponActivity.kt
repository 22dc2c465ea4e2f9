/*
 * Opens a coupon-selection web page for an order, with the unpaid fee and serial number passed as
 * intent extras. loadUrl adds them to the page address, and the page can call navigateBack through
 * the JavaScript bridge.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.renmevik.park.manager.R
import com.renmevik.provider.ui.BaseStartupWebViewClientActivity

import org.jetbrains.anko.internals.AnkoInternals

class WebSelectCouponActivity : BaseStartupWebViewClientActivity() {

    companion object {
        const val UN_PAY_FEE = "unPayFee"
        const val SERIALNO = "serialno"


        fun actionStart(context: Context, url: String,unpaidfee:Float,serialno:String?) {
            AnkoInternals.internalStartActivity(context, WebSelectCouponActivity::class.java,
                    arrayOf("webUrl" to url,
                            UN_PAY_FEE to unpaidfee,SERIALNO to serialno
                    ))
        }
    }

    override fun loadUrl(): String {
        // For a fee of 12.5 and serial A1 this gives "&amount=12.5&serialno=A1"; a missing serial
        // extra is written as "null".
        val params="&amount=${intent.getFloatExtra(UN_PAY_FEE,0F)}"+"&serialno=${intent.getStringExtra(SERIALNO)}"
        return intent.getStringExtra("webUrl")!!+setHeaderParams(params)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_web_view_client
    }

    /**
     * This annotation lets page scripts call the method, which shows the string it receives as a
     * short toast.
     */
    @JavascriptInterface
    override fun navigateBack(jsonString:String) {
        Toast.makeText(this,jsonString,Toast.LENGTH_SHORT).show()
    }
}
