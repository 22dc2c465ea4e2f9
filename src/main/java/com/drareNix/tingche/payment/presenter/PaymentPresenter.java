package com.drareNix.tingche.payment.presenter;

import android.app.Activity;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.mvp.ViewCallback;
import com.drareNix.tingche.payment.contract.PaymentContract;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.pay.PayHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.notify.center.core.sender.BroadcastSender;

import java.util.HashMap;

/**
 * Pays parking fees (signed form calls). A stay (PaymentContract.View): submitOrder(map, url) pays from the wallet,
 * submitOrder(map) asks /mobile/paymentorder/payOrder for an Alipay or WeChat order; PAY_SUCCESS is posted once paid.
 * Arrears (PaymentContract.PayView): post(map, url) pays from the wallet, pay(map) orders through Alipay or WeChat;
 * the view is told the outcome and PAY_ARREARAGE_SUCCESS is posted once paid.
 */
public class PaymentPresenter extends Presenter<ViewCallback> {

    public void submitOrder(HashMap<String, String> map, String url) {
        send(url, map, response -> {
            getView().hideLoading();
            BroadcastSender.getInstance().send("com.cb.notification.PAY_SUCCESS");
        });
    }

    public void submitOrder(final HashMap<String, String> map) {
        send("/mobile/paymentorder/payOrder", map, response -> {
            getView().hideLoading();
            startPay(map.get("zffs"), response, new PayHelper.OnPayResult() {
                @Override
                public void onPayResult(String resultStatus) {
                    if ("9000".equals(resultStatus)) {
                        BroadcastSender.getInstance().send("com.cb.notification.PAY_SUCCESS");
                    } else if (isViewAttached()) {
                        fail("6001".equals(resultStatus) ? "支付已取消" : "支付失败");
                    }
                }
            });
        });
    }

    public void post(HashMap<String, String> map, String url) {
        send(url, map, response -> paid(ResponseParser.getInstance().getMessage(response)));
    }

    public void pay(final HashMap<String, String> map) {
        send("/mobile/paymentorder/payOrder", map, response -> {
            getView().hideLoading();
            startPay(map.get("zffs"), response, new PayHelper.OnPayResult() {
                @Override
                public void onPayResult(String resultStatus) {
                    if (!isViewAttached()) return;
                    if ("9000".equals(resultStatus)) {
                        paid("支付成功");
                    } else if ("6001".equals(resultStatus)) {
                        ((PaymentContract.PayView) getView()).onPayCancel("支付已取消");
                    } else {
                        fail("支付失败");
                    }
                }
            });
        });
    }

    /** "Z": the answer's data is Alipay's order string; "W": it is WeChat's pay request (JSON text). */
    private void startPay(String zffs, String response, PayHelper.OnPayResult callback) {
        Activity activity = (Activity) getView();
        try {
            String data = new JSONObject(response).getString("data");
            if ("W".equals(zffs)) {
                PayHelper.getInstance(activity).payByWechat(new JSONObject(data));
            } else {
                PayHelper.getInstance(activity).payByAlipay(activity, data, callback);
            }
        } catch (JSONException e) {
            fail(e.getMessage());
        }
    }

    private void paid(String msg) {
        if (isViewAttached() && getView() instanceof PaymentContract.PayView) {
            ((PaymentContract.PayView) getView()).onPaySuccess(msg);
        }
        BroadcastSender.getInstance().send("com.cb.notification.PAY_ARREARAGE_SUCCESS");
    }

    private void fail(String msg) {
        if (getView() instanceof PaymentContract.View) {
            ((PaymentContract.View) getView()).onPayError(msg);
        } else if (getView() instanceof PaymentContract.PayView) {
            ((PaymentContract.PayView) getView()).onPayFailed(msg);
        }
    }

    /** Signs and posts; a refusal or a failed call goes to onPayError or onPayFailed. */
    private void send(String url, HashMap<String, String> map, TextHandler onSuccess) {
        if (isViewAttached()) getView().showLoading();
        postSigned(url, map, onSuccess, this::fail);
    }
}
