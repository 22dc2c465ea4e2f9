// Stand-in for the AMap search SDK's RouteSearch: driving routes as one straight step from start to end at 30 km/h.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers drive queries without any server: the start, each passed-by point and the end are joined
 * in order by great-circle legs on a mean Earth radius, and calculateDriveRoute ignores the
 * query's mode, avoid polygons and avoid road, which the SDK uses to plan along real roads.
 */
public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    /** The speed the straight-line route is timed at, in metres per second (30 km/h). */
    private static final double SPEED = 30000.0 / 3600.0;
    private static final double EARTH_RADIUS = 6371008.8;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        this.context = context;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Posts onDriveRouteSearched to the main thread: one path through the passed-by points, one straight step per leg. */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        // The route is computed right here on the caller's thread and only the callback is posted
        // to the main looper, whereas the SDK runs the search in the background.
        DriveRouteResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            result = calculateDriveRoute(query);
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final DriveRouteResult r = result;
        final int c = code;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnRouteSearchListener l = listener;
                if (l != null) l.onDriveRouteSearched(r, c);
            }
        });
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null
                || query.getFromAndTo().getTo() == null) {
            throw new AMapException("start or end missing", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) stops.addAll(query.getPassedByPoints());
        stops.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 0; i + 1 < stops.size(); i++) {
            LatLonPoint a = stops.get(i), b = stops.get(i + 1);
            float metres = (float) distance(a, b);
            total += metres;
            List<LatLonPoint> line = new ArrayList<>();
            line.add(new LatLonPoint(a.getLatitude(), a.getLongitude()));
            line.add(new LatLonPoint(b.getLatitude(), b.getLongitude()));
            steps.add(new DriveStep("直行" + Math.round(metres) + "米", "", metres, (float) Math.round(metres / SPEED), line));
        }
        DrivePath path = new DrivePath(total, Math.round(total / SPEED), "速度最快", steps);
        return new DriveRouteResult(query, query.getFromAndTo().getFrom(), query.getFromAndTo().getTo(), Collections.singletonList(path));
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidpolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }
}
