package com.drareNix.tingche.presenter;

import android.content.Context;
import android.util.Pair;

import com.drareNix.tingche.contract.BindParkContract;
import com.drareNix.tingche.mvp.Presenter;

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
        uploadFiles(files, result -> getView().onImagesUploaded(result), message -> getView().showError(message));
    }

    private void post(String path, HashMap<String, String> map, final boolean upload) {
        if (isViewAttached()) getView().showLoading();
        if (upload) {
            postSigned(path, map, response -> getView().onUploadSuccess(response), message -> getView().showError(message));
        } else {
            // The screen reads the outcome code from "data" itself.
            postSignedForReply(path, map, response -> getView().onBindResult(response), message -> getView().showError(message));
        }
    }
}
