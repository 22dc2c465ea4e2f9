package com.drareNix.tingche.utils.maputils;

import com.amap.api.maps.model.LatLng;
import com.drareNix.tingche.bean.MapPark;

import java.util.ArrayList;
import java.util.List;

/**
 * One marker of ClusterManager: the parks gathered around the position of the first of them.
 */
public class ClusterItem {
    private final LatLng latLng;
    private final List<MapPark> parks = new ArrayList<>();

    ClusterItem(LatLng latLng) {
        this.latLng = latLng;
    }

    void add(MapPark park) {
        parks.add(park);
    }

    List<MapPark> parks() {
        return parks;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** How many parks the marker stands for. */
    public int getCount() {
        return parks.size();
    }
}
