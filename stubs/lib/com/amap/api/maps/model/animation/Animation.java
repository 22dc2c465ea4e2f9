// Stand-in for the AMap map SDK's marker Animation: a duration and a start/end listener.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration = 250L;
    private int fillMode;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /** 0: the marker keeps the end state; 1: it returns to the start state. Recorded only. */
    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
