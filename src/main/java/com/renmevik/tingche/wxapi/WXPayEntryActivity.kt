/*
 * Receives WeChat payment results and forwards them over the Bus as a PayResultEvent. Both
 * onCreate and onNewIntent pass the current intent to the SDK, which calls back into onResp.
 * onResp maps errCode -1 to event code -1, -2 to 0 and 0 to 1. It sends nothing for other codes or
 * for responses that are not pay responses, and it always finishes.
 */
package com.renmevik.tingche.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.renmevik.pay.event.PayResultEvent
import com.renmevik.rxbus.Bus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity: Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI
    private val TAG: String = "WXPayEntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX)){
            when(resp.errCode){
                -1 -> Bus.send(PayResultEvent(-1, ""))
                -2 -> Bus.send(PayResultEvent(0))
                0 -> Bus.send(PayResultEvent(1))
            }
        }
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in line with the one just handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

}
