// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Shared domain rules over the Store tables, for any part's endpoints:
 * parks, carports (spaces), orders (status 0 = parked now, 1 = left unpaid, 2 = paid), cars, users, stores (favourites).
 */
public final class Model {
    private Model() {
    }

    // ---- parks ----

    public static JsonObject park(Store s, String parkid) {
        return s.find("parks", "parkid", parkid);
    }

    public static JsonObject needPark(Store s, String parkid) {
        JsonObject p = park(s, parkid);
        if (p == null) throw new Fail(199, "park not found: " + parkid);
        return p;
    }

    /** Orders with status 0 (car is in the park now). */
    public static List<JsonObject> activeOrders(Store s, String parkid) {
        return s.filter("orders", o -> parkid.equals(Store.text(o.get("parkid"))) && Store.num(o, "status", -1) == 0);
    }

    /** A park's spaces as PlateBean rows, ordered by zone then code; status 1 when an active order holds the space. */
    public static List<JsonObject> plates(Store s, JsonObject park) {
        String parkid = Store.text(park.get("parkid"));
        List<JsonObject> spaces = s.where("carports", "parkid", parkid);
        spaces.sort(Comparator.comparing((JsonObject r) -> str(r, "zone")).thenComparing(r -> str(r, "carportcode")));
        List<JsonObject> active = activeOrders(s, parkid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : spaces) {
            String code = str(sp, "carportcode");
            JsonObject held = null;
            for (JsonObject o : active) if (code.equals(str(o, "carport"))) held = o;
            JsonObject p = new JsonObject();
            p.addProperty("parkid", parkid);
            p.addProperty("parkname", str(park, "parkname"));
            p.addProperty("mchname", str(park, "mchname"));
            p.addProperty("carportcode", code);
            p.addProperty("zone", str(sp, "zone"));
            p.addProperty("carno", held == null ? "" : str(held, "carno"));
            p.addProperty("cartype", held == null ? "" : str(held, "cartype"));
            p.addProperty("carclass", held == null ? "" : str(held, "carclass"));
            p.addProperty("intime", held == null ? "" : str(held, "intime"));
            p.addProperty("inpic", held == null ? "" : str(held, "inpic"));
            p.addProperty("isout", held == null ? null : "0");
            p.addProperty("status", held == null ? 0 : 1);
            p.addProperty("platecredible", held == null ? "" : "1");
            p.addProperty("datastatus", "1");
            p.addProperty("devicecode", str(sp, "devicecode"));
            out.add(p);
        }
        return out;
    }

    /** Spaces: the carport count when the park has carports, else the seeded totalspace. */
    public static int totalspace(Store s, JsonObject park) {
        int n = s.where("carports", "parkid", str(park, "parkid")).size();
        return n > 0 ? n : (int) Store.num(park, "totalspace", 0);
    }

    /** Free spaces: free carports, or totalspace - seeded "occupied" - cars parked now. */
    public static int unuse(Store s, JsonObject park) {
        List<JsonObject> plates = plates(s, park);
        if (!plates.isEmpty()) {
            int free = 0;
            for (JsonObject p : plates) if (p.get("status").getAsInt() == 0) free++;
            return free;
        }
        int used = (int) Store.num(park, "occupied", 0) + activeOrders(s, str(park, "parkid")).size();
        return Math.max(0, totalspace(s, park) - used);
    }

    /** MapPark JSON; dist (metres, integer text) only when lat/lng are given, else null. */
    public static JsonObject mapPark(Store s, JsonObject park, Double lat, Double lng) {
        JsonObject m = new JsonObject();
        m.addProperty("parkid", str(park, "parkid"));
        m.addProperty("parkname", str(park, "parkname"));
        m.addProperty("parktype", (int) Store.num(park, "parktype", 0));
        m.addProperty("dist", lat == null || lng == null ? null : Long.toString(Math.round(distance(park, lat, lng))));
        m.addProperty("unuse", unuse(s, park));
        m.addProperty("price", Store.num(park, "price", 0));
        m.addProperty("mchid", str(park, "mchid"));
        m.addProperty("address", str(park, "address"));
        m.addProperty("totalspace", totalspace(s, park));
        m.addProperty("lat", str(park, "lat"));
        m.addProperty("lng", str(park, "lng"));
        m.addProperty("ischarge", Store.flag(park, "ischarge"));
        m.addProperty("isgeomagnetic", (int) Store.num(park, "isgeomagnetic", 0));
        m.addProperty("isbook", Store.flag(park, "isbook"));
        return m;
    }

    public static double distance(JsonObject park, double lat, double lng) {
        return Store.metres(lat, lng, Store.num(park, "lat", 0), Store.num(park, "lng", 0));
    }

    /** Fee in yuan for a stay: free up to freeMinute, then price per started hour, each started day capped at maxPriceOfDay (if > 0). */
    public static double fee(JsonObject park, long millis) {
        long minutes = (Math.max(0, millis) + 59999) / 60000;
        if (minutes <= Store.num(park, "freeMinute", 0)) return 0;
        double price = Store.num(park, "price", 0), cap = Store.num(park, "maxPriceOfDay", 0);
        double total = 0;
        for (long left = minutes; left > 0; left -= 1440) {
            double day = Math.ceil(Math.min(left, 1440) / 60.0) * price;
            total += cap > 0 ? Math.min(day, cap) : day;
        }
        return Store.money(total);
    }

    // ---- users, cars, orders ----

    public static JsonObject user(Store s, String userid) {
        return s.find("users", "id", userid);
    }

    /** User JSON as the app reads it (id, phoneNumber, faceImage, points ...); password left out; nonpay is the wallet's auto-pay switch. */
    public static JsonObject userJson(Store s, String userid, String token) {
        JsonObject row = user(s, userid);
        if (row == null) throw new Fail(99, "token expired");
        JsonObject u = row.deepCopy();
        u.remove("password");
        u.remove("paypassword");
        u.addProperty("token", token);
        u.addProperty("nonpay", Store.flag(row, "nonpay"));
        return u;
    }

    public static String plate(String carno) {
        return carno == null ? null : carno.trim().toUpperCase();
    }

    /** The car's order with status 0 (parked now), or null. */
    public static JsonObject activeOrder(Store s, String carno) {
        List<JsonObject> l = s.filter("orders", o -> str(o, "carno").equalsIgnoreCase(carno) && Store.num(o, "status", -1) == 0);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The car's finished, unpaid orders (status 1), oldest first. */
    public static List<JsonObject> arrears(Store s, String carno) {
        List<JsonObject> l = s.filter("orders", o -> str(o, "carno").equalsIgnoreCase(carno) && Store.num(o, "status", -1) == 1);
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "intime")));
        return l;
    }

    /** Car's auth flag for the viewer: 1 verified, 2 checking, 3 refused, 0 not bound to the viewer or not submitted. */
    public static int carflag(Store s, String carno, String viewer) {
        if (viewer == null) return 0;
        for (JsonObject car : s.where("cars", "userid", viewer))
            if (str(car, "carno").equalsIgnoreCase(carno)) {
                switch ((int) Store.num(car, "status", 0)) {
                    case 3: return 1;
                    case 1: return 2;
                    case 2: return 3;
                    default: return 0;
                }
            }
        return 0;
    }

    /** Stay length in ms: outtime (or now) minus intime. */
    public static long stay(JsonObject order) {
        long in = Store.time(str(order, "intime")), out = Store.time(Store.text(order.get("outtime")));
        if (in < 0) return 0;
        return Math.max(0, (out < 0 ? System.currentTimeMillis() : out) - in);
    }

    /** Total fee: the stored totalfee of a finished order, else computed from the stay so far. */
    public static double totalFee(Store s, JsonObject order) {
        if (Store.num(order, "status", 0) != 0 && order.has("totalfee")) return Store.num(order, "totalfee", 0);
        JsonObject park = park(s, str(order, "parkid"));
        return park == null ? 0 : fee(park, stay(order));
    }

    /** VehicleOrderBean JSON for an order (fees live for a parked car). */
    public static JsonObject orderInfo(Store s, JsonObject order, String viewer) {
        JsonObject park = park(s, str(order, "parkid"));
        if (park == null) park = new JsonObject();
        String carno = str(order, "carno");
        double total = totalFee(s, order), paid = Store.num(order, "paidfee", 0), discount = Store.num(order, "discountfee", 0);
        List<JsonObject> owed = arrears(s, carno);
        double owedSum = 0;
        for (JsonObject o : owed) owedSum += totalFee(s, o) - Store.num(o, "paidfee", 0);
        JsonObject space = s.filter("carports", r -> str(r, "parkid").equals(str(order, "parkid")) && str(r, "carportcode").equals(str(order, "carport")))
                .stream().findFirst().orElse(new JsonObject());
        long stay = stay(order);
        JsonObject v = new JsonObject();
        v.addProperty("parkid", str(order, "parkid"));
        v.addProperty("parkname", str(park, "parkname"));
        v.addProperty("parktype", (int) Store.num(park, "parktype", 0));
        v.addProperty("address", str(park, "address"));
        v.addProperty("mchid", str(park, "mchid"));
        v.addProperty("parktime", stay);
        v.addProperty("parktimestr", duration(stay));
        v.addProperty("totalfee", yuan(total));
        v.addProperty("discountfee", yuan(discount));
        v.addProperty("paidfee", yuan(paid));
        v.addProperty("unpaidfee", Store.money(Math.max(0, total - paid - discount)));
        v.addProperty("unpaidCount", owed.size());
        v.addProperty("intime", Store.text(order.get("intime")));
        v.addProperty("outtime", Store.text(order.get("outtime")));
        v.addProperty("inentrance", str(order, "inentrance"));
        v.addProperty("outentrance", str(order, "outentrance"));
        v.addProperty("carclass", (int) Store.num(order, "carclass", 0));
        v.addProperty("cartype", (int) Store.num(order, "cartype", 1));
        v.addProperty("inpic", str(order, "inpic"));
        v.addProperty("outpic", str(order, "outpic"));
        v.addProperty("zone", str(space, "zone"));
        v.addProperty("serialno", str(order, "serialno"));
        v.addProperty("carno", carno);
        v.addProperty("carport", str(order, "carport"));
        v.addProperty("carflag", carflag(s, carno, viewer));
        v.addProperty("freeseconds", (long) Store.num(park, "freeMinute", 0) * 60);
        v.addProperty("status", (int) Store.num(order, "status", 0));
        v.addProperty("nonpaynum", owed.size());
        v.addProperty("nopaysum", Store.money(owedSum));
        return v;
    }

    /** ArrearsBean JSON for a finished unpaid order. */
    public static JsonObject arrearsInfo(Store s, JsonObject order) {
        JsonObject park = park(s, str(order, "parkid"));
        if (park == null) park = new JsonObject();
        double total = totalFee(s, order), paid = Store.num(order, "paidfee", 0);
        JsonObject a = new JsonObject();
        a.addProperty("carno", str(order, "carno"));
        a.addProperty("carportcode", str(order, "carport"));
        a.addProperty("cartype", str(order, "cartype"));
        a.addProperty("haspay", paid);
        a.addProperty("intime", Store.text(order.get("intime")));
        a.addProperty("outtime", Store.text(order.get("outtime")));
        a.addProperty("parkid", str(order, "parkid"));
        a.addProperty("parktime", stay(order));
        a.addProperty("serialno", str(order, "serialno"));
        a.addProperty("parkname", str(park, "parkname"));
        a.addProperty("totalfee", total);
        a.addProperty("createtime", Store.text(order.get("outtime")));
        a.addProperty("nonpay", Store.money(Math.max(0, total - paid)));
        a.addProperty("mchid", str(park, "mchid"));
        return a;
    }

    // ---- text ----

    /** Field text, "" when absent or null. */
    public static String str(JsonObject row, String field) {
        String t = Store.text(row.get(field));
        return t == null ? "" : t;
    }

    public static String yuan(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** e.g. 5700000 ms -> "1小时35分". */
    public static String duration(long ms) {
        long m = ms / 60000, d = m / 1440, h = m % 1440 / 60, min = m % 60;
        StringBuilder b = new StringBuilder();
        if (d > 0) b.append(d).append("天");
        if (h > 0) b.append(h).append("小时");
        b.append(min).append("分");
        return b.toString();
    }

    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }
}
