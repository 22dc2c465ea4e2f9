// Stand-in for the AMap map SDK's Marker: a point on the map with an icon, title, snippet and a user object.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Copies its settings from MarkerOptions into volatile fields, and takes its id from a counter
 * shared by all markers; equality and hashing use only that id. A position set by pixels overrides
 * the stored LatLng until setPosition clears it, and is converted through the map's current
 * projection on each read.
 */
public final class Marker {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final AMap map;
    private final String id = "Marker" + IDS.incrementAndGet();
    private volatile LatLng position;
    private volatile Point pixelPosition;
    private volatile String title;
    private volatile String snippet;
    private volatile BitmapDescriptor icon;
    private volatile Object object;
    private volatile boolean visible;
    private volatile float alpha;
    private volatile float zIndex;
    private final float anchorU;
    private final float anchorV;
    private volatile boolean removed;
    private volatile Animation animation;
    private volatile Animation.AnimationListener animationListener;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.visible = options.isVisible();
        this.alpha = options.getAlpha();
        this.zIndex = options.getZIndex();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public String getId() {
        return id;
    }

    /** A marker pinned with setPositionByPixels stays at that screen point, so its position follows the camera. */
    public LatLng getPosition() {
        Point p = pixelPosition;
        if (p != null && map != null) return map.getProjection().fromScreenLocation(p);
        return position;
    }

    public void setPosition(LatLng position) {
        this.pixelPosition = null;
        this.position = position;
    }

    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public MarkerOptions getOptions() {
        return new MarkerOptions().position(getPosition()).title(title).snippet(snippet).icon(icon)
                .anchor(anchorU, anchorV).visible(visible).alpha(alpha).zIndex(zIndex);
    }

    /** Takes the marker off its map; AMap drops removed markers from its lists. */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Plays the set animation on the main thread: onAnimationStart at once, onAnimationEnd after its duration.
     * Returns false when no animation is set.
     */
    public boolean startAnimation() {
        // This stub never moves, scales or fades the marker; it only posts the listener's start
        // and end calls, unlike AMap, which plays the animation on the marker itself.
        final Animation anim = animation;
        if (anim == null) return false;
        final Animation.AnimationListener listener = animationListener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAnimationStart();
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAnimationEnd();
            }
        }, Math.max(0L, anim.getDuration()));
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
