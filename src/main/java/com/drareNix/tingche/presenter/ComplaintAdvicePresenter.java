package com.drareNix.tingche.presenter;

import android.util.Pair;

import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.contract.ComplaintAdviceContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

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
        if (isViewAttached()) getView().showLoading();
        postSigned("/mobile/ratecod/queryYardByArea", map,
                response -> getView().onYardsLoaded(ResponseParser.getInstance().parseList(response, YardBean[].class)),
                message -> getView().onFailure(message));
    }

    /** The screen checks the whole reply. */
    public void insertComplaint(String path, Map<String, String> params) {
        if (isViewAttached()) getView().showLoading();
        postSignedForReply(path, params, response -> getView().onSubmitResult(response), message -> getView().onFailure(message));
    }

    /** Uploads the files; the view gets the JSON array of their addresses. */
    public void uploadImages(Pair<String, File>[] files) {
        if (isViewAttached()) getView().showLoading();
        uploadFiles(files, result -> getView().onImagesUploaded(result), message -> getView().onFailure(message));
    }
}
