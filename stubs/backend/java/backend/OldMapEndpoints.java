// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The older app's share-parking map (com.drareNix.tingche ParkPresenter): /mobile/park/queryNearbyPark, a signed form
 * {lat, lng, level (map zoom)} answered with the parks the map shows around the point, nearest first, as the old
 * MapPark (parkId, cname, xxdz, lat, lng, ctype, total, sycw free spaces, juli metres). "Shows" is a radius of
 * RADIUS_PX screen pixels at the zoom's scale (Web Mercator: 156543.03 m per pixel at zoom 0 on the equator).
 */
public class OldMapEndpoints implements Endpoints {
    public static final int RADIUS_PX = 540;

    @Override
    public void register(Routes r) {
        r.post("/mobile/park/queryNearbyPark", c -> {
            String given = c.str("sign");
            if (given == null || given.isEmpty()) throw new Fail(199, "sign is required");
            if (!given.equalsIgnoreCase(OldEndpoints.sign(c.body))) throw new Fail(199, "签名错误");
            Double lat = c.dbl("lat"), lng = c.dbl("lng");
            if (lat == null || lng == null) throw new Fail(199, "lat/lng required");
            double range = radius(lat, c.num("level", 0));
            List<JsonObject> parks = c.store.filter("parks", p -> Model.distance(p, lat, lng) <= range);
            parks = new ArrayList<>(parks);
            parks.sort(Comparator.comparingDouble(p -> Model.distance(p, lat, lng)));
            JsonArray out = new JsonArray();
            for (JsonObject p : parks) {
                JsonObject m = new JsonObject();
                m.addProperty("parkId", Model.str(p, "parkid"));
                m.addProperty("cname", Model.str(p, "parkname"));
                m.addProperty("xxdz", Model.str(p, "address"));
                m.addProperty("lat", Model.str(p, "lat"));
                m.addProperty("lng", Model.str(p, "lng"));
                m.addProperty("ctype", Model.str(p, "parktype"));
                m.addProperty("total", Model.totalspace(c.store, p));
                m.addProperty("sycw", Model.unuse(c.store, p));
                m.addProperty("juli", Long.toString(Math.round(Model.distance(p, lat, lng))));
                out.add(m);
            }
            return out;
        });
    }

    /** Metres RADIUS_PX pixels cover at that latitude and zoom level. */
    public static double radius(double lat, int level) {
        return 156543.03 * Math.cos(Math.toRadians(lat)) / Math.pow(2, level) * RADIUS_PX;
    }
}
