package com.drareNix.tingche.presenter;

import android.util.Pair;

import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.contract.ComplaintAdviceContract;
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
 * Loads the yards of a city district, uploads complaint images and posts the complaint.
 */
public class ComplaintAdvicePresenter extends Presenter<ComplaintAdviceContract.ComplaintAdviceCallback> {

    public void loadYards(String city, String district) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("district", district);
        post("/mobile/ratecod/queryYardByArea", map, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onYardsLoaded(ResponseParser.getInstance().parseList(response, YardBean[].class));
                } else {
                    getView().onFailure(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    /** The screen checks the whole reply. */
    public void insertComplaint(String path, Map<String, String> params) {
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
                if (isViewAttached()) getView().onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onImagesUploaded(ResponseParser.getInstance().getData(response).toString());
                } else {
                    getView().onFailure(ResponseParser.getInstance().getMessage(response));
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
                if (isViewAttached()) getView().onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                callback.onResponse(response);
            }
        });
    }
}
