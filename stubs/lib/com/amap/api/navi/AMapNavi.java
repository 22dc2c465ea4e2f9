// Stand-in for the AMap navigation SDK's AMapNavi: calculates straight-line drive routes and reports them to its listeners.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device position, used when no start is given, is the system properties amap.lat / amap.lng
 * (default 39.9087 / 116.3975), as for AMapLocationClient. A route runs straight from the start through the
 * waypoints to the end; each leg is one guide, timed at 30 km/h. Nothing is driven: after startNavi no location,
 * guidance or arrival callbacks follow.
 */
public class AMapNavi {
    /** Error code of a calculation without a usable start or end. */
    private static final int ERROR_INVALID_POINTS = 3;
    private static final double SPEED = 30000.0 / 3600.0;
    private static final double EARTH_RADIUS = 6371008.8;

    private static AMapNavi instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private boolean useInnerVoice;
    private List<NaviLatLng> lastFrom;
    private List<NaviLatLng> lastTo;
    private List<NaviLatLng> lastWayPoints;
    private List<AMapNaviGuide> guides = new ArrayList<>();
    private int routeId;
    private int naviType;

    private AMapNavi(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi(context);
        return instance;
    }

    /** Navigation is ready at once, so each new listener hears onInitNaviSuccess (posted). */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    /**
     * A strategy number from the five wishes (one bit each, in argument order). Avoiding highways together with
     * preferring highways, or preferring highways together with avoiding tolls, is refused.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway,
                               boolean multipleRoute) {
        if ((avoidHighway && prioritiseHighway) || (prioritiseHighway && avoidCost)) {
            throw new IllegalArgumentException("conflicting route wishes");
        }
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0)
                | (multipleRoute ? 16 : 0);
    }

    /** From the device position. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return calculateDriveRoute(null, to, wayPoints, strategy);
    }

    /** Posts onCalculateRouteSuccess (both forms), or onCalculateRouteFailure when a start or end is missing. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        lastFrom = from == null ? null : new ArrayList<>(from);
        lastTo = to == null ? null : new ArrayList<>(to);
        lastWayPoints = wayPoints == null ? null : new ArrayList<>(wayPoints);
        return calculate();
    }

    public boolean reCalculateRoute(int strategy) {
        if (lastTo == null) return false;
        return calculate();
    }

    private boolean calculate() {
        NaviLatLng start = lastFrom == null || lastFrom.isEmpty() ? devicePosition() : lastFrom.get(0);
        NaviLatLng end = lastTo == null || lastTo.isEmpty() ? null : lastTo.get(lastTo.size() - 1);
        if (start == null || end == null || (lastWayPoints != null && lastWayPoints.contains(null))) {
            final AMapCalcRouteResult failure = new AMapCalcRouteResult(ERROR_INVALID_POINTS, "start or end point missing", new int[0]);
            guides = new ArrayList<>();
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : listeners) {
                        l.onCalculateRouteFailure(failure.getErrorCode());
                        l.onCalculateRouteFailure(failure);
                    }
                }
            });
            return false;
        }
        List<NaviLatLng> stops = new ArrayList<>();
        stops.add(start);
        if (lastWayPoints != null) stops.addAll(lastWayPoints);
        stops.add(end);
        List<AMapNaviGuide> legs = new ArrayList<>();
        for (int i = 0; i + 1 < stops.size(); i++) {
            double metres = distance(stops.get(i), stops.get(i + 1));
            legs.add(new AMapNaviGuide(stops.get(i), i + 1 == stops.size() - 1 ? "终点" : "途经点" + (i + 1),
                    (int) Math.round(metres), (int) Math.round(metres / SPEED), 0, i, 1));
        }
        guides = legs;
        final int[] ids = {++routeId};
        final AMapCalcRouteResult success = new AMapCalcRouteResult(0, "success", ids);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteSuccess(ids);
                    l.onCalculateRouteSuccess(success);
                }
            }
        });
        return true;
    }

    public List<AMapNaviGuide> getNaviGuideList() {
        return Collections.unmodifiableList(guides);
    }

    /** Records the navigation type (1 = GPS, 2 = emulator) and posts onStartNavi; false without a calculated route. */
    public boolean startNavi(final int type) {
        if (guides.isEmpty()) return false;
        naviType = type;
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners) l.onStartNavi(type);
            }
        });
        return true;
    }

    public void stopNavi() {
        naviType = 0;
    }

    /** Releases the shared instance; the next getInstance makes a new one. */
    public void destroy() {
        stopNavi();
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    private static NaviLatLng devicePosition() {
        return new NaviLatLng(doubleProperty("amap.lat", 39.9087), doubleProperty("amap.lng", 116.3975));
    }

    private static double doubleProperty(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, Double.toString(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
