package com.renmevik.tingche.bocking.presenter;

import android.util.Pair;

import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;
import com.renmevik.tingche.bocking.mvp.view.ReleaseParkView;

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
        if (isViewAttached()) getView().showLoading();
        postSigned("/mobile/ratecod/queryYardByArea", map, response -> {
            YardEntity entity = new YardEntity();
            entity.setYardBeans(ResponseParser.getInstance().parseList(response, YardBean[].class));
            getView().onYardsLoaded(entity);
        }, this::showFailure);
    }

    /** Uploads the files; the view gets the JSON array of their addresses, in the order given. */
    public void uploadImages(Pair<String, File>[] files) {
        if (isViewAttached()) getView().showSubmitting();
        uploadFiles(files, result -> getView().onImagesUploaded(result), this::showFailure);
    }

    /** Posts the (already signed) form; the view reads the outcome from the reply. */
    public void post(String url, Map<String, String> params) {
        if (isViewAttached()) getView().showSubmitting();
        postForReply(url, params, response -> getView().onSubmitResult(response), this::showFailure);
    }
}
