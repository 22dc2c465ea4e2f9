/*
 * Shows a payment confirmation screen. actionStart stores the paid price and order number as
 * intent extras under two private keys, and setupViews reads them back under the same keys to fill
 * two formatted text views. One button closes the screen and the other opens the invoice list in a
 * web view activity.
 */
package com.renmevik.pay.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.pay.R
import com.renmevik.pay.databinding.ActivityPaySuccessBinding
import com.renmevik.provider.NormalWebViewClientActivity
import com.renmevik.provider.common.WebProviderUrl
import org.jetbrains.anko.startActivity

class PaySuccessActivity : BaseVBActivity<ActivityPaySuccessBinding>() {

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityPaySuccessBinding = ActivityPaySuccessBinding.inflate(inflater)

    override fun setupViews() {
        // Either value is null when the activity is started without both extras, for example
        // without going through actionStart.
        val price = intent.getStringExtra(HAVE_PAY_PRICE)
        val orderNo = intent.getStringExtra(HAVE_PAY_ORDER)
        binding!!.tvPayPrice.text = getStringExt(R.string.yuan_3, price)
        binding!!.tvOrderNo.text =
            getStringExt(R.string.payment_success_order_no, orderNo)
        binding!!.ivFinish.onClick {
            finish()
        }
        binding!!.ivInvoice.onClick {
            NormalWebViewClientActivity.actionStart(this, WebProviderUrl.WEB_INVOICE_LIST)
        }
    }

    companion object {
        private const val HAVE_PAY_PRICE = "havePrice"
        private const val HAVE_PAY_ORDER = "haveOrder"
        /**
         * Anko's startActivity puts both pairs into the intent as extras, so these keys must stay
         * the ones setupViews reads.
         */
        fun actionStart(activity: Activity, price: String, orderNo: String) {
            activity.startActivity<PaySuccessActivity>(
                HAVE_PAY_ORDER to orderNo, HAVE_PAY_PRICE to price
            )
        }
    }
}
