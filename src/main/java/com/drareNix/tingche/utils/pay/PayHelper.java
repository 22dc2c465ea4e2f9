/*
 * Runs a pay order through Alipay or WeChat from one app-wide instance, built from the application
 * context so no screen is held. The Alipay calls take the Activity per call instead. The
 * two-argument payByAlipay wraps the three-argument form with toasts and the broadcast. The
 * three-argument form starts a new thread for the blocking PayTask.pay, parses the returned result
 * into a PayResult, and posts the status to the main-thread handler, so callbacks may touch views.
 */
package com.drareNix.tingche.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.drareNix.tingche.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.notify.center.core.sender.BroadcastSender;

/**
 * Hands a server's pay order to Alipay or WeChat (as RechargePayActivity does). Alipay answers on a worker thread;
 * its resultStatus comes back on the main thread: "9000" paid (PAY_SUCCESS is posted), "8000" being confirmed,
 * anything else unpaid. WeChat answers through WXPayEntryActivity.
 */
public class PayHelper {

    /** Told Alipay's resultStatus instead of the default handling. */
    public interface OnPayResult {
        void onPayResult(String resultStatus);
    }

    private static PayHelper instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PayHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This is synchronized so that two threads calling first at the same time still make one
     * instance. The context argument is ignored after the first call.
     */
    public static synchronized PayHelper getInstance(Context context) {
        if (instance == null) instance = new PayHelper(context);
        return instance;
    }

    public void payByAlipay(Activity activity, String orderInfo) {
        payByAlipay(activity, orderInfo, new OnPayResult() {
            @Override
            public void onPayResult(String resultStatus) {
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    BroadcastSender.getInstance().send("com.cb.notification.PAY_SUCCESS");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void payByAlipay(final Activity activity, final String orderInfo, final OnPayResult callback) {
        new Thread() {
            @Override
            public void run() {
                // pay blocks until Alipay answers, so it runs on this worker thread and not on the
                // main thread.
                final PayResult result = new PayResult(new PayTask(activity).pay(orderInfo, true));
                result.parseResult();
                // handler is bound to the main looper, so the callback runs on the main thread
                // even though the result arrives on the worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayResult(result.getResultStatus());
                    }
                });
            }
        }.start();
    }

    /**
     * Fills a PayReq from the order JSON's lower-case keys. optString gives "" for a missing key,
     * so a missing field is sent empty instead of throwing.
     */
    public void payByWechat(JSONObject json) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = json.optString("appid");
        req.nonceStr = json.optString("noncestr");
        req.packageValue = json.optString("package");
        req.partnerId = json.optString("partnerid");
        req.prepayId = json.optString("prepayid");
        req.timeStamp = json.optString("timestamp");
        req.sign = json.optString("sign");
        api.sendReq(req);
    }
}
