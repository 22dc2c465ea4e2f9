package com.drareNix.tingche.presenter;

import android.content.Context;
import android.util.Pair;

import com.drareNix.tingche.contract.BindParkContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.HashMap;

/**
 * Binds a plate to the user, uploads licence photos and attaches them to a bound car.
 */
public class BindParkPresenter extends Presenter<BindParkContract.BindParkView> {
    private final Context context;

    public BindParkPresenter(Context context) {
        this.context = context;
    }

    /** imgs is the comma-joined list of uploaded image addresses, or null. */
    public void bindPlate(String hyid, String plate, String imgs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", hyid);
        map.put("plate", plate);
        if (imgs != null) map.put("imgs", imgs);
        post("/mobile/user/bindPlate", map, false);
    }

    public void uploadCarImage(String hyid, String carId, String imgs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", hyid);
        map.put("id", carId);
        map.put("imgs", imgs);
        post("/mobile/user/uploadCarImage", map, true);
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
                if (isViewAttached()) getView().showError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onImagesUploaded(ResponseParser.getInstance().getData(response).toString());
                } else {
                    getView().showError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    private void post(String path, HashMap<String, String> map, final boolean upload) {
        new RequestSigner().sign(map);
        if (isViewAttached()) getView().showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + path).params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().showError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (upload) {
                    if (ResponseParser.getInstance().isSuccess(response)) getView().onUploadSuccess(response);
                    else getView().showError(ResponseParser.getInstance().getMessage(response));
                } else {
                    // The screen reads the outcome code from "data" itself.
                    getView().onBindResult(response);
                }
            }
        });
    }
}
