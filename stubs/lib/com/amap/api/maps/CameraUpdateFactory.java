// Stand-in for the AMap map SDK's CameraUpdateFactory: makes the camera moves that AMap.moveCamera/animateCamera apply.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                return position == null ? current : position;
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                return target == null ? current : new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(target == null ? current.target : target, zoom, current.tilt, current.bearing);
            }
        };
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the view less padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                if (bounds == null || bounds.southwest == null || bounds.northeast == null) return current;
                double x1 = Projection.worldX(bounds.southwest.longitude, 0);
                double x2 = Projection.worldX(bounds.northeast.longitude, 0);
                if (x2 < x1) x2 += Projection.TILE;
                double y1 = Projection.worldY(bounds.northeast.latitude, 0);
                double y2 = Projection.worldY(bounds.southwest.latitude, 0);
                double w = Math.max(1, map.viewWidth() - 2 * padding);
                double h = Math.max(1, map.viewHeight() - 2 * padding);
                double spanX = Math.max(1e-9, x2 - x1), spanY = Math.max(1e-9, y2 - y1);
                float zoom = (float) (Math.log(Math.min(w / spanX, h / spanY)) / Math.log(2));
                LatLng centre = new LatLng(Projection.latitudeOf((y1 + y2) / 2, 0), Projection.longitudeOf((x1 + x2) / 2, 0));
                return new CameraPosition(centre, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(current.target, current.zoom + 1f, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(current.target, current.zoom - 1f, current.tilt, current.bearing);
            }
        };
    }

    /** Moves the view by the given pixels: positive x shows what was to the right, positive y what was below. */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map, CameraPosition current) {
                Projection p = new Projection(current, map.viewWidth(), map.viewHeight(), map.centerPoint());
                Point c = p.toScreenLocation(current.target);
                LatLng target = p.fromScreenLocation(new Point(Math.round(c.x + xPixel), Math.round(c.y + yPixel)));
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }
}
