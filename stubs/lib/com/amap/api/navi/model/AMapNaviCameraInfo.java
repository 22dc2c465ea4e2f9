// Stand-in for the AMap navigation SDK's AMapNaviCameraInfo: named by AMapNaviListener callbacks; this stand-in never navigates, so none is made.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
    private AMapNaviCameraInfo() {
    }
}
