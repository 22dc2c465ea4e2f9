// Stand-in for the AMap map SDK's AMap: the map model behind a MapView (camera, markers, lines, listeners, my-location layer).
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    /** The camera a new map shows: Tiananmen at city zoom. */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private static final int DEFAULT_ICON_SIZE = 48;

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();

    private volatile CameraPosition camera = DEFAULT_CAMERA;
    private volatile float maxZoomLevel = 20f;
    private volatile float minZoomLevel = 3f;
    private volatile Point pointToCenter;

    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private boolean locatedOnce;
    private boolean trafficEnabled;
    private CustomMapStyleOptions customMapStyle;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    AMap(View view) {
        this.view = view;
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Only stored; this stub draws no traffic layer, while the SDK shows live traffic when it
        // is enabled.
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        // Only stored; no custom style is applied to anything here, unlike the SDK, which restyles
        // the map.
        customMapStyle = options;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoomLevel = Math.max(minZoomLevel, zoom);
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMinZoomLevel(float zoom) {
        minZoomLevel = Math.min(maxZoomLevel, zoom);
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    /** The screen point (view pixels) the camera target is drawn at; the view centre by default. */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    // ---- my-location layer ----

    public void setLocationSource(LocationSource source) {
        if (source != locationSource && locationActive && locationSource != null) {
            locationActive = false;
            locationSource.deactivate();
        }
        locationSource = source;
        activateIfReady();
    }

    /** Enabling the layer activates the location source (at once, on this thread); disabling deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateIfReady();
        } else if (locationActive) {
            locationActive = false;
            if (locationSource != null) locationSource.deactivate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    private void activateIfReady() {
        if (!myLocationEnabled || locationActive || locationSource == null) return;
        locationActive = true;
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                onMyLocation(location);
            }
        });
    }

    /** Types 1-4 of MyLocationStyle move the camera to the fix (type 1 only the first time); 0 and the *_NO_CENTER types do not. */
    private void onMyLocation(Location location) {
        if (location == null || !myLocationEnabled) return;
        myLocation = location;
        int type = myLocationStyle == null ? MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE : myLocationStyle.getMyLocationType();
        boolean centre = type == MyLocationStyle.LOCATION_TYPE_FOLLOW || type == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE
                || type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE || (type == MyLocationStyle.LOCATION_TYPE_LOCATE && !locatedOnce);
        locatedOnce = true;
        if (centre) moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight(), centerPoint());
    }

    /** Metres one view pixel covers at the camera target. */
    public float getScalePerPixel() {
        CameraPosition c = camera;
        double metresPerWorld = 2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(c.target.latitude));
        return (float) (metresPerWorld / (Projection.TILE * Math.pow(2, c.zoom)));
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    /**
     * durationMs is ignored and the camera jumps at once; the SDK moves the camera over that many
     * milliseconds.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    /** The camera takes its new place at once; the camera listener and the callback hear of it on the main thread. */
    private void changeCamera(CameraUpdate update, final CancelableCallback callback) {
        if (update == null) return;
        CameraPosition next = update.apply(this, camera);
        final CameraPosition clamped = new CameraPosition(next.target, Math.max(minZoomLevel, Math.min(maxZoomLevel, next.zoom)),
                next.tilt, next.bearing);
        camera = clamped;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener l = cameraChangeListener;
                if (l != null) {
                    l.onCameraChange(clamped);
                    l.onCameraChangeFinish(clamped);
                }
                if (callback != null) callback.onFinish();
            }
        });
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        if (options == null) return null;
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        if (options == null) return null;
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    /** Markers still on the map, visible and inside the view. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds bounds = getProjection().getVisibleRegion().latLngBounds;
        List<Marker> result = new ArrayList<>();
        for (Marker m : liveMarkers()) {
            if (m.isVisible() && bounds.contains(m.getPosition())) result.add(m);
        }
        return result;
    }

    public void clear() {
        clear(false);
    }

    /** Removes all markers and lines; the my-location layer is drawn by the map itself and is not affected either way. */
    public void clear(boolean isKeepMyLocationOverlay) {
        for (Marker m : markers) m.remove();
        markers.clear();
        for (Polyline p : polylines) p.remove();
        polylines.clear();
    }

    private List<Marker> liveMarkers() {
        List<Marker> live = new ArrayList<>();
        for (Marker m : markers) {
            if (m.isRemoved()) markers.remove(m);
            else live.add(m);
        }
        return live;
    }

    // ---- listeners ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /** Nothing has to load, so the listener is called once, posted to the main thread. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    // ---- touch, fed by MapView ----

    /** A tap hits the top marker under it (else it is a map click); a drag pans the camera when scroll gestures are on. */
    boolean onTouch(MotionEvent event) {
        OnMapTouchListener touch = mapTouchListener;
        if (touch != null) touch.onTouch(event);
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        // Only one-finger panning is handled: pinch zoom, double-tap zoom, rotation and tilt,
        // which the SDK supports, do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) dragging = true;
                if (dragging && uiSettings.isScrollGesturesEnabled()) {
                    camera = CameraUpdateFactory.scrollBy(lastX - event.getX(), lastY - event.getY()).apply(this, camera);
                    OnCameraChangeListener l = cameraChangeListener;
                    if (l != null) l.onCameraChange(camera);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (uiSettings.isScrollGesturesEnabled()) {
                        camera = CameraUpdateFactory.scrollBy(lastX - event.getX(), lastY - event.getY()).apply(this, camera);
                        OnCameraChangeListener l = cameraChangeListener;
                        if (l != null) l.onCameraChangeFinish(camera);
                    }
                } else {
                    tap(Math.round(event.getX()), Math.round(event.getY()));
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void tap(int x, int y) {
        Projection projection = getProjection();
        Marker hit = null;
        for (Marker m : liveMarkers()) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            BitmapDescriptor icon = m.getIcon();
            int w = icon == null ? DEFAULT_ICON_SIZE : icon.getWidth();
            int h = icon == null ? DEFAULT_ICON_SIZE : icon.getHeight();
            Point p = projection.toScreenLocation(m.getPosition());
            float left = p.x - m.getAnchorU() * w, top = p.y - m.getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h && (hit == null || m.getZIndex() >= hit.getZIndex())) hit = m;
        }
        if (hit != null) {
            OnMarkerClickListener l = markerClickListener;
            // With no listener or a false return the camera only centres on the marker; the SDK
            // also shows the marker's info window, which this stub never draws.
            if (l == null || !l.onMarkerClick(hit)) moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            return;
        }
        OnMapClickListener l = mapClickListener;
        if (l != null) l.onMapClick(projection.fromScreenLocation(new Point(x, y)));
    }

    // ---- view geometry ----

    int viewWidth() {
        int w = view.getWidth();
        if (w > 0) return w;
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    int viewHeight() {
        int h = view.getHeight();
        if (h > 0) return h;
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    Point centerPoint() {
        Point p = pointToCenter;
        return p != null ? new Point(p) : new Point(viewWidth() / 2, viewHeight() / 2);
    }

    // ---- listener types ----

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface CancelableCallback {
        void onFinish();

        /**
         * Never called by this stub, since camera moves finish at once and nothing can interrupt
         * them; the SDK calls it when an animation is cut short.
         */
        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
