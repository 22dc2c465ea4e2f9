// Stand-in for the AMap map SDK's Polyline: a line drawn through a list of points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Copies the options' points into its own list and hands out copies, so changing a list passed in
 * or returned leaves the line's points as they were; remove only sets a flag.
 */
public final class Polyline {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String id = "Polyline" + IDS.incrementAndGet();
    private volatile List<LatLng> points;
    private volatile float width;
    private volatile int color;
    private volatile boolean visible;
    private volatile boolean removed;

    /** Made by AMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
