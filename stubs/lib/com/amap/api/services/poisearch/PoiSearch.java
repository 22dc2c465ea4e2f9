// Stand-in for the AMap search SDK's PoiSearch: keyword search answered by the app backend's park search (POST <backend.url>app/getParkingInfoByName)
// and by the places in places.json beside this file (4S店, 加油站, 充电站, 洗车, 自行车 around the seeded parks).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each park of the backend is a POI: poiId = parkid, title = parkname, snippet = address, point = lat/lng,
 * distance = dist. The base URL is the system property backend.url (for example http://127.0.0.1:8765/).
 * Each place of the file amap.places (default stubs/lib/com/amap/api/services/poisearch/places.json under the working
 * directory) whose name or kind holds the keyword, or whose kind the keyword holds, is a POI too.
 * With a SearchBound the search is centred on its point, nearest first, and drops hits beyond its radius.
 */
public class PoiSearch {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Province (or autonomous region), city and district/county at the start of a Chinese address. */
    private static final Pattern ADDRESS = Pattern.compile(
            "^(.+?(?:省|自治区|特别行政区)|北京市|上海市|天津市|重庆市)?(.+?(?:市|自治州|地区|盟))?(.+?(?:区|县|旗))?");

    private static JSONArray places;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    /** Searches on a background thread; onPoiSearched gets the result (or null and the error code) on the main thread. */
    public void searchPOIAsyn() {
        final Query q = query == null ? null : query.clone();
        final SearchBound b = bound;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    result = search(q, b);
                } catch (AMapException e) {
                    code = e.getErrorCode();
                }
                final PoiResult r = result;
                final int c = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OnPoiSearchListener l = listener;
                        if (l != null) l.onPoiSearched(r, c);
                    }
                });
            }
        }, "PoiSearch");
        worker.setDaemon(true);
        worker.start();
    }

    /** The same search on the calling thread. */
    public PoiResult searchPOI() throws AMapException {
        return search(query == null ? null : query.clone(), bound);
    }

    private static PoiResult search(Query q, SearchBound b) throws AMapException {
        if (q == null) throw new AMapException("no query", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        int page = Math.max(1, q.getPageNum());
        int size = Math.max(1, q.getPageSize());
        String keyword = q.getQueryString() == null ? "" : q.getQueryString();
        JSONObject body = new JSONObject();
        try {
            body.put("parkname", keyword);
            if (b != null && b.getCenter() != null) {
                body.put("lat", b.getCenter().getLatitude());
                body.put("lng", b.getCenter().getLongitude());
            }
            // The parks of every page up to the asked one: the places are merged in before the page is cut.
            body.put("page", 1);
            body.put("limit", page * size);
        } catch (JSONException e) {
            throw new AMapException(e.getMessage(), AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        JSONObject data = post("app/getParkingInfoByName", body);
        JSONArray list = data.optJSONArray("list");
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject park = list.optJSONObject(i);
            if (park == null) continue;
            PoiItem item = new PoiItem(park.optString("parkid", null), new LatLonPoint(park.optDouble("lat", 0), park.optDouble("lng", 0)),
                    park.optString("parkname", ""), park.optString("address", ""));
            splitAddress(item);
            double dist = park.optDouble("dist", -1);
            if (!Double.isNaN(dist)) item.setDistance((int) Math.round(dist));
            if (b != null && b.getRange() > 0 && item.getDistance() > b.getRange()) continue;
            items.add(item);
        }
        String key = keyword.trim().toLowerCase();
        JSONArray all = places();
        for (int i = 0; i < all.length(); i++) {
            JSONObject place = all.optJSONObject(i);
            String name = place.optString("name", ""), kind = place.optString("kind", "").toLowerCase();
            // A keyword that holds the kind ("周边加油站") finds the places of that kind too.
            if (!name.toLowerCase().contains(key) && !kind.contains(key) && (kind.isEmpty() || !key.contains(kind))) continue;
            PoiItem item = new PoiItem(place.optString("id", null), new LatLonPoint(place.optDouble("lat", 0), place.optDouble("lng", 0)),
                    name, place.optString("address", ""));
            splitAddress(item);
            if (b != null && b.getCenter() != null) {
                item.setDistance(Math.round(AMapUtils.calculateLineDistance(new LatLng(b.getCenter().getLatitude(), b.getCenter().getLongitude()),
                        new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()))));
                if (b.getRange() > 0 && item.getDistance() > b.getRange()) continue;
            }
            items.add(item);
        }
        if (b != null && b.getCenter() != null) Collections.sort(items, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem x, PoiItem y) {
                return Integer.compare(x.getDistance(), y.getDistance());
            }
        });
        int from = Math.min(items.size(), (page - 1) * size);
        return new PoiResult(q, new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
    }

    /** The places of the file amap.places, read once. */
    private static synchronized JSONArray places() throws AMapException {
        if (places == null) {
            File f = new File(System.getProperty("amap.places", "stubs/lib/com/amap/api/services/poisearch/places.json"));
            try {
                places = new JSONObject(new String(Files.readAllBytes(f.toPath()), UTF8)).getJSONArray("places");
            } catch (IOException | JSONException e) {
                throw new AMapException("places: " + f.getAbsolutePath() + ": " + e);
            }
        }
        return places;
    }

    /** Fills province, city and district from the snippet (the park's address); a municipality is its own city. */
    private static void splitAddress(PoiItem item) {
        String address = item.getSnippet() == null ? "" : item.getSnippet();
        Matcher m = ADDRESS.matcher(address);
        if (address.isEmpty() || !m.lookingAt() || (m.group(1) == null && m.group(2) == null)) return;
        String province = m.group(1) == null ? "" : m.group(1);
        String city = m.group(2) == null ? (province.endsWith("市") ? province : "") : m.group(2);
        item.setProvinceName(province);
        item.setCityName(city);
        item.setAdName(m.group(3) == null ? "" : m.group(3));
    }

    /** POSTs the JSON body to <backend.url><path> and returns the reply's data; status other than 1 is an error. */
    private static JSONObject post(String path, JSONObject body) throws AMapException {
        String base = System.getProperty("backend.url");
        if (base == null || base.trim().isEmpty()) throw new AMapException("backend.url is not set");
        base = base.trim();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] bytes = body.toString().getBytes(UTF8);
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                in.close();
            }
            JSONObject reply = new JSONObject(new String(buf.toByteArray(), UTF8));
            if (reply.optInt("status", 0) != 1) throw new AMapException("backend refused: " + reply.optString("msg"));
            JSONObject data = reply.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (IOException | JSONException e) {
            throw new AMapException(e.toString());
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keyword, category and city; pages count from 1 (0 is also taken as the first page). */
    public static class Query implements Cloneable {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private boolean cityLimit;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        /** Only hits in the query's city; the parks and places carry no city to match, so this is recorded only. */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        @Override
        public Query clone() {
            Query q = new Query(queryString, category, city);
            q.pageNum = pageNum;
            q.pageSize = pageSize;
            q.cityLimit = cityLimit;
            return q;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return same(queryString, q.queryString) && same(category, q.category) && same(city, q.city)
                    && pageNum == q.pageNum && pageSize == q.pageSize && cityLimit == q.cityLimit;
        }

        @Override
        public int hashCode() {
            return ((String.valueOf(queryString).hashCode() * 31 + String.valueOf(category).hashCode()) * 31
                    + String.valueOf(city).hashCode()) * 31 + pageNum * 1000 + pageSize;
        }

        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    /** A circle around center with the radius in metres; isDistanceSort orders hits nearest first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return isDistanceSort;
        }
    }
}
