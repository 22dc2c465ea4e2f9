// Stand-in for the AMap search SDK's Tip: an input-tip entry (id, name, district, address, point), here only read back from JSON.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private String poiID;
    private String name;
    private String district;
    private String address;
    private LatLonPoint point;

    public Tip() {
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
