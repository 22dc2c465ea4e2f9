// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The older app's signed form calls of its bank-card and monthly-pass screens (com.drareNix.tingche.depositlibrary).
 * Signed and member-named ("hyid") like OldEndpoints; the data are the bankcards and vipRecords tables.
 * A monthly-pass record is current ("status" "1") while its end time is ahead, history ("0") after; only history
 * records can be deleted.
 */
public class OldPaymentEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        form(r, "/mobile/bankcard/queryBankCardList", c -> {
            String user = Model.str(member(c), "id");
            JsonArray out = new JsonArray();
            for (JsonObject k : c.store.where("bankcards", "userid", user)) out.add(bankCard(k));
            return out;
        });
        form(r, "/mobile/bankcard/unbindBankCard", c -> {
            String user = Model.str(member(c), "id");
            String id = c.need("id");
            int n = c.store.delete("bankcards", k -> user.equals(Model.str(k, "userid")) && id.equals(Store.text(k.get("id"))));
            if (n == 0) throw new Fail(199, "银行卡不存在");
            return "ok";
        });
        form(r, "/mobile/monthly/queryMonthlyRecord", c -> {
            String user = Model.str(member(c), "id");
            boolean current = "1".equals(c.need("status"));
            int size = c.num("pageSize", 10);
            String lastId = c.str("lastId");
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : c.store.where("vipRecords", "userid", user)) {
                if (isCurrent(v, now) != current) continue;
                if (lastId != null && !lastId.isEmpty() && Store.num(v, "id", 0) <= Double.parseDouble(lastId)) continue;
                rows.add(v);
            }
            rows.sort((a, b) -> Double.compare(Store.num(a, "id", 0), Store.num(b, "id", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject v : rows.subList(0, Math.min(size, rows.size()))) out.add(record(v, now));
            return out;
        });
        form(r, "/mobile/monthly/deleteMonthlyRecord", c -> {
            String user = Model.str(member(c), "id");
            String id = c.need("id");
            long now = System.currentTimeMillis();
            JsonObject v = null;
            for (JsonObject x : c.store.where("vipRecords", "userid", user)) if (id.equals(Store.text(x.get("id")))) v = x;
            if (v == null) throw new Fail(199, "记录不存在");
            if (isCurrent(v, now)) throw new Fail(0, "当前包月不能删除");
            final JsonObject gone = v;
            c.store.delete("vipRecords", x -> x == gone);
            return "ok";
        });
    }

    static boolean isCurrent(JsonObject v, long now) {
        return Store.time(Model.str(v, "endtime")) > now;
    }

    private static JsonObject bankCard(JsonObject k) {
        JsonObject b = new JsonObject();
        b.addProperty("id", (int) Store.num(k, "id", 0));
        b.addProperty("hyid", Model.str(k, "userid"));
        b.addProperty("bankcard", Model.str(k, "cardno"));
        b.addProperty("bankName", Model.str(k, "bankname"));
        b.addProperty("accountbank", Model.str(k, "depositbank"));
        b.addProperty("realname", Model.str(k, "username"));
        b.add("idcard", k.get("idcard"));
        b.add("mobile", k.get("mobile"));
        return b;
    }

    private static JsonObject record(JsonObject v, long now) {
        JsonObject b = new JsonObject();
        long start = Store.time(Model.str(v, "starttime"));
        long end = Store.time(Model.str(v, "endtime"));
        b.addProperty("id", (int) Store.num(v, "id", 0));
        b.addProperty("carno", Model.str(v, "carno"));
        b.add("paytype", v.get("paytype"));
        b.add("orderno", v.get("orderno"));
        b.addProperty("monthnum", String.valueOf(Math.max(1, Math.round((end - start) / (30 * 86400000.0)))));
        b.addProperty("totalfee", Model.str(v, "amount"));
        b.addProperty("startdate", Model.str(v, "starttime"));
        b.addProperty("enddate", Model.str(v, "endtime"));
        b.addProperty("status", isCurrent(v, now) ? "1" : "0");
        b.addProperty("createtime", Store.time(Model.str(v, "createtime")));
        return b;
    }

    private static void form(Routes r, String path, Handler h) {
        r.post(path, c -> {
            String given = c.str("sign");
            if (given == null || given.isEmpty()) throw new Fail(199, "sign is required");
            if (!given.equalsIgnoreCase(OldEndpoints.sign(c.body))) throw new Fail(199, "签名错误");
            return h.handle(c);
        });
    }

    private static JsonObject member(Call c) {
        String hyid = c.str("hyid");
        JsonObject u = hyid == null || hyid.isEmpty() ? null : Model.user(c.store, hyid);
        if (u == null) throw new Fail(99, "请先登录");
        return u;
    }
}
