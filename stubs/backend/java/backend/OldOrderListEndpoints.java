// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The older app's order lists (com.renmevik.tingche.bocking ParkingSharedFragment's three tabs and
 * com.drareNix.tingche.ui.SZCCOrderActivity): signed forms naming the member by "hyid", like OldEndpoints; each a
 * plain array of the member's rows, newest first, page pageNo (1-based; 0 reads as 1) of pageSize.
 * <ul>
 * <li>/mobile/member/queryAppBooking: the member's space bookings (BockingEndpoints' spaceReservations); bookType "0"
 * those booked, else those cancelled.</li>
 * <li>/mobile/ratecod/queryShareInfoList: the member's publications (shareInfos) in the order list's shape; acczt "0"
 * those open and not ended, "1" those withdrawn or ended.</li>
 * <li>/mobile/member/queryZuChe: the member's car rentals, table carRentals {id, hyid, plateNumber, qcckid (pick-up
 * park), hcckid (return park), startTime, endTime, state 1 done / 2 unpaid}; zucheType "1" only those not ended yet.</li>
 * </ul>
 */
public class OldOrderListEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        form(r, "/mobile/member/queryAppBooking", c -> {
            String hyid = member(c), status = "0".equals(c.str("bookType", "0")) ? "0" : "2";
            return page(c, c.store.filter("spaceReservations",
                    b -> hyid.equals(Model.str(b, "hyid")) && status.equals(Model.str(b, "status"))));
        });
        form(r, "/mobile/ratecod/queryShareInfoList", c -> {
            boolean closed = "1".equals(c.str("acczt", "0"));
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : c.store.where("shareInfos", "hyid", member(c))) {
                boolean ended = !"0".equals(Model.str(s, "status")) || BockingEndpoints.time(Model.str(s, "endTime")) <= now;
                if (ended != closed) continue;
                JsonObject o = new JsonObject();
                o.addProperty("shareid", Model.str(s, "shareid"));
                o.addProperty("ckid", Model.str(s, "ckid"));
                o.addProperty("cname", Model.str(s, "cname"));
                o.addProperty("dz", Model.str(s, "site"));
                o.addProperty("parkingNumber", Model.str(s, "parkingNumber"));
                o.addProperty("price", Model.str(s, "price"));
                o.addProperty("startTime", Model.str(s, "startTime"));
                o.addProperty("endTime", Model.str(s, "endTime"));
                o.addProperty("time", Model.str(s, "issueTime"));
                o.addProperty("acczt", closed ? "1" : "0");
                rows.add(o);
            }
            return page(c, rows);
        });
        form(r, "/mobile/member/queryZuChe", c -> {
            String hyid = member(c);
            boolean renting = "1".equals(c.str("zucheType"));
            long now = System.currentTimeMillis();
            return page(c, c.store.filter("carRentals",
                    z -> hyid.equals(Model.str(z, "hyid")) && (!renting || BockingEndpoints.time(Model.str(z, "endTime")) > now)));
        });
    }

    /** The page of rows, newest (last stored) first. */
    private static JsonArray page(Call c, List<JsonObject> rows) {
        int page = Math.max(1, c.num("pageNo", 1)), size = Math.max(1, c.num("pageSize", 10));
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1 - (page - 1) * size; i >= 0 && i > rows.size() - 1 - page * size; i--) out.add(rows.get(i));
        return out;
    }

    private static String member(Call c) {
        return Model.str(OldEndpoints.member(c), "id");
    }
}
