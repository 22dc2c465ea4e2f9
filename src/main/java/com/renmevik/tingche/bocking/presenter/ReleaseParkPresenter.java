package com.renmevik.tingche.bocking.presenter;

import android.util.Pair;

import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.renmevik.tingche.bocking.mvp.view.ReleaseParkView;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers a parking space for sharing: the yards of an area to pick from, the images' upload, then the form.
 */
public class ReleaseParkPresenter extends Presenter<ReleaseParkView> {

    /** The yards (car parks) of a city's district. */
    public void loadYards(String city, String district) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("district", district);
        new RequestSigner().sign(map);
        if (isViewAttached()) getView().showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/ratecod/queryYardByArea").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                failed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    YardEntity entity = new YardEntity();
                    entity.setYardBeans(ResponseParser.getInstance().parseList(response, YardBean[].class));
                    getView().onYardsLoaded(entity);
                } else {
                    failed(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    /** Uploads the files; the view gets the JSON array of their addresses, in the order given. */
    public void uploadImages(Pair<String, File>[] files) {
        if (isViewAttached()) getView().showSubmitting();
        RequestBuilder.Builder builder = new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/uploadImgs");
        for (Pair<String, File> file : files) {
            builder.file(file);
        }
        builder.post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                failed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onImagesUploaded(ResponseParser.getInstance().getData(response).toString());
                } else {
                    failed(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    /** Posts the (already signed) form; the view reads the outcome from the reply. */
    public void post(String url, Map<String, String> params) {
        if (isViewAttached()) getView().showSubmitting();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + url).params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                failed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (isViewAttached()) getView().onSubmitResult(response);
            }
        });
    }

    private void failed(String message) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().showMessage(message);
    }
}
