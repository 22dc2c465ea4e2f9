// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;
import static backend.OldEndpoints.member;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The older app's signed form calls of its bank-card and monthly-pass screens (com.drareNix.tingche.depositlibrary).
 * Signed and member-named ("hyid") like OldEndpoints; the data are the bankcards and vipRecords tables.
 * A monthly-pass record is current ("status" "1") while its end time is ahead, history ("0") after; only history
 * records can be deleted.
 * <p>
 * Withdrawal, card binding, the pay password and the monthly-pass order go through the newer calls of PaymentEndpoints
 * and UserEndpoints with the member's token, so the same rules apply (fee PaymentEndpoints.withdrawFee, Luhn-checked
 * card numbers, pass prices, Alipay/WeChat orders stay unpaid). A withdrawal whose fee the balance cannot cover on
 * top takes the fee out of the amount. The older app names no park for a monthly pass: its passes are sold at the
 * first park of monthlyPackages. The bank of a card number is looked up by its first six digits in cardBins.
 */
public class OldPaymentEndpoints implements Endpoints {

    private Routes routes;

    @Override
    public void register(Routes r) {
        routes = r;
        form(r, "/mobile/user/queryByHyid", c -> OldEndpoints.oldUser(c.store, member(c)));
        form(r, "/mobile/user/checkPayPassword", c -> {
            JsonObject body = new JsonObject();
            body.addProperty("paypassword", c.need("password"));
            JsonObject flag = (JsonObject) newer(c, "/app/checkPaymentPwd", member(c), body);
            if (!flag.get("flag").getAsBoolean()) throw new Fail(0, "支付密码错误");
            return "ok";
        });
        // The fee rule of PaymentEndpoints.withdrawFee: 0.1 percent, at least 0.10.
        form(r, "/mobile/moneyback/queryExchange", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("service_charge", 0.1);
            o.addProperty("min_charge", 0.1);
            return o;
        });
        form(r, "/mobile/moneyback/checkMoneyBack", c -> {
            double balance = Store.num(member(c), "money", 0);
            double amount = amount(c);
            double fee = PaymentEndpoints.withdrawFee(amount);
            JsonObject o = new JsonObject();
            o.addProperty("check", amount + fee <= balance + 0.001 ? 1 : 0);
            o.addProperty("money", Model.yuan(maxWithdrawal(balance)));
            o.addProperty("servicecharge", fee);
            return o;
        });
        form(r, "/mobile/moneyback/addMoneyBack", c -> {
            JsonObject u = member(c);
            double balance = Store.num(u, "money", 0);
            double amount = amount(c);
            if (amount > balance + 0.001) throw new Fail(0, "提现金额超出可用余额");
            double fee = PaymentEndpoints.withdrawFee(amount);
            JsonObject body = new JsonObject();
            body.addProperty("amount", amount + fee <= balance + 0.001 ? amount : Store.money(amount - fee));
            body.addProperty("poundage", fee);
            body.addProperty("cardno", c.need("bankcard"));
            body.addProperty("depositbank", c.str("accountbank", ""));
            body.addProperty("username", c.str("realname", ""));
            newer(c, "/app/addWithdrawCacsh", u, body);
            return "提现申请已提交";
        });
        form(r, "/mobile/bankcard/queryBankName", c -> {
            String card = c.need("bankcard").replace(" ", "");
            for (JsonObject b : c.store.table("cardBins")) if (card.startsWith(Model.str(b, "bin"))) return Model.str(b, "bankname");
            return "未知银行";
        });
        form(r, "/mobile/bankcard/addBankCard", c -> {
            JsonObject body = new JsonObject();
            body.addProperty("cardno", c.need("bankcard"));
            body.addProperty("bankname", c.need("bankName"));
            body.addProperty("depositbank", c.need("accountbank"));
            body.addProperty("username", c.need("realname"));
            return newer(c, "/app/bindBankCard", member(c), body);
        });
        form(r, "/mobile/monthly/queryMonthlyPrice", c -> {
            JsonObject u = member(c);
            JsonObject pkg = passPackage(c.store);
            JsonObject o = new JsonObject();
            o.addProperty("account_balance", Store.num(u, "money", 0));
            o.addProperty("month_price", Store.num(pkg, "unitPrice", 0));
            o.addProperty("parkid", Model.str(pkg, "parkid"));
            return o;
        });
        // payType 0 Alipay, 1 WeChat, 2 wallet; monthNum months from startTime (yyyy-MM-dd). The answer is what
        // Alipay or WeChat is handed ("" for the wallet).
        form(r, "/mobile/monthly/payMonthly", c -> {
            JsonObject u = member(c);
            int months = c.num("monthNum", 0);
            int payType = c.num("payType", -1);
            if (payType < 0 || payType > 2) throw new Fail(199, "payType is 0, 1 or 2");
            LocalDate start;
            try {
                start = LocalDate.parse(c.need("startTime").substring(0, 10));
            } catch (RuntimeException e) {
                throw new Fail(199, "包月时间不正确");
            }
            JsonObject body = new JsonObject();
            body.addProperty("carNo", c.need("plateNumber"));
            body.addProperty("parkid", Model.str(passPackage(c.store), "parkid"));
            body.addProperty("type", 1);
            body.addProperty("num", months);
            body.addProperty("amount", c.need("payment"));
            body.addProperty("startTime", start.toString());
            body.addProperty("endTime", start.plusMonths(months).minusDays(1).toString());
            body.addProperty("payType", payType + 1);
            Object paid = newer(c, "/app/userMonthlyPayment", u, body);
            return paid instanceof JsonObject ? Model.str((JsonObject) paid, "data") : "";
        });
        form(r, "/mobile/bankcard/queryBankCardList", c -> {
            String user = Model.str(member(c), "id");
            JsonArray out = new JsonArray();
            for (JsonObject k : c.store.where("bankcards", "userid", user)) out.add(bankCard(k));
            return out;
        });
        form(r, "/mobile/bankcard/unbindBankCard", c -> {
            String user = Model.str(member(c), "id");
            String cardno = c.need("id"); // the card list hands on the card's number (BankListAdapter)
            int n = c.store.delete("bankcards", k -> user.equals(Model.str(k, "userid")) && cardno.equals(Model.str(k, "cardno")));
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

    /** The largest sum (in cents) whose fee the balance still covers on top. */
    static double maxWithdrawal(double balance) {
        long cents = (long) Math.floor(balance / 1.001 * 100 + 0.000001);
        while (cents > 0 && cents / 100.0 + PaymentEndpoints.withdrawFee(cents / 100.0) > balance + 0.001) cents--;
        return cents / 100.0;
    }

    private static double amount(Call c) {
        Double amount = c.dbl("money");
        if (amount == null || amount <= 0) throw new Fail(199, "请输入正确的提现金额");
        return amount;
    }

    private static JsonObject passPackage(Store s) {
        List<JsonObject> all = s.table("monthlyPackages");
        if (all.isEmpty()) throw new Fail(0, "暂未开通包月");
        return all.get(0);
    }

    /** Runs a newer call of another part for the member (with the member's token), so its rules apply. */
    private Object newer(Call c, String path, JsonObject user, JsonObject body) {
        return OldEndpoints.newer(routes, c, path, user, body);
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
}
