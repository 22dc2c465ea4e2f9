// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The older app's report and complaint screens (com.drareNix.tingche.ui ParkingReportDetain, ComplaintAdvice): signed
 * forms like OldEndpoints, the member named by "hyid". They share the newer calls' tables: parks (a yard is a park:
 * ckid = parkid, cname = parkname, xxdz = address), reports and complaints, orders and cars.
 * <ul>
 * <li>queryYardByArea {city, district}: the parks of that city whose address names the district.</li>
 * <li>insertIllegalCarToParking {hyid, ckid, code (space), plateNumber, img?, remark?}: "data" is the new report's id,
 * or -1 while an open report (status 0) for the same park and space exists.</li>
 * <li>queryIllegalCarDetail {hyid, id}: one of the member's reports as the old detail bean.</li>
 * <li>insertUserComplainRecord {hyid, accid (an order serial number of one of the member's cars), img?, reason?}: a
 * complaint about that order's park; "data" 1.</li>
 * </ul>
 */
public class OldReportEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        form(r, "/mobile/ratecod/queryYardByArea", c -> {
            String city = c.need("city");
            String district = c.need("district");
            JsonArray out = new JsonArray();
            for (JsonObject park : c.store.table("parks")) {
                if (!city.equals(Model.str(park, "city")) || !Model.str(park, "address").contains(district)) continue;
                JsonObject yard = new JsonObject();
                yard.addProperty("ckid", Model.str(park, "parkid"));
                yard.addProperty("cname", Model.str(park, "parkname"));
                yard.addProperty("xxdz", Model.str(park, "address"));
                out.add(yard);
            }
            return out;
        });
        form(r, "/mobile/ratecod/insertIllegalCarToParking", c -> {
            String hyid = member(c);
            JsonObject park = Model.needPark(c.store, c.need("ckid"));
            String space = c.need("code");
            String carno = Model.plate(c.need("plateNumber"));
            if (!ParkManagerEndpoints.validPlate(carno)) throw new Fail(199, "车牌号格式不正确");
            String parkid = Model.str(park, "parkid");
            if (!c.store.filter("reports", x -> parkid.equals(Model.str(x, "parkid")) && space.equals(Model.str(x, "carportcode"))
                    && Store.num(x, "status", 0) == 0).isEmpty()) return -1;
            JsonObject row = new JsonObject();
            long id = c.store.nextId("reports", "id");
            row.addProperty("id", id);
            row.addProperty("userid", hyid);
            row.addProperty("carno", carno);
            row.addProperty("parkid", parkid);
            row.addProperty("parkname", Model.str(park, "parkname"));
            row.addProperty("address", Model.str(park, "address"));
            row.addProperty("imgs", c.str("img", ""));
            row.addProperty("note", c.str("remark", ""));
            row.addProperty("carportcode", space);
            row.addProperty("reporttype", 1);
            row.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
            row.addProperty("status", 0);
            c.store.insert("reports", row);
            return id;
        });
        form(r, "/mobile/ratecod/queryIllegalCarDetail", c -> {
            String hyid = member(c);
            JsonObject row = c.store.find("reports", "id", c.need("id"));
            if (row == null || !hyid.equals(Model.str(row, "userid"))) throw new Fail(199, "举报不存在");
            JsonObject out = new JsonObject();
            out.addProperty("cname", Model.str(row, "parkname"));
            out.addProperty("address", Model.str(row, "address"));
            out.addProperty("code", Model.str(row, "carportcode"));
            out.addProperty("remark", Model.str(row, "note"));
            out.addProperty("plateNumber", Model.str(row, "carno"));
            out.addProperty("img", Model.str(row, "imgs"));
            return out;
        });
        form(r, "/mobile/user/insertUserComplainRecord", c -> {
            String hyid = member(c);
            JsonObject order = c.store.find("orders", "serialno", c.need("accid"));
            if (order == null || c.store.filter("cars", car -> hyid.equals(Model.str(car, "userid"))
                    && Model.str(order, "carno").equals(Model.str(car, "carno"))).isEmpty())
                throw new Fail(199, "订单不存在");
            JsonObject park = Model.needPark(c.store, Model.str(order, "parkid"));
            JsonObject k = new JsonObject();
            k.addProperty("id", c.store.nextId("complaints", "id"));
            k.addProperty("userid", hyid);
            k.addProperty("parkid", Model.str(park, "parkid"));
            k.addProperty("parkname", Model.str(park, "parkname"));
            k.addProperty("address", Model.str(park, "address"));
            k.addProperty("serialno", Model.str(order, "serialno"));
            k.addProperty("complainttype", 0);
            k.addProperty("complaintcontent", c.str("reason", ""));
            k.addProperty("img", c.str("img", ""));
            k.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
            k.addProperty("status", 0);
            k.addProperty("replystatus", 0);
            k.addProperty("replycontent", "");
            c.store.insert("complaints", k);
            return 1;
        });
    }

    /** The member's users id named by "hyid"; Fail(99) when unknown (signed out). */
    private static String member(Call c) {
        return Model.str(OldEndpoints.member(c), "id");
    }
}
