// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Calls of the parking part (com.renmevik.parking: ParkConstantUrl / ParkApi). */
public class ParkingEndpoints implements Endpoints {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Override
    public void register(Routes r) {
        r.post("/app/getParkingListGetByDistance", this::nearby);
        r.post("/app/getParkingInfoByName", this::byName);
        r.post("/app/getParkingInfo", this::detail);
        r.post("/app/getParkingCarPortList", this::carports);
        r.post("/app/getUserInfoByToken/", c -> Model.userJson(c.store, c.user(), c.token));
        r.post("/app/getCityRestrictNo", this::restriction);
        r.post("/app/getStoreParkList", this::favourites);
        r.post("/app/addStore", this::addFavourite);
        r.post("/app/delStore", this::delFavourite);
        r.post("/app/getInvoiceSwitch", c -> {
            JsonObject row = c.store.find("config", "key", "invoiceSwitch");
            return row == null ? "1" : Model.str(row, "value");
        });
    }

    /** ParkingListReq{lat, lng, distance (metres; <= 0 = no limit), page, limit}: parks within distance, nearest first. */
    private Object nearby(Call c) {
        Double lat = c.dbl("lat"), lng = c.dbl("lng");
        if (lat == null || lng == null) throw new Fail(199, "lat/lng required");
        int distance = c.num("distance", 0);
        List<JsonObject> parks = c.store.filter("parks", p -> distance <= 0 || Model.distance(p, lat, lng) <= distance);
        return Store.page(toMapParks(c.store, sortByDistance(parks, lat, lng), lat, lng), c.num("page", 1), c.num("limit", 10));
    }

    /** SearchParkListReq{parkname, lat, lng (may be "null"), page, limit}: case-insensitive name contains; nearest first when a point is given. */
    private Object byName(Call c) {
        String q = c.str("parkname", "").trim().toLowerCase(Locale.ROOT);
        Double lat = c.dbl("lat"), lng = c.dbl("lng");
        List<JsonObject> parks = c.store.filter("parks", p -> Model.str(p, "parkname").toLowerCase(Locale.ROOT).contains(q));
        if (lat != null && lng != null) sortByDistance(parks, lat, lng);
        return Store.page(toMapParks(c.store, parks, lat, lng), c.num("page", 1), c.num("limit", 10));
    }

    /** ParkingDetailReq{parkid, userid}: ParkDetailBean; isstore is for the token's user (false without a valid token). */
    private Object detail(Call c) {
        JsonObject park = Model.needPark(c.store, c.need("parkid"));
        JsonObject d = Model.mapPark(c.store, park, null, null);
        d.addProperty("img", Model.str(park, "img"));
        d.addProperty("citycode", Model.str(park, "citycode"));
        d.addProperty("areacode", Model.str(park, "areacode"));
        d.addProperty("steetcode", Model.str(park, "steetcode"));
        d.addProperty("freeMinute", (int) Store.num(park, "freeMinute", 0));
        d.addProperty("maxPriceOfDay", Store.num(park, "maxPriceOfDay", 0));
        d.add("paytypelist", park.has("paytypelist") ? park.get("paytypelist").deepCopy() : new JsonArray());
        String user = c.userOrNull();
        d.addProperty("isstore", user != null && isFavourite(c.store, user, Model.str(park, "parkid")));
        d.add("carPortBOS", Model.array(Model.plates(c.store, park)));
        return d;
    }

    /** ParkingDetailReq{parkid}: every space of the park as PlateBean (status 0 = free, 1 = taken), one page. */
    private Object carports(Call c) {
        List<JsonObject> plates = Model.plates(c.store, Model.needPark(c.store, c.need("parkid")));
        return Store.page(plates, 1, Math.max(1, plates.size()));
    }

    /**
     * TrafficReq{city}: today's restricted plate tail numbers. A "restrictions" row matches the city with or without a
     * trailing 市; it has a fixed "restrictNo" array, or "byWeekday" {"1".."7" (Mon..Sun): [...]}. Unknown city: nulls.
     */
    private Object restriction(Call c) {
        String city = c.need("city");
        String key = city.trim().replaceAll("市$", "");
        JsonObject row = null;
        for (JsonObject r : c.store.table("restrictions")) if (Model.str(r, "city").replaceAll("市$", "").equals(key)) row = r;
        JsonObject t = new JsonObject();
        t.addProperty("city", city);
        if (row == null) {
            t.add("restrictNo", null);
            t.add("week", null);
            t.add("des", null);
            return t;
        }
        Calendar cal = Calendar.getInstance();
        int dow = cal.get(Calendar.DAY_OF_WEEK);
        int monFirst = dow == Calendar.SUNDAY ? 7 : dow - 1;
        JsonArray nos = new JsonArray();
        if (row.has("restrictNo") && row.get("restrictNo").isJsonArray()) nos = row.getAsJsonArray("restrictNo").deepCopy();
        else if (row.has("byWeekday") && row.getAsJsonObject("byWeekday").has(String.valueOf(monFirst)))
            nos = row.getAsJsonObject("byWeekday").getAsJsonArray(String.valueOf(monFirst)).deepCopy();
        t.add("restrictNo", nos);
        t.addProperty("week", WEEK[dow - 1]);
        t.add("des", row.has("des") ? row.get("des").deepCopy() : null);
        return t;
    }

    /** CollectReq{userid, page, limit, lat, lng}: the token user's favourites, newest first, with dist when lat/lng given. */
    private Object favourites(Call c) {
        String user = c.user();
        List<JsonObject> stores = c.store.where("stores", "userid", user);
        stores.sort(Comparator.comparing((JsonObject s) -> Model.str(s, "createtime")).reversed());
        List<JsonObject> parks = new ArrayList<>();
        for (JsonObject s : stores) {
            JsonObject p = Model.park(c.store, Model.str(s, "parkid"));
            if (p != null) parks.add(p);
        }
        return Store.page(toMapParks(c.store, parks, c.dbl("lat"), c.dbl("lng")), c.num("page", 1), c.num("limit", 10));
    }

    /** MyParkingReq{userid, parkid}: adds a favourite for the token user (adding twice keeps one). */
    private Object addFavourite(Call c) {
        String user = c.user();
        String parkid = Model.str(Model.needPark(c.store, c.need("parkid")), "parkid");
        if (!isFavourite(c.store, user, parkid)) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", user);
            row.addProperty("parkid", parkid);
            row.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
            c.store.insert("stores", row);
        }
        return "收藏成功";
    }

    /** MyParkingReq{userid, parkid}: removes one favourite of the token user, or all when parkid is "all". */
    private Object delFavourite(Call c) {
        String user = c.user();
        String parkid = c.need("parkid");
        c.store.delete("stores", s -> Model.str(s, "userid").equals(user) && ("all".equals(parkid) || Model.str(s, "parkid").equals(parkid)));
        return "取消收藏成功";
    }

    // ---- helpers ----

    public static boolean isFavourite(Store s, String userid, String parkid) {
        return !s.filter("stores", r -> Model.str(r, "userid").equals(userid) && Model.str(r, "parkid").equals(parkid)).isEmpty();
    }

    private static List<JsonObject> sortByDistance(List<JsonObject> parks, double lat, double lng) {
        parks.sort(Comparator.comparingDouble((JsonObject p) -> Model.distance(p, lat, lng)).thenComparing(p -> Model.str(p, "parkid")));
        return parks;
    }

    private static List<JsonObject> toMapParks(Store s, List<JsonObject> parks, Double lat, Double lng) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : parks) out.add(Model.mapPark(s, p, lat, lng));
        return out;
    }
}
