// Stand-in for the AMap location SDK's CoordinateConverter: only its straight-line distance helper is used.
package com.amap.api.location;

public class CoordinateConverter {
    private static final double EARTH_RADIUS = 6371008.8;

    /** Haversine distance in metres; 0 when either point is missing. */
    public static float calculateLineDistance(DPoint from, DPoint to) {
        if (from == null || to == null) return 0f;
        double lat1 = Math.toRadians(from.getLatitude()), lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a))));
    }
}
