package com.drareNix.tingche.depositlibrary.presenter;

import android.content.Context;

import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.depositlibrary.bean.ExchangeBean;
import com.drareNix.tingche.depositlibrary.contract.DepositContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Withdrawal to a bank card (signed form calls): the member's balance, the fee rule, the amount check, the pay
 * password check and the withdrawal itself.
 */
public class DepositPresenter extends Presenter<DepositContract.DepositView> {
    private final Context context;

    public DepositPresenter(Context context) {
        this.context = context;
    }

    public void getUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        post("/mobile/user/queryByHyid", params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                getView().onUserLoaded((User) ResponseParser.getInstance().parseObject(response, User.class));
            }
        });
    }

    /** The fee rule: service_charge is a percentage of the amount, min_charge the least fee. */
    public void getExchangeInfo() {
        post("/mobile/moneyback/queryExchange", new HashMap<String, String>(), new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                getView().onExchangeLoaded((ExchangeBean) ResponseParser.getInstance().parseObject(response, ExchangeBean.class));
            }
        });
    }

    public void checkDeposit(String userId, String money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("money", money);
        post("/mobile/moneyback/checkMoneyBack", params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                getView().onCheckResult(response);
            }
        });
    }

    public void submitDeposit(String userId, String money, String bankcard, String realname, String accountbank) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("money", money);
        params.put("bankcard", bankcard);
        params.put("realname", realname);
        params.put("accountbank", accountbank);
        post("/mobile/moneyback/addMoneyBack", params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                getView().onDepositSuccess(ResponseParser.getInstance().getMessage(response));
            }
        });
    }

    public void checkPayPassword(String userId, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("password", password);
        getView().showLoading();
        RequestSigner.getInstance().sign(params);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/checkPayPassword").params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().onPayError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onPasswordInput(password);
                } else {
                    getView().onPayError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    /** Signs and posts; a refusal or a failed call hides the loading state and shows the message. */
    private void post(String url, HashMap<String, String> params, final ResultCallback<String> onSuccess) {
        if (isViewAttached()) getView().showLoading();
        RequestSigner.getInstance().sign(params);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + url).params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    onSuccess.onResponse(response);
                } else {
                    getView().hideLoading();
                    getView().showMessage(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
