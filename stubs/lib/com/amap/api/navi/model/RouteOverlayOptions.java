// Stand-in for the AMap navigation SDK's RouteOverlayOptions: how the navigation view draws the route (state holder).
package com.amap.api.navi.model;

public class RouteOverlayOptions {
    private float lineWidth;
    private boolean onRouteCameShow;

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isOnRouteCameShow() {
        return onRouteCameShow;
    }

    public void setOnRouteCameShow(boolean show) {
        this.onRouteCameShow = show;
    }
}
