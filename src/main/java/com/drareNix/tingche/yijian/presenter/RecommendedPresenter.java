package com.drareNix.tingche.yijian.presenter;

import android.content.Context;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.yijian.contract.RecommendedContract;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * History orders (the member's finished stays), ten a page, and one of them in full by its id.
 */
public class RecommendedPresenter extends Presenter<RecommendedContract.RecommendedView> {
    private final Context context;

    public RecommendedPresenter(Context context) {
        this.context = context;
    }

    /** pageNo counts from 1; type is the kind of order (1 parking). */
    public void loadRecommendations(String userId, String pageNo, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("type", type);
        RequestSigner.getInstance().sign(params);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/order/queryHistoryOrder").params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().showLoadError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().appendRecommendations(ResponseParser.getInstance().parseList(response, RecoCenterModel[].class));
                } else {
                    getView().showLoadError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    public void loadOrderDetail(String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        RequestSigner.getInstance().sign(params);
        if (isViewAttached()) getView().showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/order/queryOrderDetail").params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().showLoadError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().openOrderDetail((RecoCenterModel) ResponseParser.getInstance().parseObject(response, RecoCenterModel.class));
                } else {
                    getView().showLoadError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
