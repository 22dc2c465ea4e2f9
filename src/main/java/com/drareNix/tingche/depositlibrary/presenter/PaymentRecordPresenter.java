package com.drareNix.tingche.depositlibrary.presenter;

import android.content.Context;

import com.drareNix.tingche.depositlibrary.bean.PaymentRecordBean;
import com.drareNix.tingche.depositlibrary.mvp.view.PaymentRecordView;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Monthly-pass payment records: status "1" current, "0" history; pages go by the last row's id.
 */
public class PaymentRecordPresenter extends Presenter<PaymentRecordView> {
    private final Context context;

    public PaymentRecordPresenter(Context context) {
        this.context = context;
    }

    public void loadRecords(String userId, String status, String lastId, String pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("status", status);
        if (lastId != null) params.put("lastId", lastId);
        params.put("pageSize", pageSize);
        RequestSigner.getInstance().sign(params);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/monthly/queryMonthlyRecord").params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().onLoadFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onDataLoaded(ResponseParser.getInstance().parseList(response, PaymentRecordBean[].class));
                } else {
                    getView().onLoadFailed(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    /** Either way the view is told through onDataError, which reloads its list from the first page. */
    public void deleteRecord(String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        RequestSigner.getInstance().sign(params);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/monthly/deleteMonthlyRecord").params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().onDataError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (isViewAttached()) getView().onDataError(ResponseParser.getInstance().getMessage(response));
            }
        });
    }
}
