// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;
import static backend.OldEndpoints.member;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The older app's account, feedback and invoice-application calls (com.drareNix.tingche.ui). They name the member by
 * "hyid" like OldEndpoints and are signed where the screens sign them; sendNote and anewBindPhonenum (the unbind
 * screen sends them unsigned) and addInvoiceInfo take plain forms, regist a JSON body. SMS codes are the user part's
 * (UserEndpoints, table smscodes; notetype U password reset, B new phone, J current phone; L registration).
 * <ul>
 * <li>addUserIdea {hyid, username, content}: a row in "ideas"; data is its id.</li>
 * <li>sendNote {phonenum, notetype}: a code as /app/sendMsg sends it; data {result: "OK"}.</li>
 * <li>updatePassword: with pwdType "pay" the pay password: oldpassword checks it ("5" right, "1" wrong), checkcode
 * checks a U code of the member's phone ("4", "2" expired, "3" wrong), newpassword sets it ("0") when none is set or
 * after one of those checks passed. Else the login password: hyid with oldpassword ("1" wrong) or phonenum with
 * checkcode ("2", "3") and newpassword; hyid with newpassword alone only while the member has none ("-1").
 * A login-password change revokes the member's tokens.</li>
 * <li>bindPhonenum {phonenum, checkcode (B), hyid, qqzh or wxzh}: the phone and the QQ/WeChat id go on the member (or the
 * account of that phone, or a new one); "1" wrong code, "0" expired, else the old User bean.</li>
 * <li>anewBindPhonenum {oldphonenum, checkcode (J), hyid}: checks the member's current phone; "true", "1", "0".</li>
 * <li>regist {phonenum, password, checkcode (L), payPwd}: a new account; data "1".</li>
 * <li>addInvoiceInfo {hyid, title, email, phone, invoiceType, accid (serialnos), ...}: a row in oldInvoices for paid
 * stays of the member's cars that no applied invoice holds, its payment their sum; data is the number of stays.</li>
 * <li>comment/commitComment {goodsId, goodsUnitId, evaluateContent (1-100 characters)}: a row in "orderComments".</li>
 * <li>login {phonenum, password, logintype "1"}: the newer UserApi's form login (UserRepository's two-argument login),
 * answered as /app/login answers.</li>
 * </ul>
 */
public class OldAccountEndpoints implements Endpoints {
    private static final int OK = 0, WRONG = 1, EXPIRED = 2;

    @Override
    public void register(Routes r) {
        form(r, "/mobile/user/addUserIdea", c -> {
            JsonObject u = member(c);
            JsonObject row = new JsonObject();
            row.addProperty("id", c.store.nextId("ideas", "id"));
            row.addProperty("hyid", Model.str(u, "id"));
            row.addProperty("username", c.str("username", Model.str(u, "nickname")));
            row.addProperty("content", c.need("content"));
            row.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
            c.store.insert("ideas", row);
            return row.get("id");
        });
        r.post("/mobile/user/sendNote", c -> {
            JsonObject body = new JsonObject();
            body.addProperty("phonenum", c.need("phonenum"));
            body.addProperty("msgtype", c.need("notetype"));
            r.find("/app/sendMsg").handle(new Call("/app/sendMsg", body, null, c.store));
            JsonObject o = new JsonObject();
            o.addProperty("result", "OK");
            return o;
        });
        form(r, "/mobile/user/updatePassword", this::updatePassword);
        form(r, "/mobile/user/bindPhonenum", c -> {
            String phone = c.need("phonenum");
            int code = code(c.store, phone, "B", c.need("checkcode"));
            if (code != OK) return code == EXPIRED ? "0" : "1";
            JsonObject owner = UserEndpoints.userByPhone(c.store, phone);
            JsonObject u = c.str("hyid", null) == null ? owner : member(c);
            if (u == null) u = UserEndpoints.newUser(c.store, phone, "");
            if (owner != null && owner != u) throw new Fail(0, "该手机号已绑定其他账号");
            u.addProperty("phoneNumber", phone);
            String account = c.str("wxzh") != null ? "wxzh" : "qqzh";
            if (c.str(account) != null) u.addProperty(account, c.str(account));
            return OldEndpoints.oldUser(c.store, u);
        });
        r.post("/mobile/user/anewBindPhonenum", c -> {
            JsonObject u = member(c);
            String phone = Model.str(u, "phoneNumber");
            if (!phone.equals(c.need("oldphonenum"))) throw new Fail(0, "原手机号与当前账号不符");
            int code = code(c.store, phone, "J", c.need("checkcode"));
            return code == OK ? "true" : code == EXPIRED ? "0" : "1";
        });
        r.post("/mobile/user/regist", c -> {
            String phone = c.need("phonenum");
            if (!UserEndpoints.MOBILE.matcher(phone).matches()) throw new Fail(199, "请输入正确的手机号");
            String pwd = UserEndpoints.password(c.need("password"));
            String pay = UserEndpoints.payPassword(c.need("payPwd"));
            if (UserEndpoints.userByPhone(c.store, phone) != null) throw new Fail(0, "该手机号已注册");
            UserEndpoints.useCode(c.store, phone, "L", c.need("checkcode"));
            JsonObject u = UserEndpoints.newUser(c.store, phone, pwd);
            u.addProperty("paypassword", pay);
            u.addProperty("haspaypwd", true);
            return "1";
        });
        r.post("/mobile/user/addInvoiceInfo", this::addInvoiceInfo);
        r.post("/mobile/user/login", c -> {
            JsonObject body = new JsonObject();
            body.addProperty("username", c.need("phonenum"));
            body.addProperty("password", c.str("password", ""));
            body.addProperty("loginType", c.str("logintype", "1"));
            return r.find("/app/login").handle(new Call("/app/login", body, c.token, c.store));
        });
        form(r, "/mobile/comment/commitComment", c -> {
            String content = c.need("evaluateContent").trim();
            if (content.isEmpty() || content.length() > 100) throw new Fail(199, "内容长度应为1到100个字符");
            JsonObject row = new JsonObject();
            row.addProperty("id", c.store.nextId("orderComments", "id"));
            row.addProperty("goodsId", c.need("goodsId"));
            row.addProperty("goodsUnitId", c.str("goodsUnitId", ""));
            row.addProperty("content", content);
            row.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
            c.store.insert("orderComments", row);
            return "ok";
        });
    }

    private Object updatePassword(Call c) {
        String newPwd = c.str("newpassword");
        if ("pay".equals(c.str("pwdType"))) {
            JsonObject u = member(c);
            String pay = Model.str(u, "paypassword");
            if (c.str("oldpassword") != null) return checked(u, !pay.isEmpty() && pay.equals(c.str("oldpassword")), "5", "1");
            if (c.str("checkcode") != null) {
                int code = code(c.store, Model.str(u, "phoneNumber"), "U", c.need("checkcode"));
                return code == EXPIRED ? "2" : checked(u, code == OK, "4", "3");
            }
            if (!pay.isEmpty() && !Store.flag(u, "paypwdchecked")) return "-1";
            u.addProperty("paypassword", UserEndpoints.payPassword(c.need("newpassword")));
            u.addProperty("haspaypwd", true);
            u.addProperty("paypwdchecked", false);
            return "0";
        }
        String pwd = UserEndpoints.password(c.need("newpassword"));
        JsonObject u;
        if (c.str("hyid", null) == null) {
            u = UserEndpoints.userByPhone(c.store, c.need("phonenum"));
            if (u == null) throw new Fail(0, "该手机号尚未注册");
            int code = code(c.store, Model.str(u, "phoneNumber"), "U", c.need("checkcode"));
            if (code != OK) return code == EXPIRED ? "2" : "3";
        } else {
            u = member(c);
            String old = Model.str(u, "password");
            if (c.str("oldpassword") != null) {
                if (old.isEmpty() || !old.equals(c.str("oldpassword"))) return "1";
            } else if (!old.isEmpty()) {
                return "-1";
            }
        }
        u.addProperty("password", pwd);
        UserEndpoints.revokeAll(c.store, Model.str(u, "id"));
        return "0";
    }

    /** Notes on the member whether the pay-password check passed (then a new one may be set); answers yes or no. */
    private static String checked(JsonObject u, boolean passed, String yes, String no) {
        u.addProperty("paypwdchecked", passed);
        return passed ? yes : no;
    }

    private Object addInvoiceInfo(Call c) {
        JsonObject u = member(c);
        String title = c.need("title"), email = c.need("email"), phone = c.need("phone");
        List<String> plates = new ArrayList<>();
        for (JsonObject car : c.store.where("cars", "userid", Model.str(u, "id"))) plates.add(Model.str(car, "carno"));
        List<String> held = new ArrayList<>();
        for (JsonObject inv : c.store.table("oldInvoices")) for (String s : Model.str(inv, "accid").split(",")) held.add(s.trim());
        List<String> stays = new ArrayList<>();
        double sum = 0;
        for (String s : c.need("accid").split(",")) {
            String serialno = s.trim();
            JsonObject o = c.store.find("orders", "serialno", serialno);
            List<JsonObject> paid = c.store.where("payments", "serialno", serialno);
            if (o == null || !plates.contains(Model.str(o, "carno")) || paid.isEmpty()) throw new Fail(199, "not a paid stay of the member: " + serialno);
            if (held.contains(serialno) || stays.contains(serialno)) throw new Fail(0, "该订单已开过发票");
            for (JsonObject p : paid) sum += Store.num(p, "amount", 0);
            stays.add(serialno);
        }
        long n = 20180001;
        while (c.store.find("oldInvoices", "id", "F" + n) != null) n++;
        String now = Store.fmt(System.currentTimeMillis());
        JsonObject row = new JsonObject();
        row.addProperty("id", "F" + n);
        row.addProperty("hyid", Model.str(u, "id"));
        row.addProperty("title", title);
        row.addProperty("email", email);
        row.addProperty("invoiceType", c.str("invoiceType", "0"));
        row.addProperty("dutyparagraph", c.str("dutyparagraph", ""));
        row.addProperty("content", c.str("content", ""));
        row.addProperty("payment", Model.yuan(sum));
        row.addProperty("phone", phone);
        row.addProperty("site", c.str("site", ""));
        row.addProperty("bank", c.str("bank", ""));
        row.addProperty("bankaccount", c.str("bankaccount", ""));
        row.addProperty("state", "0");
        row.addProperty("c_url", "");
        row.addProperty("applytime", now);
        row.addProperty("time", now);
        row.addProperty("accid", String.join(",", stays));
        row.addProperty("count", stays.size());
        c.store.insert("oldInvoices", row);
        return stays.size();
    }

    /** Checks a code of phone and type and uses it up: OK, WRONG or EXPIRED. */
    private static int code(Store s, String phone, String type, String code) {
        try {
            UserEndpoints.useCode(s, phone, type, code);
            return OK;
        } catch (Fail f) {
            return f.getMessage().contains("过期") ? EXPIRED : WRONG;
        }
    }
}
