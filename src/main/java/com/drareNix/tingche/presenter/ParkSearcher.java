/*
 * Keeps one request under way at a time: each search signs its parameters, cancels the request it
 * stored, then starts a new one and stores that. The callback hears onSearchStarted, then
 * onParksLoaded or onSearchFailed, then onSearchFinished, in that order, for each answer that
 * arrives while a callback is set.
 */
package com.drareNix.tingche.presenter;

import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.contract.ParkSearchCallback;
import com.drareNix.tingche.model.entity.mainEntity.MainMapParkEntity;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Searches the parks of a city (within distance metres, matching keyword when one is given), a
 * page at a time, and tells the callback. release cancels a search under way and drops the
 * callback.
 */
public class ParkSearcher {

    private ParkSearchCallback.ParkSearchListener callback;
    /**
     * The latest request, kept so the next search or release can cancel it; it is null before the
     * first search and after release.
     */
    private RequestBuilder request;

    public void setCallback(ParkSearchCallback.ParkSearchListener callback) {
        this.callback = callback;
    }

    /** keyword may be null (every park); page counts from 1. */
    public void search(String cityCode, String distance, String keyword, int page, int rows) {
        HashMap<String, String> map = new HashMap<>();
        map.put("citycode", cityCode);
        map.put("distance", distance);
        // A null keyword leaves the key out entirely rather than sending a null value.
        if (keyword != null) map.put("keyword", keyword);
        // For example, page 2 with rows 20 sends pageNo "2" and pageSize "20".
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(rows));
        new RequestSigner().sign(map);
        if (request != null) request.cancel();
        if (callback != null) callback.onSearchStarted();
        request = new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/park/queryParkList").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // After release the callback is null, so a late answer is dropped here.
                if (callback == null) return;
                callback.onSearchFailed(e.getMessage());
                callback.onSearchFinished();
            }

            @Override
            public void onResponse(String response) {
                if (callback == null) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    MainMapParkEntity entity = new MainMapParkEntity();
                    entity.setParks(ResponseParser.getInstance().parseList(response, MapPark[].class));
                    callback.onParksLoaded(entity);
                } else {
                    callback.onSearchFailed(ResponseParser.getInstance().getMessage(response));
                }
                // Runs after either outcome, so onSearchFinished can end a loading state whether
                // or not parks loaded.
                callback.onSearchFinished();
            }
        });
    }

    public void release() {
        if (request != null) request.cancel();
        request = null;
        callback = null;
    }
}
