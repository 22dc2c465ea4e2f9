package com.drareNix.tingche.presenter;

import android.util.Pair;

import com.drareNix.tingche.bean.ParkReportDetainBean;
import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.contract.ReportContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one stored report and the yards of a city district, uploads report images and posts the
 * report.
 */
public class ParkReportPresenter extends Presenter<ReportContract.ReportView> {

    public void loadReportDetail(String hyid, String reportId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", hyid);
        map.put("id", reportId);
        post("/mobile/ratecod/queryIllegalCarDetail", map, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().showReport((ParkReportDetainBean) ResponseParser.getInstance().parseObject(response, ParkReportDetainBean.class));
                } else {
                    fail(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    public void loadYards(String city, String district) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("district", district);
        post("/mobile/ratecod/queryYardByArea", map, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    YardEntity yards = new YardEntity();
                    yards.setYardBeans(ResponseParser.getInstance().parseList(response, YardBean[].class));
                    getView().showYards(yards);
                } else {
                    fail(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    /** The screen reads the outcome from the whole reply. */
    public void postReport(String path, Map<String, String> params) {
        post(path, params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (isViewAttached()) getView().onSubmitResult(response);
            }
        });
    }

    /** Uploads the files; the view gets the JSON array of their addresses. */
    public void uploadImages(Pair<String, File>[] files) {
        if (isViewAttached()) getView().showLoading();
        RequestBuilder.Builder builder = new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/uploadImgs");
        for (Pair<String, File> file : files) {
            builder.file(file);
        }
        builder.post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                fail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onUploadResult(ResponseParser.getInstance().getData(response).toString());
                } else {
                    fail(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    private void post(String path, Map<String, String> map, final ResultCallback<String> callback) {
        new RequestSigner().sign(map);
        if (isViewAttached()) getView().showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + path).params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                fail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                callback.onResponse(response);
            }
        });
    }

    private void fail(String message) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().showMessage(message);
    }
}
