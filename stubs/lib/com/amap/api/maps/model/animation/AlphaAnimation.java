// Stand-in for the AMap map SDK's AlphaAnimation: a marker fade between two alpha values.
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
