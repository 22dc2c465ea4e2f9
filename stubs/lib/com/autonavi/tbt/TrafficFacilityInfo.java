// Stand-in for the AMap navigation SDK's TrafficFacilityInfo: named by an AMapNaviListener callback; this stand-in never navigates, so none is made.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
    private TrafficFacilityInfo() {
    }
}
