// Stand-in for the AMap search SDK's GeocodeSearch: names <-> points, worked out from the app backend's parks through PoiSearch.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding takes the address of the nearest park within ADDRESS_RANGE metres (else the point as "lat,lng" text);
 * parks within the query radius are its POIs and AOIs. Geocoding a name finds the parks whose name contains it, else
 * one place at the centre of the parks whose address contains it.
 */
public class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    /** How far the nearest park may be for its address to describe a point. */
    private static final int ADDRESS_RANGE = 3000;
    /** Parks read at most for one name lookup. */
    private static final int NAME_LOOKUP_LIMIT = 1000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Runs on a background thread; onRegeocodeSearched gets the result (or null and the error code) on the main thread. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    address = getFromLocation(query);
                } catch (AMapException e) {
                    code = e.getErrorCode();
                }
                final RegeocodeResult result = address == null ? null : new RegeocodeResult(query, address);
                final int c = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGeocodeSearchListener l = listener;
                        if (l != null) l.onRegeocodeSearched(result, c);
                    }
                });
            }
        }, "GeocodeSearch");
        worker.setDaemon(true);
        worker.start();
    }

    /** Runs on a background thread; onGeocodeSearched gets the result (or null and the error code) on the main thread. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> addresses = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    addresses = getFromLocationName(query);
                } catch (AMapException e) {
                    code = e.getErrorCode();
                }
                final GeocodeResult result = addresses == null ? null : new GeocodeResult(query, addresses);
                final int c = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGeocodeSearchListener l = listener;
                        if (l != null) l.onGeocodeSearched(result, c);
                    }
                });
            }
        }, "GeocodeSearch");
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * Unlike the SDK, which asks AMap's geocoding service, this ignores the query's coordinate
     * type and searches through PoiSearch with a radius of at least 3000 m.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("no point", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        LatLonPoint point = query.getPoint();
        float radius = query.getRadius();
        PoiSearch.Query q = new PoiSearch.Query("", "", null);
        q.setPageNum(1);
        q.setPageSize(20);
        PoiSearch search = new PoiSearch(context, q);
        search.setBound(new PoiSearch.SearchBound(point, (int) Math.max(ADDRESS_RANGE, radius), true));
        PoiResult found = search.searchPOI();
        List<PoiItem> parks = found.getPois();
        PoiItem nearest = parks.isEmpty() ? null : parks.get(0);
        RegeocodeAddress address;
        if (nearest != null && nearest.getSnippet() != null && !nearest.getSnippet().isEmpty()) {
            address = new RegeocodeAddress(nearest.getSnippet(), nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName(), "",
                    Math.max(0, nearest.getDistance()));
        } else {
            // The SDK gives a real address; here, with no nearby address, it is the point as text,
            // such as 30.000000,120.000000, with empty parts.
            address = new RegeocodeAddress(String.format(Locale.ROOT, "%.6f,%.6f", point.getLatitude(), point.getLongitude()), "", "", "",
                    "", 0f);
        }
        // The POIs and AOIs are the backend parks and file places within the query radius, at most
        // the 20 nearest, not the SDK's map data.
        for (PoiItem park : parks) {
            if (park.getDistance() < 0 || park.getDistance() > radius) continue;
            address.addPoi(park);
            address.addAoi(new AoiItem(park.getPoiId(), park.getTitle(), park.getLatLonPoint()));
        }
        return address;
    }

    /**
     * A name matches only titles, then addresses, of at most 1000 parks and places; unlike the
     * SDK, the query's city does not narrow the search.
     */
    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
        String name = query == null || query.getLocationName() == null ? "" : query.getLocationName().trim();
        if (name.isEmpty()) throw new AMapException("no name", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        PoiSearch.Query q = new PoiSearch.Query("", "", null);
        q.setPageNum(1);
        q.setPageSize(NAME_LOOKUP_LIMIT);
        List<PoiItem> parks = new PoiSearch(context, q).searchPOI().getPois();
        List<GeocodeAddress> result = new ArrayList<>();
        for (PoiItem park : parks) {
            if (park.getTitle() != null && park.getTitle().contains(name)) {
                result.add(new GeocodeAddress(park.getSnippet(), park.getProvinceName(), park.getCityName(), park.getAdName(),
                        park.getLatLonPoint()));
            }
        }
        if (!result.isEmpty()) return result;
        double lat = 0, lng = 0;
        int n = 0;
        PoiItem first = null;
        for (PoiItem park : parks) {
            if (park.getSnippet() == null || !park.getSnippet().contains(name)) continue;
            if (first == null) first = park;
            lat += park.getLatLonPoint().getLatitude();
            lng += park.getLatLonPoint().getLongitude();
            n++;
        }
        if (n > 0) {
            String city = query.getCity() == null || query.getCity().isEmpty() ? first.getCityName() : query.getCity();
            // Its formatted address is the name itself; two hits at latitude 30.0 and 30.2 give
            // 30.1.
            result.add(new GeocodeAddress(name, first.getProvinceName(), city, "", new LatLonPoint(lat / n, lng / n)));
        }
        return result;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
