// Stand-in for the AMap navigation SDK's AMapNaviLocation: the car's position while navigating; this stand-in never navigates, so none is made.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private NaviLatLng coord;

    private AMapNaviLocation() {
    }

    public NaviLatLng getCoord() {
        return coord;
    }
}
