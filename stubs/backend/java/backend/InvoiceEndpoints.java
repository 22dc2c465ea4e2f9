// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Calls of the invoice part (invoice.common.CommonUrl / InvoiceApi): paid orders to invoice, e-invoice applications
 * and invoice titles. Own tables: invoiceApplications ({id, userid, titletype 0 company / 1 person, title, taxid,
 * phonenum, address, note, email, bank, acount, content, amount, status 1 submitted / 2 processing / 3 issued,
 * createtime, idlist: [payment ids]}) and invoiceTitles ({id, userid, titletype, title, taxid, phonenum, address, note,
 * email, bank, acount}). Reads orders, payments, parks and cars.
 * <p>
 * An invoiceable order is one payments row with money paid (amount > 0) for a paid stay (orders status 2) of a car
 * bound to the user. Each payment is invoiced once: while an application holds it, it is off the list.
 */
public class InvoiceEndpoints implements Endpoints {
    /** Taxpayer id: 15, 18 or 20 digits / capital letters. */
    public static final Pattern TAXID = Pattern.compile("[0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20}");
    public static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    public static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    @Override
    public void register(Routes r) {
        r.post("/app/getParkingPayRecordList", this::payRecords);
        r.post("/app/addInvoiceApplication", this::apply);
        r.post("/app/getInvoiceApplicationList", this::applications);
        r.post("/app/getInvoiceApplicationDetailList", this::applicationOrders);
        r.post("/app/removeInvoiceApplication", this::removeApplication);
        r.post("/app/getMyInvoiceTitle", this::titles);
        r.post("/app/addInvoiceTitle", this::addTitle);
        r.post("/app/updateInvoiceTitle", this::updateTitle);
        r.post("/app/removeInvoiceTitle", this::removeTitle);
    }

    // ---- paid orders ----

    /** The user's paid-stay payments with money paid, newest first. */
    static List<JsonObject> paidOrders(Store s, String user) {
        Set<String> plates = new LinkedHashSet<>();
        for (JsonObject car : s.where("cars", "userid", user)) plates.add(Model.str(car, "carno").toUpperCase());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("payments")) {
            if (Store.num(p, "amount", 0) <= 0) continue;
            JsonObject o = s.find("orders", "serialno", Model.str(p, "serialno"));
            if (o == null || Store.num(o, "status", 0) != 2 || !plates.contains(Model.str(o, "carno").toUpperCase())) continue;
            out.add(p);
        }
        out.sort(Comparator.comparing((JsonObject p) -> Model.str(p, "paytime")).reversed());
        return out;
    }

    /** Payment ids held by an application (of any user). */
    static Set<Long> invoiced(Store s) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject a : s.table("invoiceApplications")) for (long id : ids(a)) ids.add(id);
        return ids;
    }

    /** The user's payments that no application holds yet. */
    public static List<JsonObject> invoiceable(Store s, String user) {
        Set<Long> taken = invoiced(s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : paidOrders(s, user)) if (!taken.contains((long) Store.num(p, "id", 0))) out.add(p);
        return out;
    }

    /** InvoiceOrderBean JSON for a payments row: id, amount, parkname, paytime, carno, type (the car type). */
    static JsonObject orderBean(Store s, JsonObject p) {
        JsonObject o = s.find("orders", "serialno", Model.str(p, "serialno"));
        if (o == null) o = new JsonObject();
        JsonObject park = Model.park(s, Model.str(o, "parkid"));
        if (park == null) park = new JsonObject();
        JsonObject b = new JsonObject();
        b.addProperty("id", (long) Store.num(p, "id", 0));
        b.addProperty("amount", Store.money(Store.num(p, "amount", 0)));
        b.addProperty("parkname", Model.str(park, "parkname"));
        b.addProperty("paytime", Model.str(p, "paytime"));
        b.addProperty("carno", Model.str(o, "carno"));
        b.addProperty("type", (int) Store.num(o, "cartype", 1));
        b.addProperty("serialno", Model.str(p, "serialno"));
        return b;
    }

    /** InvoiceOrderReq{userid, page, limit, flag}: flag 1 the orders still to invoice, else all paid orders. Paged. */
    private Object payRecords(Call c) {
        String user = c.user();
        List<JsonObject> rows = c.num("flag", 1) == 1 ? invoiceable(c.store, user) : paidOrders(c.store, user);
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject p : rows) beans.add(orderBean(c.store, p));
        return Store.page(beans, c.num("page", 1), c.num("limit", 10));
    }

    // ---- applications ----

    static List<Long> ids(JsonObject application) {
        List<Long> ids = new ArrayList<>();
        JsonElement l = application.get("idlist");
        if (l != null && l.isJsonArray()) for (JsonElement e : l.getAsJsonArray()) ids.add(e.getAsLong());
        return ids;
    }

    /** Sum of the chosen orders' paid amounts, in yuan to the cent. */
    public static double amountOf(List<JsonObject> payments) {
        double sum = 0;
        for (JsonObject p : payments) sum += Store.num(p, "amount", 0);
        return Store.money(sum);
    }

    /**
     * The title fields every application and saved title must carry: a title; for a company (titletype 0) a taxpayer
     * id, the bank and the account; a phone number (a mobile number for an application) and an address.
     */
    static void checkTitle(Call c, boolean application) {
        int type = c.num("titletype", -1);
        if (type != 0 && type != 1) throw new Fail(199, "titletype is 0 (company) or 1 (person)");
        if (blank(c.str("title"))) throw new Fail(199, type == 0 ? "请输入公司名称" : "请输入姓名");
        if (type == 0) {
            String taxid = c.str("taxid", "").trim().toUpperCase();
            if (taxid.isEmpty()) throw new Fail(199, "请输入纳税人识别号");
            if (!TAXID.matcher(taxid).matches()) throw new Fail(199, "纳税人识别号格式不正确");
        }
        String phone = c.str("phonenum", "").trim();
        if (phone.isEmpty()) throw new Fail(199, "请输入电话号码");
        if (application && !MOBILE.matcher(phone).matches()) throw new Fail(199, "请输入正确的手机号码");
        if (blank(c.str("address"))) throw new Fail(199, "请输入地址");
        if (type == 0 && blank(c.str("bank"))) throw new Fail(199, "请输入开户银行");
        if (type == 0 && blank(c.str("acount"))) throw new Fail(199, "请输入银行账号");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * CommitInvoiceReq{titletype, title, taxid, phonenum, address, note, email, bank, acount, content, userid, amount,
     * idlist}: every id must be one of the user's orders still to invoice, and amount their sum. The orders leave the
     * list; the application starts as submitted (status 1).
     */
    private Object apply(Call c) {
        String user = c.user();
        checkTitle(c, true);
        String email = c.str("email", "").trim();
        if (email.isEmpty()) throw new Fail(199, "请输入接收发票的电子邮箱");
        if (!EMAIL.matcher(email).matches()) throw new Fail(199, "请输入正确的邮箱地址");
        JsonElement list = c.raw("idlist");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(199, "请选择要开票的订单");
        List<JsonObject> open = invoiceable(c.store, user);
        List<JsonObject> chosen = new ArrayList<>();
        JsonArray ids = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            long id = e.getAsLong();
            JsonObject p = null;
            for (JsonObject o : open) if ((long) Store.num(o, "id", 0) == id) p = o;
            if (p == null) throw new Fail(0, "订单不存在或已开票: " + id);
            if (chosen.contains(p)) continue;
            chosen.add(p);
            ids.add(id);
        }
        double amount = amountOf(chosen);
        Double sent = c.dbl("amount");
        if (sent == null || Math.abs(sent - amount) > 0.005) throw new Fail(199, "开票金额与所选订单金额不符");
        JsonObject a = new JsonObject();
        a.addProperty("id", c.store.nextId("invoiceApplications", "id"));
        a.addProperty("userid", user);
        int type = c.num("titletype", 0);
        a.addProperty("titletype", type);
        a.addProperty("title", c.str("title", "").trim());
        a.addProperty("taxid", type == 0 ? c.str("taxid", "").trim().toUpperCase() : "");
        a.addProperty("phonenum", c.str("phonenum", "").trim());
        a.addProperty("address", c.str("address", "").trim());
        a.addProperty("note", c.str("note", ""));
        a.addProperty("email", email);
        a.addProperty("bank", type == 0 ? c.str("bank", "").trim() : c.str("bank", ""));
        a.addProperty("acount", type == 0 ? c.str("acount", "").trim() : c.str("acount", ""));
        a.addProperty("content", c.str("content", "车辆停放服务"));
        a.addProperty("amount", amount);
        a.addProperty("status", 1);
        a.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        a.add("idlist", ids);
        c.store.insert("invoiceApplications", a);
        return "提交成功";
    }

    /** InvoiceRecordBean JSON: the application less userid and idlist, amount as text, ordernum = its order count. */
    static JsonObject recordBean(JsonObject a) {
        JsonObject b = a.deepCopy();
        b.remove("userid");
        b.remove("idlist");
        b.addProperty("amount", Model.yuan(Store.num(a, "amount", 0)));
        b.addProperty("ordernum", ids(a).size());
        return b;
    }

    /** InvoiceRecordReq{userid, page, limit}: the user's applications, newest first. Paged. */
    private Object applications(Call c) {
        String user = c.user();
        List<JsonObject> rows = c.store.where("invoiceApplications", "userid", user);
        rows.sort(Comparator.comparing((JsonObject a) -> Model.str(a, "createtime"))
                .thenComparing(a -> Store.num(a, "id", 0)).reversed());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject a : rows) beans.add(recordBean(a));
        return Store.page(beans, c.num("page", 1), c.num("limit", 10));
    }

    private static JsonObject myApplication(Call c, String user) {
        String id = c.need("id");
        JsonObject a = c.store.find("invoiceApplications", "id", id);
        if (a == null || !user.equals(Model.str(a, "userid"))) throw new Fail(199, "开票记录不存在");
        return a;
    }

    /** DeleteByIdReq{id, userid}: the orders of one application, as one page. */
    private Object applicationOrders(Call c) {
        String user = c.user();
        JsonObject a = myApplication(c, user);
        List<JsonObject> beans = new ArrayList<>();
        for (long id : ids(a)) {
            JsonObject p = c.store.find("payments", "id", Long.toString(id));
            if (p != null) beans.add(orderBean(c.store, p));
        }
        return Store.page(beans, 1, Math.max(1, beans.size()));
    }

    /**
     * DeleteByIdReq{id, userid}: withdraws an application that is not issued yet; its orders can be invoiced again.
     * An issued invoice (status 3) stays.
     */
    private Object removeApplication(Call c) {
        String user = c.user();
        JsonObject a = myApplication(c, user);
        if (Store.num(a, "status", 1) == 3) throw new Fail(0, "发票已开具，不能删除");
        c.store.delete("invoiceApplications", r -> r == a);
        return "删除成功";
    }

    // ---- titles ----

    /** InvoiceRecordReq{userid, page, limit}: the user's saved titles as a plain list (the page asked for). */
    private Object titles(Call c) {
        String user = c.user();
        List<JsonObject> rows = c.store.where("invoiceTitles", "userid", user);
        rows.sort(Comparator.comparing((JsonObject t) -> Store.num(t, "id", 0)));
        int page = Math.max(1, c.num("page", 1)), limit = Math.max(1, c.num("limit", 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            JsonObject t = rows.get(i).deepCopy();
            t.remove("userid");
            out.add(t);
        }
        return out;
    }

    private static void fill(JsonObject t, Call c) {
        int type = c.num("titletype", 0);
        t.addProperty("titletype", type);
        t.addProperty("title", c.str("title", "").trim());
        t.addProperty("taxid", c.str("taxid", "").trim().toUpperCase());
        t.addProperty("phonenum", c.str("phonenum", "").trim());
        t.addProperty("address", c.str("address", "").trim());
        t.addProperty("note", c.str("note", ""));
        t.addProperty("email", c.str("email", ""));
        t.addProperty("bank", c.str("bank", "").trim());
        t.addProperty("acount", c.str("acount", "").trim());
    }

    /** A title of the user with the same name and taxpayer id, other than except. */
    private static boolean duplicate(Call c, String user, JsonObject except) {
        String title = c.str("title", "").trim(), taxid = c.str("taxid", "").trim().toUpperCase();
        for (JsonObject t : c.store.where("invoiceTitles", "userid", user))
            if (t != except && title.equals(Model.str(t, "title")) && taxid.equals(Model.str(t, "taxid"))) return true;
        return false;
    }

    /** AddInvoiceReq{titletype, title, taxid, phonenum, address, note, email, bank, acount, userid, id}: a new title. */
    private Object addTitle(Call c) {
        String user = c.user();
        checkTitle(c, false);
        if (duplicate(c, user, null)) throw new Fail(0, "发票抬头已存在");
        JsonObject t = new JsonObject();
        t.addProperty("id", c.store.nextId("invoiceTitles", "id"));
        t.addProperty("userid", user);
        fill(t, c);
        c.store.insert("invoiceTitles", t);
        return "添加成功";
    }

    /** AddInvoiceReq with the id of one of the user's titles: rewrites it. */
    private Object updateTitle(Call c) {
        String user = c.user();
        JsonObject t = c.store.find("invoiceTitles", "id", c.need("id"));
        if (t == null || !user.equals(Model.str(t, "userid"))) throw new Fail(199, "发票抬头不存在");
        checkTitle(c, false);
        if (duplicate(c, user, t)) throw new Fail(0, "发票抬头已存在");
        fill(t, c);
        return "修改成功";
    }

    /** DelInvoiceReq{userid, invoicetitleid}: removes one of the user's titles. */
    private Object removeTitle(Call c) {
        String user = c.user();
        JsonObject t = c.store.find("invoiceTitles", "id", c.need("invoicetitleid"));
        if (t == null || !user.equals(Model.str(t, "userid"))) throw new Fail(199, "发票抬头不存在");
        c.store.delete("invoiceTitles", r -> r == t);
        return "删除成功";
    }
}
