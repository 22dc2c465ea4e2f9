/*
 * Receives the WeChat SDK's result intent, passes it through an IWXAPI handle to onResp, and turns
 * a payment response into user feedback before closing. onCreate and onNewIntent both hand the
 * current intent to handleIntent, so a result delivered to an instance that is already running is
 * still processed.
 */
package com.drareNix.tingche.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.drareNix.tingche.yijian.ResourceIds;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.notify.center.core.sender.BroadcastSender;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();
		wxApi.handleIntent(intent,this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent in step with the newest delivery before it is dispatched.
		setIntent(intent);
        wxApi.handleIntent(intent,this);
	}

	@Override
	public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
	}

	@Override
	public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
		Log.d(WXPayEntryActivity.class.getSimpleName(), "onPayFinish, errCode = " + resp.errCode);

		// 5 is the pay-by-WeChat response type
		if (resp.getType() == 5) {
			switch (resp.errCode)
			{
				case -1:
					Toast.makeText(this, getString(ResourceIds.StringIds.pay_fail), Toast.LENGTH_LONG).show();
					break;
				case -2:
					Toast.makeText(this, getString(ResourceIds.StringIds.pay_cancel), Toast.LENGTH_LONG).show();
					break;
				case 0:
					// Success shows no toast; it only posts a broadcast so other screens can react
					// to the payment.
					BroadcastSender.getInstance().post("com.cb.notification.PAY_SUCCESS");
					break;
				default:
					break;
			}

			// Reached for every payment-type response, including codes the switch ignores; other
			// response types leave the screen open.
			finish();
		}
	}
}
