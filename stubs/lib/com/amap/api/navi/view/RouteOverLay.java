// Stand-in for the AMap navigation SDK's RouteOverLay: a drawn route whose transparency can be set; the app only keeps and fades them.
package com.amap.api.navi.view;

public class RouteOverLay {
    private float transparency = 1f;

    private RouteOverLay() {
    }

    public void setTransparency(float transparency) {
        this.transparency = Math.max(0f, Math.min(1f, transparency));
    }
}
