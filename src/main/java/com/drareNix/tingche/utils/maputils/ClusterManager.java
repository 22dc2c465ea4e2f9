package com.drareNix.tingche.utils.maputils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.drareNix.tingche.bean.MapPark;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the visible parks into cluster markers on the map and reports taps on them.
 */
public class ClusterManager implements AMap.OnMarkerClickListener {
    private final int gridSize;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private AMap aMap;
    private List<ClusterItem> clusters = new ArrayList<>();
    private ClusterClickListener clusterClickListener;
    private MarkerIconProvider markerIconProvider;

    private final Runnable draw = new Runnable() {
        @Override
        public void run() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
            for (ClusterItem item : clusters) {
                MarkerOptions options = new MarkerOptions().anchor(0.5f, 1f).position(item.getLatLng())
                        .icon(markerIconProvider == null ? null : markerIconProvider.getMarkerIcon(item));
                Marker marker = aMap.addMarker(options);
                marker.setObject(item);
                markers.add(marker);
            }
        }
    };

    /** gridSize: the distance in screen pixels within which parks share one marker. */
    public ClusterManager(AMap aMap, int gridSize, Context context) {
        this.aMap = aMap;
        this.gridSize = gridSize;
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * Clusters the parks inside the visible region: a park joins the first cluster whose position
     * lies within gridSize pixels (in metres at the current scale), else it starts a new one at its
     * own position. Parks whose lat/lng are not numbers are left out. The markers are redrawn on
     * the main thread afterwards, so the listener and icon provider set after this call are used.
     * The type list is not used.
     */
    public void setItems(AMap map, List<MapPark> items, List<String> types) {
        this.aMap = map;
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        float gridMetres = map.getScalePerPixel() * gridSize;
        List<ClusterItem> result = new ArrayList<>();
        for (MapPark park : items) {
            LatLng latLng;
            try {
                latLng = new LatLng(Double.parseDouble(park.getLat()), Double.parseDouble(park.getLng()));
            } catch (RuntimeException e) {
                continue;
            }
            if (!bounds.contains(latLng)) continue;
            ClusterItem target = null;
            for (ClusterItem item : result) {
                if (AMapUtils.calculateLineDistance(latLng, item.getLatLng()) < gridMetres) {
                    target = item;
                    break;
                }
            }
            if (target == null) {
                target = new ClusterItem(latLng);
                result.add(target);
            }
            target.add(park);
        }
        clusters = result;
        handler.removeCallbacks(draw);
        handler.post(draw);
    }

    public void setClusterClickListener(ClusterClickListener listener) {
        this.clusterClickListener = listener;
    }

    public void setMarkerIconProvider(MarkerIconProvider provider) {
        this.markerIconProvider = provider;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof ClusterItem && clusterClickListener != null) {
            clusterClickListener.onClick(marker, ((ClusterItem) marker.getObject()).parks());
        }
        return true;
    }
}
