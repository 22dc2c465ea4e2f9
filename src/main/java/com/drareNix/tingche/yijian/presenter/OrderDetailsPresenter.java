package com.drareNix.tingche.yijian.presenter;

import android.content.Context;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.yijian.mvp.view.OrderDetailsView;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Cancels a finished order, which takes it off the member's history; the server refuses an unpaid one.
 */
public class OrderDetailsPresenter extends Presenter<OrderDetailsView> {
    private final Context context;

    public OrderDetailsPresenter(Context context) {
        this.context = context;
    }

    public void cancelOrder(String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        RequestSigner.getInstance().sign(params);
        if (isViewAttached()) getView().showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/order/cancelOrder").params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().showLoadError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onCancelSuccess(ResponseParser.getInstance().getMessage(response));
                } else {
                    getView().showLoadError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
