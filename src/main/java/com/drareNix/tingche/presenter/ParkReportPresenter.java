/*
 * Each request shows loading when a view is attached, then posts signed form fields through the
 * base Presenter and routes every failure to the one showFailure handler. Detail and yard results
 * are parsed before they reach the view; the report post and the image upload pass their results
 * straight on.
 */
package com.drareNix.tingche.presenter;

import android.util.Pair;

import com.drareNix.tingche.bean.ParkReportDetainBean;
import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.contract.ReportContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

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
        if (isViewAttached()) getView().showLoading();
        // The parsed object is cast to ParkReportDetainBean, so parseObject must return that type
        // for this class.
        postSigned("/mobile/ratecod/queryIllegalCarDetail", map,
                response -> getView().showReport((ParkReportDetainBean) ResponseParser.getInstance().parseObject(response, ParkReportDetainBean.class)),
                this::showFailure);
    }

    public void loadYards(String city, String district) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("district", district);
        if (isViewAttached()) getView().showLoading();
        postSigned("/mobile/ratecod/queryYardByArea", map, response -> {
            // The yard list is wrapped in a YardEntity because showYards takes the wrapper, not
            // the list.
            YardEntity yards = new YardEntity();
            yards.setYardBeans(ResponseParser.getInstance().parseList(response, YardBean[].class));
            getView().showYards(yards);
        }, this::showFailure);
    }

    /** The screen reads the outcome from the whole reply. */
    public void postReport(String path, Map<String, String> params) {
        if (isViewAttached()) getView().showLoading();
        // path comes from the caller, so this one method posts to whichever report endpoint the
        // screen chooses.
        postSignedForReply(path, params, response -> getView().onSubmitResult(response), this::showFailure);
    }

    /** Uploads the files; the view gets the JSON array of their addresses. */
    public void uploadImages(Pair<String, File>[] files) {
        if (isViewAttached()) getView().showLoading();
        uploadFiles(files, result -> getView().onUploadResult(result), this::showFailure);
    }
}
