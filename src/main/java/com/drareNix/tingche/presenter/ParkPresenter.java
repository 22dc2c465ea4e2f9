package com.drareNix.tingche.presenter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.drareNix.tingche.bean.HomeBottom;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.contract.ShareParkContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

import java.util.HashMap;

/**
 * Loads the parks around a map centre for the share-parking map.
 */
public class ParkPresenter extends Presenter<ShareParkContract.ParkListView> {
    private final Context context;

    public ParkPresenter(Context context) {
        this.context = context;
    }

    /** level is the map's zoom level; the server answers the parks the map shows at that level, nearest first. */
    public void loadParks(LatLng center, int level) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", String.valueOf(center.latitude));
        map.put("lng", String.valueOf(center.longitude));
        map.put("level", String.valueOf(level));
        postSigned("/mobile/park/queryNearbyPark", map, response -> {
            HomeBottom parks = new HomeBottom();
            parks.setData(ResponseParser.getInstance().parseList(response, MapPark[].class));
            getView().showParkList(parks);
        }, message -> getView().showMessage(message));
    }
}
