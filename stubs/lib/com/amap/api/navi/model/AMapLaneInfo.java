// Stand-in for the AMap navigation SDK's AMapLaneInfo: named by AMapNaviListener callbacks; this stand-in never navigates, so none is made.
package com.amap.api.navi.model;

public class AMapLaneInfo {
    private AMapLaneInfo() {
    }
}
