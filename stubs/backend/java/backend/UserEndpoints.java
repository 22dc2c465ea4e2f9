// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Calls of the user part (UserConstant / UserApi): accounts, SMS codes, tokens, pay password.
 * <p>
 * SMS codes live in the table "smscodes" ({phonenum, msgtype, code, expires, verified}): one per phone and type
 * (L login or register, U password or pay-password reset, B new phone or account deletion, J the current phone),
 * valid for {@link #CODE_MINUTES} minutes, printed to the server log in place of a text message. checkMsgCode only
 * checks (and marks the code verified); the call that uses a code consumes it. A new code for the same phone and
 * type replaces the old one. Password changes, a phone change and account deletion revoke the user's tokens.
 */
public class UserEndpoints implements Endpoints {
    public static final int CODE_MINUTES = 5;
    static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");
    private static final String TYPES = "LUBJ";
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Routes r) {
        r.post("/app/login", this::login);
        r.post("/app/checkIsRegisted", c -> userByPhone(c.store, c.need("username")) != null);
        r.post("/app/sendMsg", this::sendMsg);
        r.post("/app/register", this::registerUser);
        r.post("/app/forgetPwd", c -> resetPassword(c, false));
        r.post("/app/modifyPwd", c -> resetPassword(c, true));
        r.post("/app/completeUserInfo", this::completeUserInfo);
        r.post("/app/modifyNickname", this::modifyNickname);
        r.post("/app/modifyIcon", c -> {
            JsonObject u = me(c);
            u.addProperty("faceImage", c.need("iconurl"));
            return "ok";
        });
        r.post("/app/setPaymentPwd", this::setPaymentPwd);
        r.post("/app/modifyPaymentPwd", this::modifyPaymentPwd);
        r.post("/app/checkPaymentPwd", c -> {
            JsonObject u = me(c);
            JsonObject flag = new JsonObject();
            String pay = Model.str(u, "paypassword");
            flag.addProperty("flag", !pay.isEmpty() && pay.equals(c.need("paypassword")));
            return flag;
        });
        r.post("/app/checkMsgCode", c -> {
            JsonObject code = liveCode(c.store, c.need("phonenum"), null, c.need("codenum"));
            code.addProperty("verified", true);
            return "ok";
        });
        r.post("/app/changePhoneNum", this::changePhoneNum);
        r.post("/app/logoutUserInfo", this::deleteAccount);
    }

    // ---- accounts ----

    public static JsonObject userByPhone(Store s, String phone) {
        return phone == null ? null : s.find("users", "phoneNumber", phone.trim());
    }

    /** The token's user row; Fail(99) when the token is missing or unknown, Fail(0) when the body names another user. */
    private static JsonObject me(Call c) {
        String id = c.user();
        JsonObject u = Model.user(c.store, id);
        if (u == null) throw new Fail(99, "token expired");
        String named = c.str("userid");
        if (named != null && !named.isEmpty() && !named.equals(id)) throw new Fail(0, "不能操作其他用户");
        return u;
    }

    /** LoginReq{username, phoneNumber, password, checkCode, loginType}: "1" password login, "0" SMS login (type L; creates the account on first use). */
    private Object login(Call c) {
        String phone = c.str("username", c.str("phoneNumber"));
        if (phone == null || !MOBILE.matcher(phone).matches()) throw new Fail(199, "请输入正确的手机号");
        JsonObject u = userByPhone(c.store, phone);
        if ("0".equals(c.str("loginType"))) {
            useCode(c.store, phone, "L", c.need("checkCode"));
            if (u == null) u = newUser(c.store, phone, "");
        } else {
            if (u == null) throw new Fail(0, "该手机号尚未注册");
            String pwd = Model.str(u, "password");
            if (pwd.isEmpty() || !pwd.equals(c.str("password"))) throw new Fail(0, "手机号或密码错误");
        }
        String id = Model.str(u, "id");
        return Model.userJson(c.store, id, c.store.issueToken(id));
    }

    /** RegisterReq{username, code (type L), password, logintype}. */
    private Object registerUser(Call c) {
        String phone = c.need("username");
        if (!MOBILE.matcher(phone).matches()) throw new Fail(199, "请输入正确的手机号");
        String pwd = password(c.need("password"));
        if (userByPhone(c.store, phone) != null) throw new Fail(0, "该手机号已注册");
        useCode(c.store, phone, "L", c.need("code"));
        JsonObject u = newUser(c.store, phone, pwd);
        return Model.userJson(c.store, Model.str(u, "id"), null);
    }

    static JsonObject newUser(Store s, String phone, String pwd) {
        JsonObject u = new JsonObject();
        u.addProperty("id", Long.toString(Math.max(10001, s.nextId("users", "id"))));
        u.addProperty("nickname", "");
        u.addProperty("phoneNumber", phone);
        u.addProperty("password", pwd);
        u.addProperty("paypassword", "");
        u.addProperty("faceImage", "");
        u.addProperty("sex", "");
        u.addProperty("sing", "");
        u.addProperty("money", 0);
        u.addProperty("points", 0);
        u.addProperty("couponnum", 0);
        u.addProperty("isfirstlogin", true);
        u.addProperty("haspaypwd", false);
        return s.insert("users", u);
    }

    static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw new Fail(199, "密码长度为6-20位");
        return pwd;
    }

    /** ForgetReq{password, checkcode (type U), phonenum, userid}; modifyPwd (logged in) also needs the token of that phone's user. */
    private Object resetPassword(Call c, boolean loggedIn) {
        String phone = c.need("phonenum");
        JsonObject u = userByPhone(c.store, phone);
        if (loggedIn && u != me(c)) throw new Fail(0, "手机号与当前账号不符");
        if (u == null) throw new Fail(0, "该手机号尚未注册");
        String pwd = password(c.need("password"));
        useCode(c.store, phone, "U", c.need("checkcode"));
        u.addProperty("password", pwd);
        revokeAll(c.store, Model.str(u, "id"));
        return "ok";
    }

    /** PersonPerfectReq{iconurl, nickname, password, userid, paypassword}: only while the account is new (isfirstlogin). */
    private Object completeUserInfo(Call c) {
        JsonObject u = Model.user(c.store, c.need("userid"));
        if (u == null) throw new Fail(199, "用户不存在");
        if (!Store.flag(u, "isfirstlogin")) throw new Fail(0, "资料已完善");
        String nickname = nickname(c.need("nickname"));
        String pwd = password(c.need("password"));
        u.addProperty("nickname", nickname);
        u.addProperty("password", pwd);
        String pay = c.str("paypassword");
        if (pay != null && !pay.isEmpty()) {
            u.addProperty("paypassword", pay);
            u.addProperty("haspaypwd", true);
        }
        String icon = c.str("iconurl");
        if (icon != null && !icon.isEmpty()) u.addProperty("faceImage", icon);
        u.addProperty("isfirstlogin", false);
        return true;
    }

    private static String nickname(String name) {
        String n = name.trim();
        if (n.isEmpty() || n.length() > 20) throw new Fail(199, "昵称长度为1-20个字");
        return n;
    }

    /** UpgradeReq{userid, nickname}. */
    private Object modifyNickname(Call c) {
        JsonObject u = me(c);
        u.addProperty("nickname", nickname(c.need("nickname")));
        return "ok";
    }

    /** ChangePhoneReq{oldPhoneNum, newPhoneNum, oldCheckCode (type J), newCheckCode (type B), userid}. */
    private Object changePhoneNum(Call c) {
        JsonObject u = me(c);
        String oldPhone = c.need("oldPhoneNum"), newPhone = c.need("newPhoneNum");
        if (!oldPhone.equals(Model.str(u, "phoneNumber"))) throw new Fail(0, "原手机号与当前账号不符");
        if (!MOBILE.matcher(newPhone).matches()) throw new Fail(199, "请输入正确的手机号");
        if (userByPhone(c.store, newPhone) != null) throw new Fail(0, "新手机号已注册");
        JsonObject oldCode = liveCode(c.store, oldPhone, "J", c.need("oldCheckCode"));
        JsonObject newCode = liveCode(c.store, newPhone, "B", c.need("newCheckCode"));
        c.store.table("smscodes").remove(oldCode);
        c.store.table("smscodes").remove(newCode);
        u.addProperty("phoneNumber", newPhone);
        revokeAll(c.store, Model.str(u, "id"));
        return "ok";
    }

    /** UserReq{userid}: deletes the account, after checkMsgCode has verified a type-B code sent to the account's phone. */
    private Object deleteAccount(Call c) {
        JsonObject u = me(c);
        String id = Model.str(u, "id"), phone = Model.str(u, "phoneNumber");
        List<JsonObject> verified = c.store.filter("smscodes", r -> phone.equals(Model.str(r, "phonenum"))
                && "B".equals(Model.str(r, "msgtype")) && Store.flag(r, "verified") && !expired(r));
        if (verified.isEmpty()) throw new Fail(0, "请先验证本账号绑定的手机号");
        c.store.delete("smscodes", r -> phone.equals(Model.str(r, "phonenum")));
        c.store.delete("users", r -> id.equals(Model.str(r, "id")));
        c.store.delete("cars", r -> id.equals(Model.str(r, "userid")));
        c.store.delete("stores", r -> id.equals(Model.str(r, "userid")));
        revokeAll(c.store, id);
        return "ok";
    }

    // ---- pay password ----

    /** SettingPayReq{phonenum, checkcode (type U), paypassword, userid}. */
    private Object setPaymentPwd(Call c) {
        JsonObject u = me(c);
        String phone = c.need("phonenum");
        if (!phone.equals(Model.str(u, "phoneNumber"))) throw new Fail(0, "手机号与当前账号不符");
        String pay = payPassword(c.need("paypassword"));
        useCode(c.store, phone, "U", c.need("checkcode"));
        u.addProperty("paypassword", pay);
        u.addProperty("haspaypwd", true);
        return "ok";
    }

    /** SetPayPassReq{userid, oldpaypwd, newpaypwd}. */
    private Object modifyPaymentPwd(Call c) {
        JsonObject u = me(c);
        String old = Model.str(u, "paypassword");
        if (old.isEmpty() || !old.equals(c.need("oldpaypwd"))) throw new Fail(0, "原支付密码错误");
        u.addProperty("paypassword", payPassword(c.need("newpaypwd")));
        return "ok";
    }

    static String payPassword(String pay) {
        if (!PAY_PASSWORD.matcher(pay).matches()) throw new Fail(199, "支付密码为6位数字");
        return pay;
    }

    // ---- SMS codes and tokens ----

    /** SendMsgReq{phonenum, msgtype}: a new 6-digit code for that phone and type, valid CODE_MINUTES minutes; U and J need a registered phone. */
    private Object sendMsg(Call c) {
        String phone = c.need("phonenum"), type = c.need("msgtype");
        if (!MOBILE.matcher(phone).matches()) throw new Fail(199, "请输入正确的手机号");
        if (type.length() != 1 || TYPES.indexOf(type.charAt(0)) < 0) throw new Fail(199, "unknown msgtype: " + type);
        if (("U".equals(type) || "J".equals(type)) && userByPhone(c.store, phone) == null) throw new Fail(0, "该手机号尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        c.store.delete("smscodes", r -> phone.equals(Model.str(r, "phonenum")) && type.equals(Model.str(r, "msgtype")));
        JsonObject row = new JsonObject();
        row.addProperty("phonenum", phone);
        row.addProperty("msgtype", type);
        row.addProperty("code", code);
        row.addProperty("expires", Store.fmt(System.currentTimeMillis() + CODE_MINUTES * 60000L));
        row.addProperty("verified", false);
        c.store.insert("smscodes", row);
        System.out.println("[sms] to " + phone + " type " + type + ": verification code " + code + " (valid " + CODE_MINUTES + " min)");
        return "ok";
    }

    private static boolean expired(JsonObject code) {
        long t = Store.time(Model.str(code, "expires"));
        return t < 0 || t < System.currentTimeMillis();
    }

    /** The unexpired code row matching phone, type (null = any type) and code; else Fail(0). */
    private static JsonObject liveCode(Store s, String phone, String type, String code) {
        boolean sent = false;
        for (JsonObject r : s.where("smscodes", "phonenum", phone)) {
            if (type != null && !type.equals(Model.str(r, "msgtype"))) continue;
            if (expired(r)) {
                sent = true;
                continue;
            }
            if (code.equals(Model.str(r, "code"))) return r;
        }
        throw new Fail(0, sent ? "验证码已过期，请重新获取" : "验证码错误");
    }

    /** Checks a code and consumes it. */
    static void useCode(Store s, String phone, String type, String code) {
        JsonObject r = liveCode(s, phone, type, code);
        s.table("smscodes").remove(r);
    }

    static void revokeAll(Store s, String userid) {
        for (String t; (t = s.tokenOf(userid)) != null; ) s.revokeToken(t);
    }
}
