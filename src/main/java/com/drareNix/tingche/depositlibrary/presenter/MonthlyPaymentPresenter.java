package com.drareNix.tingche.depositlibrary.presenter;

import android.content.Context;

import com.drareNix.tingche.depositlibrary.contract.MonthlyPaymentContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

import java.util.HashMap;

/**
 * Monthly pass order (signed form calls on /mobile/monthly/...): the wallet balance with the month price, the order
 * (payType 0 Alipay, 1 WeChat, 2 wallet) and the pay password check before a wallet order.
 */
public class MonthlyPaymentPresenter extends Presenter<MonthlyPaymentContract.View> {
    private final Context context;

    public MonthlyPaymentPresenter(Context context) {
        this.context = context;
    }

    public void loadBalance(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        post("/mobile/monthly/queryMonthlyPrice", params,
                response -> getView().onBalanceLoaded(ResponseParser.getInstance().getData(response).toString()));
    }

    public void pay(String userId, String plateNumber, String startTime, String monthNum, String payment, int payType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("plateNumber", plateNumber);
        params.put("startTime", startTime);
        params.put("monthNum", monthNum);
        params.put("payment", payment);
        params.put("payType", String.valueOf(payType));
        getView().showLoading();
        post("/mobile/monthly/payMonthly", params, response -> getView().onPayResult(response));
    }

    public void verifyPayPassword(String userId, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("password", password);
        post("/mobile/user/checkPayPassword", params, response -> getView().onPayConfirmed(password));
    }

    /** Signs and posts; a refusal or a failed call hides the loading state and goes to onRequestFailed. */
    private void post(String url, HashMap<String, String> params, TextHandler onSuccess) {
        postSigned(url, params, onSuccess, message -> {
            getView().hideLoading();
            getView().onRequestFailed(message);
        });
    }
}
