// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;
import static backend.OldEndpoints.member;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The older app's order centre (com.drareNix.tingche.yijian): signed form calls that name the member by "hyid", like
 * OldEndpoints. The orders are the member's cars' stays (tables cars, orders); "current" ones are parked now, "history"
 * ones finished (unpaid or paid). A history order is named by "id", its row number in the orders table (rows are never
 * removed). Cancelling an order takes it off the member's lists (table hiddenRecords, as the newer delete does); only
 * a paid order can be cancelled. "type" is the kind of order: only parking stays (1) are kept here, other kinds list
 * nothing. Lists are plain arrays, pageNo from 1, pageSize rows (10 unless given), newest first.
 */
public class YijianEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        form(r, "/mobile/order/queryCurrentOrder", c -> {
            String user = Model.str(member(c), "id");
            JsonArray out = new JsonArray();
            for (JsonObject o : page(orders(c, user, true), c)) {
                JsonObject park = Model.park(c.store, Model.str(o, "parkid"));
                JsonObject b = new JsonObject();
                b.addProperty("cname", park == null ? "" : Model.str(park, "parkname"));
                b.addProperty("payStatus", "0");
                b.addProperty("platenumber", Model.str(o, "carno"));
                b.addProperty("price", Model.yuan(PaymentEndpoints.due(c.store, o)));
                b.addProperty("sc", Model.duration(Model.stay(o)));
                b.addProperty("time", Model.str(o, "intime"));
                out.add(b);
            }
            return out;
        });
        form(r, "/mobile/order/queryHistoryOrder", c -> {
            String user = Model.str(member(c), "id");
            JsonArray out = new JsonArray();
            for (JsonObject o : page(orders(c, user, false), c)) out.add(recoCenter(c.store, o));
            return out;
        });
        form(r, "/mobile/order/queryOrderDetail", c -> recoCenter(c.store, historyOrder(c)));
        form(r, "/mobile/order/cancelOrder", c -> {
            JsonObject o = historyOrder(c);
            if (Store.num(o, "status", 0) != 2) throw new Fail(0, "订单未支付，不能取消");
            JsonObject h = new JsonObject();
            h.addProperty("userid", Model.str(member(c), "id"));
            h.addProperty("serialno", Model.str(o, "serialno"));
            c.store.insert("hiddenRecords", h);
            return "取消成功";
        });
    }

    /** The member's parking stays that are not hidden: parked now (current) or finished, newest first. */
    private static List<JsonObject> orders(Call c, String user, boolean current) {
        if (!"1".equals(c.str("type", "1"))) return new ArrayList<>();
        List<String> plates = new ArrayList<>();
        for (JsonObject car : c.store.where("cars", "userid", user)) plates.add(Model.str(car, "carno").toUpperCase());
        List<JsonObject> l = c.store.filter("orders", o -> plates.contains(Model.str(o, "carno").toUpperCase())
                && (Store.num(o, "status", 0) == 0) == current
                && c.store.filter("hiddenRecords", h -> user.equals(Model.str(h, "userid"))
                        && Model.str(h, "serialno").equals(Model.str(o, "serialno"))).isEmpty());
        l.sort(Comparator.comparing((JsonObject o) -> Model.str(o, "intime")).reversed());
        return l;
    }

    /** The member's finished order named by "id"; Fail(199) when it is not one. */
    private static JsonObject historyOrder(Call c) {
        String user = Model.str(member(c), "id");
        String id = c.need("id");
        for (JsonObject o : orders(c, user, false)) if (id.equals(String.valueOf(id(c.store, o)))) return o;
        throw new Fail(199, "订单不存在");
    }

    private static int id(Store s, JsonObject order) {
        return s.table("orders").indexOf(order) + 1;
    }

    /** The app's RecoCenterModel: payStatus 0 unpaid, 1 paid. */
    private static JsonObject recoCenter(Store s, JsonObject o) {
        JsonObject park = Model.park(s, Model.str(o, "parkid"));
        if (park == null) park = new JsonObject();
        String transdate = "";
        for (JsonObject p : s.where("payments", "serialno", Model.str(o, "serialno"))) transdate = Model.str(p, "paytime");
        JsonObject b = new JsonObject();
        b.addProperty("id", id(s, o));
        b.addProperty("platenumber", Model.str(o, "carno"));
        b.addProperty("accid", Model.str(o, "serialno"));
        b.addProperty("payStatus", Store.num(o, "status", 0) == 2 ? 1 : 0);
        b.addProperty("beginTime", Model.str(o, "intime"));
        b.addProperty("endTime", Model.str(o, "outtime"));
        b.addProperty("tlsc", Model.duration(Model.stay(o)));
        b.addProperty("payment", Model.yuan(Model.totalFee(s, o)));
        b.addProperty("transdate", transdate);
        b.addProperty("cname", Model.str(park, "parkname"));
        b.addProperty("ckid", Model.str(o, "parkid"));
        b.addProperty("address", Model.str(park, "address"));
        return b;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Call c) {
        int size = c.num("pageSize", 10), from = (Math.max(1, c.num("pageNo", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
