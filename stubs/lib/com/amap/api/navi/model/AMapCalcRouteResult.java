// Stand-in for the AMap navigation SDK's AMapCalcRouteResult: the outcome of a route calculation (error code 0 = success).
package com.amap.api.navi.model;

import java.util.Arrays;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDescription;
    private final int[] routeid;

    /** Made by AMapNavi when a calculation ends. */
    public AMapCalcRouteResult(int errorCode, String errorDescription, int[] routeid) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public int[] getRouteid() {
        return routeid;
    }

    @Override
    public String toString() {
        return "AMapCalcRouteResult{errorCode=" + errorCode + ", errorDescription=" + errorDescription + ", routeid="
                + Arrays.toString(routeid) + "}";
    }
}
