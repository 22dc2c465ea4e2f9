// Stand-in for the AMap navigation SDK's AMapNaviViewOptions: how AMapNaviView shows guidance (state holder).
package com.amap.api.navi;

import com.amap.api.navi.model.RouteOverlayOptions;

public class AMapNaviViewOptions {
    private boolean autoChangeZoom;
    private boolean autoLockCar;
    private boolean screenAlwaysBright;
    private boolean cameraBubbleShow;
    private RouteOverlayOptions routeOverlayOptions;

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    public boolean isCameraBubbleShow() {
        return cameraBubbleShow;
    }

    public void setCameraBubbleShow(boolean cameraBubbleShow) {
        this.cameraBubbleShow = cameraBubbleShow;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions routeOverlayOptions) {
        this.routeOverlayOptions = routeOverlayOptions;
    }
}
