package com.drareNix.tingche.depositlibrary.presenter;

import android.content.Context;

import com.drareNix.tingche.depositlibrary.contract.AddBankCardContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Binds a bank card to the member (signed form calls on /mobile/bankcard/...); the bank of a number is looked up from
 * its first digits.
 */
public class AddBankCardPresenter extends Presenter<AddBankCardContract.AddBankCardView> {
    private final Context context;

    public AddBankCardPresenter(Context context) {
        this.context = context;
    }

    /** Quiet lookup: an unknown number or a failed call leaves the bank field as it is. */
    public void queryBankName(String cardNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bankcard", cardNumber);
        RequestSigner.getInstance().sign(params);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/bankcard/queryBankName").params(params).post(new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (isViewAttached() && ResponseParser.getInstance().isSuccess(response)) {
                    getView().showBankName(ResponseParser.getInstance().getData(response).getAsString());
                }
            }
        });
    }

    public void addBankCard(String userId, String realname, String bankcard, String bankName, String accountbank) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("realname", realname);
        params.put("bankcard", bankcard);
        params.put("bankName", bankName);
        params.put("accountbank", accountbank);
        getView().showLoading();
        RequestSigner.getInstance().sign(params);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/bankcard/addBankCard").params(params).post(new ResultCallback<String>() {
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
                    getView().onAddSuccess();
                } else {
                    getView().hideLoading();
                    getView().showMessage(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
