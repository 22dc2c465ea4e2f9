// Stand-in for the AMap navigation SDK's AMapNaviGuide: one guidance segment of a calculated route.
package com.amap.api.navi.model;

public class AMapNaviGuide {
    private final NaviLatLng coord;
    private final String name;
    private final int length;
    private final int time;
    private final int iconType;
    private final int startSegId;
    private final int segCount;

    /** Made by AMapNavi when a route is calculated. */
    public AMapNaviGuide(NaviLatLng coord, String name, int length, int time, int iconType, int startSegId, int segCount) {
        this.coord = coord;
        this.name = name;
        this.length = length;
        this.time = time;
        this.iconType = iconType;
        this.startSegId = startSegId;
        this.segCount = segCount;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public String getName() {
        return name;
    }

    /** Metres. */
    public int getLength() {
        return length;
    }

    /** Seconds. */
    public int getTime() {
        return time;
    }

    public int getIconType() {
        return iconType;
    }

    public int getStartSegId() {
        return startSegId;
    }

    public int getSegCount() {
        return segCount;
    }
}
