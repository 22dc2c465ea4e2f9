// Stand-in for the AMap map SDK's Projection: converts between map coordinates and view pixels (Web Mercator, no tilt or rotation).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Converts a LatLng to pixels by taking its Web Mercator world coordinates at the camera zoom,
 * subtracting the camera target's, and adding the result to the view's center point.
 * fromScreenLocation runs the same steps in reverse, and getVisibleRegion passes the four view
 * corners through it.
 */
public class Projection {
    static final double TILE = 256.0;
    private static final double MAX_LAT = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final Point center;

    /** A snapshot of the camera on a width x height view whose camera target sits at center. */
    Projection(CameraPosition camera, int width, int height, Point center) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.center = center;
    }

    public Point toScreenLocation(LatLng latLng) {
        double z = camera.zoom;
        double dx = worldX(latLng.longitude, z) - worldX(camera.target.longitude, z);
        double world = TILE * Math.pow(2, z);
        if (dx > world / 2) dx -= world;
        if (dx < -world / 2) dx += world;
        double dy = worldY(latLng.latitude, z) - worldY(camera.target.latitude, z);
        return new Point((int) Math.round(center.x + dx), (int) Math.round(center.y + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double z = camera.zoom;
        double x = worldX(camera.target.longitude, z) + (point.x - center.x);
        double y = worldY(camera.target.latitude, z) + (point.y - center.y);
        return new LatLng(latitudeOf(y, z), longitudeOf(x, z));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * TILE * Math.pow(2, zoom);
    }

    static double worldY(double latitude, double zoom) {
        double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
        double merc = Math.log(Math.tan(Math.PI / 4 + lat / 2));
        return (1 - merc / Math.PI) / 2 * TILE * Math.pow(2, zoom);
    }

    static double longitudeOf(double x, double zoom) {
        return x / (TILE * Math.pow(2, zoom)) * 360.0 - 180.0;
    }

    static double latitudeOf(double y, double zoom) {
        double n = Math.PI * (1 - 2 * y / (TILE * Math.pow(2, zoom)));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
