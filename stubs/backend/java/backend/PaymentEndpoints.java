// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Calls of the pay and payment parts (pay.CommonUrl / payment.WebApi): checkout, wallet, bank cards, withdrawals,
 * coupons, points and monthly passes. The pay-password check (/app/checkPaymentPwd) is the user part's.
 * <p>
 * The wallet balance is the user row's "money" and the points are its "points". Own tables: walletRecords
 * ({id, userid, flag 1 money in / 2 money out, amount, note, createtime}), bankcards, withdrawals ({status 1 waiting,
 * 2 transferring, 3 done, 4 refused}), coupons ({status 0 unused / 1 used, starttime, endtime, limitprice}),
 * pointRecords ({flag 1 gained / 2 spent}), exchangeCoupons (what points buy), monthlyPackages (per park), vipRecords
 * (each pass period bought) and payOrders (orders sent to Alipay or WeChat). A car's passes are the "vipCarList" of
 * its row in cars. Paid stays write the orders (status, paidfee, discountfee) and the payments table.
 * <p>
 * Alipay and WeChat are billing services: an order for them stays unpaid (payOrders status 0) and nothing changes
 * until something marks it paid; the reply carries the order string (Alipay) or the pay request JSON (WeChat).
 */
public class PaymentEndpoints implements Endpoints {
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_WECHAT = 2;
    public static final int PAY_WALLET = 3;
    private static final java.util.concurrent.atomic.AtomicInteger SEQ = new java.util.concurrent.atomic.AtomicInteger();

    @Override
    public void register(Routes r) {
        r.post("/app/payParkingFee", this::payParkingFee);
        r.post("/app/walletCharge", this::walletCharge);
        r.post("/app/switchFreeChargeStatus", c -> {
            JsonObject u = me(c);
            int nonpay = c.num("nonpay", -1);
            if (nonpay != 0 && nonpay != 1) throw new Fail(199, "nonpay is 0 or 1");
            u.addProperty("nonpay", nonpay == 1);
            return "ok";
        });
        r.post("/app/getAccountList", c -> {
            String user = me(c).get("id").getAsString();
            String flag = Integer.toString(c.num("flag", 1));
            List<JsonObject> rows = c.store.filter("walletRecords",
                    w -> user.equals(Model.str(w, "userid")) && flag.equals(Model.str(w, "flag")));
            return Store.page(newestFirst(rows), c.num("page", 1), c.num("limit", 10));
        });
        r.post("/app/getBankCardList", c -> {
            String user = Model.str(me(c), "id");
            JsonArray out = new JsonArray();
            for (JsonObject card : c.store.where("bankcards", "userid", user)) out.add(card);
            return out;
        });
        r.post("/app/bindBankCard", this::bindBankCard);
        r.post("/app/delBankCard", c -> {
            String user = Model.str(me(c), "id");
            String id = c.need("id");
            if (c.store.delete("bankcards", b -> id.equals(Model.str(b, "id")) && user.equals(Model.str(b, "userid"))) == 0)
                throw new Fail(199, "bank card not found: " + id);
            return "ok";
        });
        r.post("/app/getWithdrawCashList", c -> {
            String user = Model.str(me(c), "id");
            return Store.page(newestFirst(c.store.where("withdrawals", "userid", user)), c.num("page", 1), c.num("limit", 10));
        });
        r.post("/app/addWithdrawCacsh", this::withdraw);
        r.post("/app/getMyCouponList", c -> {
            String user = Model.str(me(c), "id");
            boolean current = c.num("flag", 1) == 1;
            long now = System.currentTimeMillis();
            List<JsonObject> rows = c.store.filter("coupons",
                    k -> user.equals(Model.str(k, "userid")) && usable(k, now) == current);
            Comparator<JsonObject> byEnd = Comparator.comparing(k -> Model.str(k, "endtime"));
            rows.sort(current ? byEnd : byEnd.reversed());
            return Store.page(rows, c.num("page", 1), c.num("limit", 10));
        });
        r.post("/app/getOrderAvailableCouponsList", this::usableCoupons);
        r.post("/app/getPointTotal", c -> (int) Store.num(me(c), "points", 0));
        r.post("/app/getPointRecordList", c -> {
            String user = Model.str(me(c), "id");
            return Store.page(newestFirst(c.store.where("pointRecords", "userid", user)), c.num("page", 1), c.num("limit", 10));
        });
        r.post("/app/getPointsExchangeList", c -> {
            String type = Integer.toString(c.num("type", 1));
            return Store.page(c.store.where("exchangeCoupons", "type", type), c.num("page", 1), c.num("limit", 10));
        });
        r.post("/app/pointsExchange", this::pointsExchange);
        r.post("/app/getMonthlyPackage", c -> {
            me(c);
            String parkid = c.need("parkid");
            Model.needPark(c.store, parkid);
            JsonObject p = c.store.find("monthlyPackages", "parkid", parkid);
            if (p == null) throw new Fail(0, "该停车场暂未开通包月");
            JsonObject v = new JsonObject();
            v.addProperty("num", (int) Store.num(p, "num", 1));
            v.addProperty("price", Model.yuan(Store.num(p, "price", 0)));
            v.addProperty("unitPrice", Model.yuan(Store.num(p, "unitPrice", 0)));
            return v;
        });
        r.post("/app/userMonthlyPayment", this::monthlyPayment);
        r.post("/app/getVipInfoByCarno", c -> {
            JsonObject car = myCar(c, Model.str(me(c), "id"), c.need("carno"));
            JsonElement list = car.get("vipCarList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(0, "该车辆暂无包月");
            return list.getAsJsonArray().get(0);
        });
        r.post("/app/getMyVipList", c -> {
            String user = Model.str(me(c), "id");
            boolean current = c.num("flag", 1) == 1;
            long now = System.currentTimeMillis();
            List<JsonObject> rows = c.store.filter("vipRecords",
                    v -> user.equals(Model.str(v, "userid")) && (Store.time(Model.str(v, "endtime")) >= now) == current);
            return Store.page(newestFirst(rows), c.num("pageSize", 1), c.num("limit", 10));
        });
    }

    // ---- rules ----

    /** Withdrawal fee: 0.1% of the sum, rounded half up to cents, at least 0.10. */
    public static double withdrawFee(double sum) {
        double fee = BigDecimal.valueOf(sum).multiply(new BigDecimal("0.001")).setScale(2, RoundingMode.HALF_UP).doubleValue();
        return Math.max(0.1, fee);
    }

    /** What a stay still owes: its fee so far (or final fee) less what was paid and discounted. */
    public static double due(Store s, JsonObject order) {
        return Store.money(Math.max(0, Model.totalFee(s, order) - Store.num(order, "paidfee", 0) - Store.num(order, "discountfee", 0)));
    }

    /** A coupon is usable while unused and inside its start and end time. */
    public static boolean usable(JsonObject coupon, long now) {
        long start = Store.time(Model.str(coupon, "starttime")), end = Store.time(Model.str(coupon, "endtime"));
        return Store.num(coupon, "status", 0) == 0 && (start < 0 || start <= now) && end >= now;
    }

    // ---- checkout ----

    /**
     * PayOrderBean{ordertype, totalfee, paytype 1/2/3, paymode, unPayList[FeeListBean], parkingFee FeeListBean,
     * couponlist[id], carno, userid} -> PayBean{data, orderno}. The server works the amount out itself: the dues of the
     * listed stays less the coupons (at most the dues). Wallet: needs the balance, pays at once (balance falls, stays
     * paid, coupons used). Alipay/WeChat: an unpaid order whose pay string goes back as data.
     */
    private Object payParkingFee(Call c) {
        JsonObject u = me(c);
        String user = Model.str(u, "id");
        int paytype = c.num("paytype", 0);
        // paytype 0: no payment, the coupons cover the whole fee (VehiclePaymentActivity); refused below otherwise.
        if (paytype < 0 || paytype > PAY_WALLET) throw new Fail(199, "paytype is 1, 2 or 3");
        List<JsonObject> fees = new ArrayList<>();
        JsonElement single = c.raw("parkingFee");
        if (single != null && single.isJsonObject()) fees.add(single.getAsJsonObject());
        JsonElement list = c.raw("unPayList");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) if (e.isJsonObject()) fees.add(e.getAsJsonObject());
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject f : fees) {
            String serialno = Model.str(f, "serialno");
            JsonObject o = c.store.find("orders", "serialno", serialno);
            if (o == null) throw new Fail(199, "order not found: " + serialno);
            String carno = Model.str(f, "carno");
            if (!carno.isEmpty() && !carno.equalsIgnoreCase(Model.str(o, "carno"))) throw new Fail(199, "order " + serialno + " is not of " + carno);
            if (!orders.contains(o)) orders.add(o);
        }
        if (orders.isEmpty()) throw new Fail(199, "no order to pay");
        double dues = 0;
        for (JsonObject o : orders) dues += due(c.store, o);
        dues = Store.money(dues);
        if (dues <= 0) throw new Fail(0, "订单已支付");
        List<JsonObject> coupons = new ArrayList<>();
        double couponSum = 0;
        JsonElement ids = c.raw("couponlist");
        long now = System.currentTimeMillis();
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) {
            String id = Store.text(e);
            JsonObject k = c.store.find("coupons", "id", id);
            if (k == null || !user.equals(Model.str(k, "userid"))) throw new Fail(199, "coupon not found: " + id);
            if (!usable(k, now)) throw new Fail(0, "优惠券已使用或已过期");
            if (Store.num(k, "limitprice", 0) > dues) throw new Fail(0, "未达到优惠券使用条件");
            coupons.add(k);
            couponSum += Store.num(k, "amount", 0);
        }
        double discount = Store.money(Math.min(couponSum, dues));
        double pay = Store.money(dues - discount);
        String orderno = orderNo(c.store, "PO");
        if (paytype == 0 && pay > 0) throw new Fail(0, "优惠券不足以抵扣停车费");
        if (paytype == PAY_WALLET || pay == 0) {
            if (paytype == PAY_WALLET) spend(u, pay);
            settleStays(c.store, orders, discount, orderno, paytype);
            for (JsonObject k : coupons) k.addProperty("status", 1);
            if (pay > 0) record(c.store, user, 2, pay, "停车缴费 " + Model.str(orders.get(0), "carno"));
            return payBean("", orderno);
        }
        JsonObject po = payOrder(c.store, user, orderno, "parking", pay, paytype);
        JsonArray serials = new JsonArray();
        for (JsonObject o : orders) serials.add(Model.str(o, "serialno"));
        po.add("serialnos", serials);
        JsonArray used = new JsonArray();
        for (JsonObject k : coupons) used.add(Model.str(k, "id"));
        po.add("coupons", used);
        po.addProperty("discount", discount);
        return payBean(payString(po), orderno);
    }

    /** Marks the stays paid: coupon discount first, the rest as paid money, one payments row per stay. */
    private static void settleStays(Store s, List<JsonObject> orders, double discount, String orderno, int paytype) {
        double left = discount;
        for (JsonObject o : orders) {
            double d = due(s, o);
            double off = Store.money(Math.min(left, d));
            left = Store.money(left - off);
            double cash = Store.money(d - off);
            o.addProperty("discountfee", Store.money(Store.num(o, "discountfee", 0) + off));
            o.addProperty("paidfee", Store.money(Store.num(o, "paidfee", 0) + cash));
            if (Store.num(o, "status", 0) == 1) {
                o.addProperty("status", 2);
                o.addProperty("totalfee", Model.totalFee(s, o));
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", s.nextId("payments", "id"));
            p.addProperty("serialno", Model.str(o, "serialno"));
            p.addProperty("orderno", orderno);
            p.addProperty("amount", cash);
            p.addProperty("paytype", paytype);
            p.addProperty("importPaytype", paytype == PAY_ALIPAY ? "支付宝支付" : paytype == PAY_WECHAT ? "微信支付" : "钱包支付");
            p.addProperty("paytime", Store.fmt(System.currentTimeMillis()));
            s.insert("payments", p);
        }
    }

    // ---- wallet ----

    /** RechargeReq{userid, amount, paymode, paytype 1/2}: an unpaid Alipay/WeChat order; the reply is its pay string. */
    private Object walletCharge(Call c) {
        String user = Model.str(me(c), "id");
        Double amount = c.dbl("amount");
        if (amount == null || amount <= 0) throw new Fail(199, "请输入正确的充值金额");
        int paytype = c.num("paytype", 0);
        if (paytype != PAY_ALIPAY && paytype != PAY_WECHAT) throw new Fail(199, "充值请选择支付宝或微信");
        JsonObject po = payOrder(c.store, user, orderNo(c.store, "RC"), "recharge", Store.money(amount), paytype);
        return payString(po);
    }

    /** BankCardReq{username, cardno, bankname, depositbank, userid}: a valid (Luhn) card not bound yet. */
    private Object bindBankCard(Call c) {
        String user = Model.str(me(c), "id");
        String cardno = c.need("cardno").replace(" ", "");
        if (!cardno.matches("\\d{16,19}") || !luhn(cardno)) throw new Fail(199, "请输入正确的银行卡号");
        for (JsonObject b : c.store.where("bankcards", "userid", user))
            if (cardno.equals(Model.str(b, "cardno"))) throw new Fail(0, "该银行卡已绑定");
        JsonObject b = new JsonObject();
        b.addProperty("id", c.store.nextId("bankcards", "id"));
        b.addProperty("userid", user);
        b.addProperty("cardno", cardno);
        b.addProperty("bankname", c.need("bankname"));
        b.addProperty("depositbank", c.need("depositbank"));
        b.addProperty("username", c.need("username"));
        c.store.insert("bankcards", b);
        return "ok";
    }

    /**
     * AddDepositReq{amount, cardno, depositbank, bankname, poundage, username, note, userid, phonenum}: amount goes to
     * the card, poundage is the fee (withdrawFee of the amount, or of amount + fee when the fee came out of the sum);
     * the balance must cover both and falls by both.
     */
    private Object withdraw(Call c) {
        JsonObject u = me(c);
        String user = Model.str(u, "id");
        Double amount = c.dbl("amount"), fee = c.dbl("poundage");
        if (amount == null || amount <= 0) throw new Fail(199, "请输入正确的提现金额");
        if (fee == null) throw new Fail(199, "poundage is required");
        if (Math.abs(fee - withdrawFee(amount)) > 0.001 && Math.abs(fee - withdrawFee(amount + fee)) > 0.001)
            throw new Fail(199, "手续费不正确");
        String cardno = c.need("cardno").replace(" ", "");
        JsonObject card = null;
        for (JsonObject b : c.store.where("bankcards", "userid", user)) if (cardno.equals(Model.str(b, "cardno"))) card = b;
        if (card == null) throw new Fail(199, "bank card not found: " + cardno);
        spend(u, Store.money(amount + fee));
        JsonObject w = new JsonObject();
        w.addProperty("id", c.store.nextId("withdrawals", "id"));
        w.addProperty("userid", user);
        w.addProperty("amount", Model.yuan(amount));
        w.addProperty("poundage", Model.yuan(fee));
        w.addProperty("cardno", cardno);
        w.addProperty("bankname", Model.str(card, "bankname"));
        w.addProperty("status", 1);
        w.addProperty("note", c.str("note", ""));
        w.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        c.store.insert("withdrawals", w);
        return "ok";
    }

    // ---- coupons and points ----

    /**
     * UsableCouponReq{amount, serialno, ordertype, userid}: the unused, current coupons whose limitprice the order
     * reaches. The order is the serialno's (its dues, or the car's arrears for a finished stay) when known, else amount.
     */
    private Object usableCoupons(Call c) {
        String user = Model.str(me(c), "id");
        Double amount = c.dbl("amount");
        double base = amount == null ? 0 : amount;
        String serialno = c.str("serialno", "");
        JsonObject order = serialno.isEmpty() ? null : c.store.find("orders", "serialno", serialno);
        if (order != null) {
            if (Store.num(order, "status", 0) == 1) {
                base = 0;
                for (JsonObject o : Model.arrears(c.store, Model.str(order, "carno"))) base += due(c.store, o);
            } else base = due(c.store, order);
        }
        long now = System.currentTimeMillis();
        double limit = base;
        JsonArray out = new JsonArray();
        for (JsonObject k : c.store.where("coupons", "userid", user))
            if (usable(k, now) && Store.num(k, "limitprice", 0) <= limit) out.add(k);
        return out;
    }

    /** PointExchangeCouponReq{id, userid}: costs needpoint points and gives the coupon (valid for its "days"). */
    private Object pointsExchange(Call c) {
        JsonObject u = me(c);
        String user = Model.str(u, "id");
        JsonObject item = c.store.find("exchangeCoupons", "id", c.need("id"));
        if (item == null) throw new Fail(199, "exchange item not found: " + c.str("id"));
        int need = (int) Store.num(item, "needpoint", 0), have = (int) Store.num(u, "points", 0);
        if (have < need) throw new Fail(0, "积分不足");
        u.addProperty("points", have - need);
        long now = System.currentTimeMillis();
        JsonObject p = new JsonObject();
        p.addProperty("id", c.store.nextId("pointRecords", "id"));
        p.addProperty("userid", user);
        p.addProperty("note", "兑换" + Model.str(item, "title"));
        p.addProperty("flag", 2);
        p.addProperty("point", need);
        p.addProperty("createtime", Store.fmt(now));
        c.store.insert("pointRecords", p);
        JsonObject k = new JsonObject();
        k.addProperty("id", c.store.nextId("coupons", "id"));
        k.addProperty("userid", user);
        k.addProperty("title", Model.str(item, "title"));
        k.addProperty("content", Model.str(item, "description"));
        k.addProperty("amount", Store.num(item, "deductible", 0));
        k.addProperty("limitprice", Model.str(item, "limitprice").isEmpty() ? "0" : Model.str(item, "limitprice"));
        k.addProperty("starttime", Store.fmt(now));
        k.addProperty("endtime", Store.fmt(now + (long) Store.num(item, "days", 30) * 86400000L));
        k.addProperty("status", 0);
        c.store.insert("coupons", k);
        return "ok";
    }

    // ---- monthly pass ----

    /**
     * MonthlyPaymentReq{carNo, startTime, endTime, type 1 per month / 2 package, amount, payType, paymode, parkid,
     * parktype, parkname, renewal, num, userid} -> MonthlyOrderBean. The amount must be num times the park's unit or
     * package price. Wallet: pays at once, the car's pass at the park ends at endTime, and the answer is true (the app's
     * wallet call reads a Boolean). Alipay/WeChat: unpaid order.
     */
    private Object monthlyPayment(Call c) {
        JsonObject u = me(c);
        String user = Model.str(u, "id");
        JsonObject car = myCar(c, user, c.need("carNo"));
        String parkid = c.need("parkid");
        JsonObject park = Model.needPark(c.store, parkid);
        JsonObject pkg = c.store.find("monthlyPackages", "parkid", parkid);
        if (pkg == null) throw new Fail(0, "该停车场暂未开通包月");
        int type = c.num("type", 0), num = c.num("num", 0);
        if ((type != 1 && type != 2) || num < 1 || num > 12) throw new Fail(199, "type is 1 or 2, num 1..12");
        double expected = Store.money(num * Store.num(pkg, type == 1 ? "unitPrice" : "price", 0));
        Double amount = c.dbl("amount");
        if (amount == null || Math.abs(amount - expected) > 0.005) throw new Fail(199, "金额不正确");
        String start = c.need("startTime"), end = c.need("endTime");
        if (Store.time(day(start)) < 0 || Store.time(day(end)) <= Store.time(day(start))) throw new Fail(199, "包月时间不正确");
        int paytype = c.num("payType", 0);
        if (paytype < PAY_ALIPAY || paytype > PAY_WALLET) throw new Fail(199, "payType is 1, 2 or 3");
        String orderno = orderNo(c.store, "MP");
        JsonObject bean = new JsonObject();
        bean.addProperty("orderno", orderno);
        bean.addProperty("amount", Model.yuan(expected));
        bean.addProperty("note", "月卡续费 " + Model.str(car, "carno"));
        bean.addProperty("paytype", paytype);
        bean.addProperty("paymode", c.str("paymode", ""));
        bean.addProperty("payconfigid", parkid);
        if (paytype == PAY_WALLET) {
            spend(u, expected);
            extendPass(c.store, user, car, park, day(start), day(end).substring(0, 10) + " 23:59:59", expected);
            record(c.store, user, 2, expected, "月卡续费 " + Model.str(car, "carno"));
            return true;
        }
        JsonObject po = payOrder(c.store, user, orderno, "monthly", expected, paytype);
        po.addProperty("carno", Model.str(car, "carno"));
        po.addProperty("parkid", parkid);
        po.addProperty("starttime", day(start));
        po.addProperty("endtime", day(end).substring(0, 10) + " 23:59:59");
        bean.addProperty("id", Model.str(po, "id"));
        bean.addProperty("data", payString(po));
        return bean;
    }

    /** The car's pass at the park now ends at end (a new pass starts at start); a vipRecords row keeps the period. */
    public static void extendPass(Store s, String user, JsonObject car, JsonObject park, String start, String end, double amount) {
        JsonElement el = car.get("vipCarList");
        JsonArray list = el != null && el.isJsonArray() ? el.getAsJsonArray() : new JsonArray();
        car.add("vipCarList", list);
        JsonObject pass = null;
        for (JsonElement e : list) if (Model.str(e.getAsJsonObject(), "parkid").equals(Model.str(park, "parkid"))) pass = e.getAsJsonObject();
        if (pass == null) {
            pass = new JsonObject();
            pass.addProperty("carno", Model.str(car, "carno"));
            pass.addProperty("parkid", Model.str(park, "parkid"));
            pass.addProperty("parkname", Model.str(park, "parkname"));
            pass.addProperty("parktype", (int) Store.num(park, "parktype", 0));
            list.add(pass);
        }
        if (Store.time(Model.str(pass, "endtime")) < System.currentTimeMillis()) pass.addProperty("starttime", start);
        pass.addProperty("endtime", end);
        JsonObject v = new JsonObject();
        v.addProperty("id", s.nextId("vipRecords", "id"));
        v.addProperty("userid", user);
        v.addProperty("carno", Model.str(car, "carno"));
        v.addProperty("parkid", Model.str(park, "parkid"));
        v.addProperty("parkname", Model.str(park, "parkname"));
        v.addProperty("starttime", start);
        v.addProperty("endtime", end);
        v.addProperty("amount", Model.yuan(amount));
        v.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        s.insert("vipRecords", v);
    }

    // ---- helpers ----

    /** The token's user row; Fail(99) without a valid token, Fail(0) when the body names another user. */
    private static JsonObject me(Call c) {
        String id = c.user();
        JsonObject u = Model.user(c.store, id);
        if (u == null) throw new Fail(99, "token expired");
        String named = c.str("userid");
        if (named != null && !named.isEmpty() && !named.equals(id)) throw new Fail(0, "不能操作其他用户");
        return u;
    }

    private static JsonObject myCar(Call c, String user, String carno) {
        for (JsonObject car : c.store.where("cars", "userid", user))
            if (Model.str(car, "carno").equalsIgnoreCase(carno.trim())) return car;
        throw new Fail(199, "car not found: " + carno);
    }

    /** Takes money from the wallet; Fail(0, "余额不足") when the balance is short. */
    private static void spend(JsonObject u, double amount) {
        double money = Store.num(u, "money", 0);
        if (money + 1e-9 < amount) throw new Fail(0, "余额不足");
        u.addProperty("money", Store.money(money - amount));
    }

    private static void record(Store s, String user, int flag, double amount, String note) {
        JsonObject w = new JsonObject();
        w.addProperty("id", s.nextId("walletRecords", "id"));
        w.addProperty("userid", user);
        w.addProperty("flag", flag);
        w.addProperty("amount", Model.yuan(amount));
        w.addProperty("note", note);
        w.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        s.insert("walletRecords", w);
    }

    private static JsonObject payOrder(Store s, String user, String orderno, String kind, double amount, int paytype) {
        JsonObject po = new JsonObject();
        po.addProperty("id", s.nextId("payOrders", "id"));
        po.addProperty("orderno", orderno);
        po.addProperty("userid", user);
        po.addProperty("kind", kind);
        po.addProperty("amount", Model.yuan(amount));
        po.addProperty("paytype", paytype);
        po.addProperty("status", 0);
        po.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        return s.insert("payOrders", po);
    }

    /** Alipay: an order string; WeChat: the pay request as JSON text (appid, partnerid, prepayid, package, ...). */
    private static String payString(JsonObject po) {
        String orderno = Model.str(po, "orderno"), amount = Model.str(po, "amount");
        if (Store.num(po, "paytype", 0) == PAY_WECHAT) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", "wx0000000000000000");
            w.addProperty("partnerid", "1900000000");
            w.addProperty("prepayid", "wx" + orderno);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", Integer.toHexString(orderno.hashCode()));
            w.addProperty("timestamp", Long.toString(System.currentTimeMillis() / 1000));
            w.addProperty("sign", "STANDIN");
            return w.toString();
        }
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + orderno
                + "&total_amount=" + amount + "&subject=" + Model.str(po, "kind") + "&sign=STANDIN";
    }

    private static JsonObject payBean(String data, String orderno) {
        JsonObject b = new JsonObject();
        b.addProperty("data", data);
        b.addProperty("orderno", orderno);
        return b;
    }

    private static String orderNo(Store s, String prefix) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new java.util.Date())
                + String.format(Locale.ROOT, "%04d", SEQ.incrementAndGet() % 10000);
    }

    /** "yyyy-MM-dd" or a full time, as a full time. */
    private static String day(String t) {
        return t.length() == 10 ? t + " 00:00:00" : t;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort(Comparator.comparing((JsonObject o) -> Model.str(o, "createtime")).reversed());
        return l;
    }
}
