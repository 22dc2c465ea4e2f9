package com.drareNix.tingche.depositlibrary.presenter;

import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.drareNix.tingche.depositlibrary.contract.BankListContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Loads the member's bank cards and unbinds one (signed form calls on /mobile/bankcard/...).
 */
public class BankListPresenter extends Presenter<BankListContract.BankListView> {

    public void getBankList(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        post("/mobile/bankcard/queryBankCardList", params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().showBankCards(ResponseParser.getInstance().parseList(response, BankCard[].class));
                } else {
                    getView().hideLoading();
                    getView().showMessage(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    public void unbindBankCard(final String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        post("/mobile/bankcard/unbindBankCard", params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getBankList(userId);
                } else {
                    getView().hideLoading();
                    getView().showMessage(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    private void post(String url, HashMap<String, String> params, final ResultCallback<String> callback) {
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
                callback.onResponse(response);
            }
        });
    }
}
