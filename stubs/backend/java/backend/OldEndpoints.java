// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The older app's /mobile calls (com.drareNix.tingche: wallet, coupons, points, records, checkout). They are posted as
 * forms and name the member by "hyid" (the users row id) instead of a token. Every form call must carry "sign": the
 * lowercase hex MD5 of its other fields sorted by name as name=value joined with "&", then "&key=" + SIGN_KEY (the
 * rule of the app's RequestSigner); a missing or wrong sign is refused with 199. CalculatedPrice is a JSON call and
 * is not signed. Replies use the common envelope; lists are plain arrays of the old beans.
 * <p>
 * The data is the other parts': users (money = wallet "zhye", points = "hyjf", zfsz = pay from the wallet on its own,
 * kept on the row), coupons, exchangeCoupons, pointRecords, walletRecords, withdrawals, orders, payments, parks.
 * Checkout, recharge, point exchange and usable coupons go through the newer calls of PaymentEndpoints with the
 * member's token, so the same rules apply (wallet balance, coupon limits, Alipay/WeChat orders stay unpaid).
 */
public class OldEndpoints implements Endpoints {
    /** Key shared with the app's RequestSigner. */
    public static final String SIGN_KEY = "tingche-mobile-2018";

    private Routes routes;

    @Override
    public void register(Routes r) {
        routes = r;
        form(r, "/mobile/user/queryByPhonenum", c -> {
            JsonObject u = c.store.find("users", "phoneNumber", c.need("phonenum"));
            if (u == null) throw new Fail(0, "用户不存在");
            return oldUser(c.store, u);
        });
        form(r, "/mobile/user/queryUserZfsz", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("zfsz", Store.flag(member(c), "zfsz") ? "1" : "0");
            return o;
        });
        form(r, "/mobile/user/updateUserZfsz", c -> {
            JsonObject u = member(c);
            String zfsz = c.need("zfsz");
            if (!"0".equals(zfsz) && !"1".equals(zfsz)) throw new Fail(199, "zfsz is 0 or 1");
            u.addProperty("zfsz", Integer.parseInt(zfsz));
            return "ok";
        });
        form(r, "/mobile/user/serachCouPonListNew", c -> {
            String user = Model.str(member(c), "id");
            boolean current = c.num("flag", 1) == 1;
            long now = System.currentTimeMillis();
            List<JsonObject> mine = c.store.where("coupons", "userid", user);
            List<JsonObject> rows = new ArrayList<>();
            int usable = 0;
            for (JsonObject k : mine) {
                boolean ok = PaymentEndpoints.usable(k, now);
                if (ok) usable++;
                if (ok == current) rows.add(k);
            }
            rows.sort(Comparator.comparing(k -> Model.str(k, "endtime")));
            JsonArray list = new JsonArray();
            for (JsonObject k : slice(rows, c)) list.add(couponBean(k, now));
            JsonObject o = new JsonObject();
            o.addProperty("couponCount", usable);
            o.addProperty("sumNumber", rows.size());
            o.add("list", list);
            return o;
        });
        form(r, "/mobile/user/queryCouponExchangeList", c -> {
            member(c);
            JsonArray out = new JsonArray();
            for (JsonObject e : slice(c.store.table("exchangeCoupons"), c)) {
                JsonObject b = new JsonObject();
                b.addProperty("id", (int) Store.num(e, "id", 0));
                b.addProperty("yhqid", Model.str(e, "id"));
                b.addProperty("yhqname", Model.str(e, "title"));
                b.addProperty("demand", (int) Store.num(e, "needpoint", 0));
                b.addProperty("require", Model.str(e, "limitprice"));
                b.addProperty("type", Model.str(e, "type"));
                b.addProperty("yxq", (int) Store.num(e, "days", 30));
                b.addProperty("details", Model.str(e, "description"));
                b.addProperty("number", Model.str(e, "deductible"));
                b.addProperty("ifsuperposition", "0");
                out.add(b);
            }
            return out;
        });
        form(r, "/mobile/user/duiHuanYouHuiQuan", c -> {
            JsonObject u = member(c);
            JsonObject item = c.store.find("exchangeCoupons", "id", c.need("yhqid"));
            if (item == null) throw new Fail(199, "exchange item not found: " + c.str("yhqid"));
            if (c.num("jf", -1) != (int) Store.num(item, "needpoint", 0)) throw new Fail(199, "积分不正确");
            JsonObject body = new JsonObject();
            body.addProperty("id", Model.str(item, "id"));
            return newer(c, "/app/pointsExchange", u, body);
        });
        form(r, "/mobile/user/queryUserRechargeToAjax", c -> {
            JsonObject u = member(c);
            String user = Model.str(u, "id");
            List<JsonObject> rows = newestFirst(c.store.filter("walletRecords",
                    w -> user.equals(Model.str(w, "userid")) && Store.num(w, "flag", 0) == 1), "createtime");
            JsonArray out = new JsonArray();
            for (JsonObject w : slice(rows, c)) {
                JsonObject b = recordBean(u, Model.str(w, "id"), Model.str(w, "amount"), Model.str(w, "createtime"), Model.str(w, "note"));
                String note = Model.str(w, "note");
                b.addProperty("zffs", note.contains("微信") ? "W" : note.contains("支付宝") ? "Z" : "Q");
                b.addProperty("ifyj", "0");
                out.add(b);
            }
            return out;
        });
        form(r, "/mobile/userscore/findUserscoreSum", c -> {
            JsonArray out = new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("zjf", (int) Store.num(member(c), "points", 0));
            out.add(o);
            return out;
        });
        form(r, "/mobile/userscore/findUserscore", c -> {
            JsonObject u = member(c);
            String user = Model.str(u, "id");
            int total = (int) Store.num(u, "points", 0);
            JsonArray out = new JsonArray();
            for (JsonObject p : slice(newestFirst(c.store.where("pointRecords", "userid", user), "createtime"), c)) {
                int point = (int) Store.num(p, "point", 0);
                JsonObject b = new JsonObject();
                b.addProperty("hyid", user);
                b.addProperty("jf", Store.num(p, "flag", 1) == 2 ? -point : point);
                b.addProperty("phonenum", Model.str(u, "phoneNumber"));
                b.addProperty("remarks", Model.str(p, "note"));
                b.addProperty("time", Model.str(p, "createtime"));
                b.addProperty("username", Model.str(u, "nickname"));
                b.addProperty("zjf", total);
                out.add(b);
            }
            return out;
        });
        form(r, "/mobile/collectFees/usableCoupon", c -> {
            JsonObject u = member(c);
            JsonObject body = new JsonObject();
            body.addProperty("serialno", c.str("accid", ""));
            body.addProperty("amount", c.str("payment", "0"));
            JsonArray out = new JsonArray();
            for (JsonElement e : (JsonArray) newer(c, "/app/getOrderAvailableCouponsList", u, body)) {
                JsonObject k = e.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("id", (int) Store.num(k, "id", 0));
                b.addProperty("discount", Store.num(k, "amount", 0));
                b.addProperty("require", Model.str(k, "limitprice"));
                b.addProperty("getTime", Model.str(k, "starttime"));
                b.addProperty("overTime", Model.str(k, "endtime"));
                out.add(b);
            }
            return out;
        });
        form(r, "/mobile/collectFees/memberConsumeList", c -> {
            JsonObject u = member(c);
            List<String> plates = new ArrayList<>();
            for (JsonObject car : c.store.where("cars", "userid", Model.str(u, "id"))) plates.add(Model.str(car, "carno"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : c.store.table("payments")) {
                JsonObject o = c.store.find("orders", "serialno", Model.str(p, "serialno"));
                if (o != null && plates.contains(Model.str(o, "carno"))) rows.add(p);
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : slice(newestFirst(rows, "paytime"), c)) {
                JsonObject o = c.store.find("orders", "serialno", Model.str(p, "serialno"));
                JsonObject park = Model.park(c.store, Model.str(o, "parkid"));
                JsonObject b = recordBean(u, Model.str(p, "id"), Model.yuan(Store.num(p, "amount", 0)), Model.str(p, "paytime"),
                        Model.str(p, "importPaytype"));
                b.addProperty("transid", Model.str(p, "orderno"));
                b.addProperty("accid", Model.str(o, "serialno"));
                b.addProperty("plate_number", Model.str(o, "carno"));
                b.addProperty("cname", park == null ? "" : Model.str(park, "parkname"));
                b.addProperty("starttime", Model.str(o, "intime"));
                int paytype = (int) Store.num(p, "paytype", 0);
                b.addProperty("zffs", paytype == PaymentEndpoints.PAY_ALIPAY ? "Z" : paytype == PaymentEndpoints.PAY_WECHAT ? "W" : "Q");
                b.addProperty("ifyj", "0");
                out.add(b);
            }
            return out;
        });
        form(r, "/mobile/collectFees/selfCharge", c -> {
            JsonObject u = member(c);
            JsonObject body = stayBody(c, PaymentEndpoints.PAY_WALLET);
            return data(newer(c, "/app/payParkingFee", u, body));
        });
        form(r, "/mobile/collectFees/oweThePaymentOf", c -> {
            JsonObject u = member(c);
            JsonObject body = arrearsBody(c, PaymentEndpoints.PAY_WALLET);
            return data(newer(c, "/app/payParkingFee", u, body));
        });
        form(r, "/mobile/moneyback/listPastMoneyBackByHyid", c -> {
            String user = Model.str(member(c), "id");
            JsonArray out = new JsonArray();
            for (JsonObject w : slice(newestFirst(c.store.where("withdrawals", "userid", user), "createtime"), c)) {
                JsonObject b = new JsonObject();
                b.addProperty("bankcard", Model.str(w, "cardno"));
                b.addProperty("bankName", Model.str(w, "bankname"));
                b.addProperty("money", Model.str(w, "amount"));
                b.addProperty("createTime", Model.str(w, "createtime"));
                b.addProperty("status", Model.str(w, "status"));
                b.addProperty("remarks", Model.str(w, "note"));
                b.addProperty("updateTime", Model.str(w, "createtime"));
                out.add(b);
            }
            return out;
        });
        form(r, "/mobile/paymentorder/payOrder", c -> {
            JsonObject u = member(c);
            String zffs = c.need("zffs");
            int paytype = "Z".equals(zffs) ? PaymentEndpoints.PAY_ALIPAY : "W".equals(zffs) ? PaymentEndpoints.PAY_WECHAT : 0;
            if (paytype == 0) throw new Fail(0, "暂不支持该支付方式");
            String jylx = c.need("jylx");
            if ("C".equals(jylx)) {
                JsonObject body = new JsonObject();
                body.addProperty("amount", c.need("payment"));
                body.addProperty("paytype", paytype);
                return newer(c, "/app/walletCharge", u, body);
            }
            if ("Z".equals(jylx)) return data(newer(c, "/app/payParkingFee", u, stayBody(c, paytype)));
            if ("BJ".equals(jylx)) return data(newer(c, "/app/payParkingFee", u, arrearsBody(c, paytype)));
            throw new Fail(199, "jylx is C, Z or BJ");
        });
        // A JSON call (the app's postBody), not signed: the parked car's fee so far, or the text "false".
        r.post("/mobile/paymentorder/CalculatedPrice", c -> {
            String plate = Model.plate(c.need("plateNumber"));
            JsonObject o = Model.activeOrder(c.store, plate);
            if (o == null) return "false";
            JsonObject park = Model.park(c.store, Model.str(o, "parkid"));
            JsonObject v = new JsonObject();
            v.addProperty("platenumber", Model.str(o, "carno"));
            v.addProperty("time", Model.str(o, "intime"));
            v.addProperty("addr", park == null ? "" : Model.str(park, "parkname"));
            v.addProperty("payment", Model.yuan(PaymentEndpoints.due(c.store, o)));
            v.addProperty("sc", Model.duration(Model.stay(o)));
            v.addProperty("ckid", Model.str(o, "parkid"));
            v.addProperty("accid", Model.str(o, "serialno"));
            v.addProperty("transid", Model.str(o, "serialno"));
            v.addProperty("yjpayment", Model.yuan(Store.num(o, "paidfee", 0)));
            JsonObject paid = new JsonObject();
            paid.addProperty("havePaid", Model.yuan(Store.num(o, "paidfee", 0)));
            v.add("havePaid", paid);
            JsonArray owed = new JsonArray();
            for (JsonObject a : Model.arrears(c.store, plate)) {
                JsonObject s = new JsonObject();
                JsonObject lot = Model.park(c.store, Model.str(a, "parkid"));
                s.addProperty("accid", Model.str(a, "serialno"));
                s.addProperty("cname", lot == null ? "" : Model.str(lot, "parkname"));
                s.addProperty("beginTime", Model.str(a, "intime"));
                s.addProperty("endTime", Model.str(a, "outtime"));
                s.addProperty("tlsc", Model.duration(Model.stay(a)));
                s.addProperty("nonPayment", Model.yuan(PaymentEndpoints.due(c.store, a)));
                owed.add(s);
            }
            v.add("arrearageinfo", owed);
            return v;
        });
    }

    // ---- signature ----

    /** The text that is hashed: the fields but "sign", sorted by name, as name=value&..., then "key=" + SIGN_KEY. */
    public static String signText(JsonObject body) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String v = Store.text(e.getValue());
            if (!"sign".equals(e.getKey()) && v != null) sorted.put(e.getKey(), v);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return sb.append("key=").append(SIGN_KEY).toString();
    }

    public static String sign(JsonObject body) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(signText(body).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A signed form call: "sign" must be the MD5 of the other fields (sign), else 199. */
    static void form(Routes r, String path, Handler h) {
        r.post(path, c -> {
            String given = c.str("sign");
            if (given == null || given.isEmpty()) throw new Fail(199, "sign is required");
            if (!given.equalsIgnoreCase(sign(c.body))) throw new Fail(199, "签名错误");
            return h.handle(c);
        });
    }

    // ---- helpers ----

    /** The users row named by "hyid"; Fail(99) when absent or unknown (signed out). */
    static JsonObject member(Call c) {
        String hyid = c.str("hyid");
        JsonObject u = hyid == null || hyid.isEmpty() ? null : Model.user(c.store, hyid);
        if (u == null) throw new Fail(99, "请先登录");
        return u;
    }

    /** Runs a newer call of another part for the member (with the member's token), so its rules apply. */
    private Object newer(Call c, String path, JsonObject user, JsonObject body) {
        return newer(routes, c, path, user, body);
    }

    /** Runs the newer call path of routes for the member user (with the member's token), so its rules apply. */
    static Object newer(Routes routes, Call c, String path, JsonObject user, JsonObject body) {
        Handler h = routes.find(path);
        if (h == null) throw new Fail(0, "not served: " + path);
        String id = Model.str(user, "id");
        String token = c.store.tokenOf(id);
        if (token == null) token = c.store.issueToken(id);
        Object out = h.handle(new Call(path, body, token, c.store));
        return out instanceof JsonElement ? out : BackendServer.GSON.toJsonTree(out);
    }

    /** The pay string of a PayBean reply ({data, orderno}); "" for a wallet payment. */
    private static Object data(Object payBean) {
        return payBean instanceof JsonObject ? Model.str((JsonObject) payBean, "data") : payBean;
    }

    /** payParkingFee body for one stay: accid is its serialno; couponId, when given, is used. */
    private static JsonObject stayBody(Call c, int paytype) {
        JsonObject fee = new JsonObject();
        fee.addProperty("serialno", c.need("accid"));
        String plate = c.str("plateNumber");
        if (plate != null) fee.addProperty("carno", plate);
        JsonObject body = new JsonObject();
        body.addProperty("paytype", paytype);
        body.add("parkingFee", fee);
        JsonArray coupons = new JsonArray();
        String coupon = c.str("couponId");
        if (coupon != null && !coupon.isEmpty()) coupons.add(coupon);
        body.add("couponlist", coupons);
        return body;
    }

    /** payParkingFee body for every finished, unpaid stay of plateNumber. */
    private static JsonObject arrearsBody(Call c, int paytype) {
        JsonArray list = new JsonArray();
        for (JsonObject o : Model.arrears(c.store, Model.plate(c.need("plateNumber")))) {
            JsonObject f = new JsonObject();
            f.addProperty("serialno", Model.str(o, "serialno"));
            list.add(f);
        }
        if (list.size() == 0) throw new Fail(0, "没有欠费记录");
        JsonObject body = new JsonObject();
        body.addProperty("paytype", paytype);
        body.add("unPayList", list);
        return body;
    }

    /** The old User bean of a users row. */
    static JsonObject oldUser(Store s, JsonObject u) {
        String id = Model.str(u, "id");
        long now = System.currentTimeMillis();
        int coupons = 0;
        for (JsonObject k : s.where("coupons", "userid", id)) if (PaymentEndpoints.usable(k, now)) coupons++;
        JsonObject o = new JsonObject();
        o.addProperty("hyid", id);
        o.addProperty("phonenum", Model.str(u, "phoneNumber"));
        o.addProperty("username", Model.str(u, "nickname"));
        o.addProperty("img", Model.str(u, "faceImage"));
        o.addProperty("sex", Model.str(u, "sex"));
        o.addProperty("zhye", Model.yuan(Store.num(u, "money", 0)));
        o.addProperty("hyjf", (int) Store.num(u, "points", 0));
        o.addProperty("couponCount", coupons);
        o.addProperty("zfsz", Store.flag(u, "zfsz") ? 1 : 0);
        o.addProperty("paypwdisnull", !Store.flag(u, "haspaypwd"));
        o.addProperty("pwdisnull", Model.str(u, "password").isEmpty());
        return o;
    }

    private static JsonObject couponBean(JsonObject k, long now) {
        JsonObject b = new JsonObject();
        b.addProperty("id", (int) Store.num(k, "id", 0));
        b.addProperty("yhjid", Model.str(k, "id"));
        b.addProperty("title", Model.str(k, "title"));
        b.addProperty("money", Model.yuan(Store.num(k, "amount", 0)));
        b.addProperty("require", Model.str(k, "limitprice"));
        b.addProperty("status", PaymentEndpoints.usable(k, now) ? "0" : "1");
        b.addProperty("hqsj", Model.str(k, "starttime"));
        b.addProperty("yxqz", Model.str(k, "endtime"));
        b.addProperty("bewrite", Model.str(k, "content"));
        return b;
    }

    private static JsonObject recordBean(JsonObject u, String id, String amount, String time, String note) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("transid", id);
        b.addProperty("hyid", Model.str(u, "id"));
        b.addProperty("username", Model.str(u, "nickname"));
        b.addProperty("payment", amount);
        b.addProperty("transdate", time);
        b.addProperty("remarks", note);
        b.addProperty("zfzt", "1");
        return b;
    }

    /** The page pageNo (1-based) of pageSize rows (default 1 and 10). */
    private static List<JsonObject> slice(List<JsonObject> rows, Call c) {
        int page = Math.max(1, c.num("pageNo", 1)), size = Math.max(1, c.num("pageSize", 10));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        return new ArrayList<>(rows.subList(from, to));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort(Comparator.comparing((JsonObject o) -> Model.str(o, field)).reversed());
        return l;
    }
}
