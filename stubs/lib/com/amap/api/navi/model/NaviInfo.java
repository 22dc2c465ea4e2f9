// Stand-in for the AMap navigation SDK's NaviInfo: guidance progress while navigating; this stand-in never navigates, so none is made.
package com.amap.api.navi.model;

public class NaviInfo {
    private String currentRoadName;
    private String nextRoadName;
    private int currentSpeed;
    private int curStepRetainDistance;
    private int curStepRetainTime;
    private int pathRetainDistance;
    private int pathRetainTime;
    private int iconType;
    private int naviType;

    /**
     * Private here with no setters, so getters give null or 0; the SDK fills them while
     * navigating.
     */
    private NaviInfo() {
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getCurStepRetainTime() {
        return curStepRetainTime;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getIconType() {
        return iconType;
    }

    public int getNaviType() {
        return naviType;
    }
}
