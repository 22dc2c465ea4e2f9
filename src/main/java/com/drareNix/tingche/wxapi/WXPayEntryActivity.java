package com.drareNix.tingche.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.drareNix.tingche.yijian.ResourceIds;
import com.tencent.b.b.h.a_2;
import com.tencent.b.b.h.b;
import com.tencent.b.b.h.d;
import org.notify.event.center.core.BroadcastSender;

/**
 * Runs the pay result that starts or reuses this activity; it closes itself only after a payment
 * response.
 */
public class WXPayEntryActivity extends Activity implements b {

	private a_2 wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = d.a(this, "YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();
		wxApi.a(intent,this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
        wxApi.a(intent,this);
	}

	@Override
	public void a(com.tencent.b.b.d.a_2 req) {
	}

	@Override
	public void a(com.tencent.b.b.d.b resp) {
		Log.d(WXPayEntryActivity.class.getSimpleName(), "onPayFinish, errCode = " + resp.a);

		// 5 is the pay-by-WeChat response type
		if (resp.a() == 5) {
			// -1 and -2 only show a toast. 0 posts PAY_SUCCESS with no toast. Any other code does
			// nothing but still finishes.
			switch (resp.a)
			{
				case -1:
					Toast.makeText(this, getString(ResourceIds.StringIds.pay_fail), Toast.LENGTH_LONG).show();
					break;
				case -2:
					Toast.makeText(this, getString(ResourceIds.StringIds.pay_cancel), Toast.LENGTH_LONG).show();
					break;
				case 0:
					BroadcastSender.getInstance().post("com.cb.notification.PAY_SUCCESS");
					break;
				default:
					break;
			}

			finish();
		}
	}
}
