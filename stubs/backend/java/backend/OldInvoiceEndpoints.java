// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;
import static backend.OldEndpoints.member;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The older app's invoice-history records, licence-photo upload and city park search (com.drareNix.tingche ui and
 * service). Signed forms naming the member by "hyid", like OldEndpoints:
 * <ul>
 * <li>/mobile/user/InvoiceDetails {hyid, accid}: the stays an applied invoice (oldInvoices row) covers; accid is the
 * comma-joined serialnos of those stays. Each paid stay of one of the member's cars is one record (RecordBean:
 * accid, cname = park, plate_number, starttime, transdate = paid at, payment).</li>
 * <li>/mobile/park/queryParkList {citycode, distance, keyword (optional), pageNo, pageSize}: the parks whose citycode
 * or city is the one given and whose name contains keyword, as the old MapPark bean (ckid, cname, dz, lat, lng,
 * total, sycw = free spaces). The distance has no centre to apply to and is not used.</li>
 * <li>/mobile/user/uploadImgs (multipart, parts "imgs"): stored in "uploads"; data is the array of their addresses.</li>
 * </ul>
 */
public class OldInvoiceEndpoints implements Endpoints {
    private static final String UPLOAD = "/mobile/user/uploadImgs";

    @Override
    public void register(Routes r) {
        form(r, "/mobile/user/InvoiceDetails", c -> {
            JsonObject u = member(c);
            List<String> plates = new ArrayList<>();
            for (JsonObject car : c.store.where("cars", "userid", Model.str(u, "id"))) plates.add(Model.str(car, "carno"));
            JsonArray out = new JsonArray();
            for (String serialno : Arrays.asList(c.need("accid").split(","))) {
                JsonObject o = c.store.find("orders", "serialno", serialno.trim());
                if (o == null || !plates.contains(Model.str(o, "carno"))) continue;
                JsonObject park = Model.park(c.store, Model.str(o, "parkid"));
                for (JsonObject p : c.store.where("payments", "serialno", Model.str(o, "serialno"))) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", (int) Store.num(p, "id", 0));
                    b.addProperty("transid", Model.str(p, "orderno"));
                    b.addProperty("accid", Model.str(o, "serialno"));
                    b.addProperty("hyid", Model.str(u, "id"));
                    b.addProperty("cname", park == null ? "" : Model.str(park, "parkname"));
                    b.addProperty("plate_number", Model.str(o, "carno"));
                    b.addProperty("starttime", Model.str(o, "intime"));
                    b.addProperty("transdate", Model.str(p, "paytime"));
                    b.addProperty("payment", Model.yuan(Store.num(p, "amount", 0)));
                    out.add(b);
                }
            }
            return out;
        });
        form(r, "/mobile/park/queryParkList", c -> {
            String city = c.need("citycode");
            String keyword = c.str("keyword", "");
            List<JsonObject> parks = c.store.filter("parks", p -> (city.equals(Model.str(p, "citycode")) || city.equals(Model.str(p, "city")))
                    && Model.str(p, "parkname").contains(keyword));
            int page = Math.max(1, c.num("pageNo", 1)), size = Math.max(1, c.num("pageSize", 10));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < parks.size() && i < page * size; i++) {
                JsonObject p = parks.get(i);
                JsonObject m = new JsonObject();
                m.addProperty("ckid", Model.str(p, "parkid"));
                m.addProperty("parkId", Model.str(p, "parkid"));
                m.addProperty("cname", Model.str(p, "parkname"));
                m.addProperty("dz", Model.str(p, "address"));
                m.addProperty("lat", Model.str(p, "lat"));
                m.addProperty("lng", Model.str(p, "lng"));
                m.addProperty("total", Model.totalspace(c.store, p));
                m.addProperty("sycw", Model.unuse(c.store, p));
                out.add(m);
            }
            return out;
        });
        // The report, complaint and shared-space screens post their photos here too.
        r.raw(UPLOAD, OldInvoiceEndpoints::upload);
    }

    /** Stores every file part "imgs" and answers the common envelope with their addresses ("no file": status 0). */
    private static void upload(HttpExchange ex, Store store) throws IOException {
        JsonArray saved = new JsonArray();
        for (JsonObject row : SubjoinEndpoints.saveUploads(ex, store, "imgs")) saved.add(Model.str(row, "src"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", saved.size() == 0 ? 0 : 1);
        reply.addProperty("msg", saved.size() == 0 ? "no file" : "ok");
        reply.add("data", saved.size() == 0 ? null : saved);
        SubjoinEndpoints.sendJson(ex, reply);
    }
}
