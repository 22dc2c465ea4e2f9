/*
 * Keeps one DrivingRouteOverlay, built once from the drive path, its start and end points and the
 * through points, and passes every call straight on to it; the wrapper keeps no other state.
 */
package com.drareNix.tingche.utils.maputils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.renmevik.parking.utils.amap.DrivingRouteOverlay;

import java.util.List;

/**
 * The older screens' drive route layer: the newer map code's DrivingRouteOverlay under the names
 * these screens call.
 */
public class DriveRouteOverlay {
    private final DrivingRouteOverlay overlay;

    public DriveRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints) {
        overlay = new DrivingRouteOverlay(context, aMap, path, start, end, throughPoints);
    }

    public void setNodeIconVisible(boolean visible) {
        overlay.setNodeIconVisibility(visible);
    }

    /**
     * This shares one flag with setTrafficVisible, so whichever of the two is called last decides
     * the line style.
     */
    public void setColorfulLine(boolean colorful) {
        overlay.setIsColorfulline(colorful);
    }

    /** Traffic is shown by the coloured line. */
    public void setTrafficVisible(boolean visible) {
        overlay.setIsColorfulline(visible);
    }

    /**
     * The width is handed on unchanged, in whatever unit DrivingRouteOverlay takes.
     */
    public void setWidth(float width) {
        overlay.setRouteWidth(width);
    }

    public void addToMap() {
        overlay.addToMap();
    }

    public void removeFromMap() {
        overlay.removeFromMap();
    }

    public void zoomToSpan() {
        overlay.zoomToSpan();
    }
}
