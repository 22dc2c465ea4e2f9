// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The older app's shared parking spaces (com.renmevik.tingche.bocking): signed forms naming the member by "hyid",
 * like OldEndpoints. Tables:
 * <ul>
 * <li>shareSpaces: a member's registered spaces in the app's MyParking shape (state "0" under review, "1" approved,
 * "-1" returned; tczt "" not published, "0" published, "1" booked; shareid = its current publication).</li>
 * <li>shareInfos: publications {shareid, spaceid, hyid, ckid, cname, parkingNumber, site, price (a hour), note,
 * startTime, endTime, issueTime, status "0" open / "1" withdrawn}.</li>
 * <li>spaceReservations: bookings of a published space {id, hyid, shareid, ckid, cname, parkingNumber, plate_number,
 * arrdate, depdate, price, totalprice, payStatus, yylx "0", status "0" booked / "2" cancelled, createtime,
 * canceltime}; guarantees: {id, hyid, ckid, cname, amount, createtime} paid from the wallet (users.money).</li>
 * </ul>
 * queryShareUseInfo lists the bookings (not cancelled) of the member's publications, newest first, in queryShareDetails'
 * row shape with the booking's own total as revenue: acczt "0" those not ended yet, "1" those ended; page pageNo
 * (from 1) of pageSize rows (10 unless given).
 * The space form's yards (queryYardByArea) and images (/mobile/user/uploadImgs) are the report and invoice parts'.
 * <p>
 * Booking rules (insertbooking, "data"): "1" when the member already holds 3 current bookings or cancelled 3 today;
 * "-1" when the space is not published, the times are not start &lt; end inside the publication, or they overlap
 * another booking of it; else "0" and the space is booked (tczt "1"). The total is the hourly price times the
 * started hours.
 */
public class BockingEndpoints implements Endpoints {
    @Override
    public void register(Routes r) {
        form(r, "/mobile/bind/queryShareData", c -> {
            String hyid = member(c);
            JsonArray out = new JsonArray();
            List<JsonObject> mine = c.store.where("shareSpaces", "hyid", hyid);
            for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i));
            return out;
        });
        form(r, "/mobile/ratecod/parkingSharePutIn", c -> {
            String hyid = member(c);
            String ckid = c.need("ckid"), number = c.need("parkingNumber");
            if (Model.park(c.store, ckid) == null) throw new Fail(199, "unknown yard");
            for (JsonObject s : c.store.where("shareSpaces", "ckid", ckid))
                if (number.equals(Model.str(s, "parkingNumber")) && !"-1".equals(Model.str(s, "state"))) return -1;
            long id = c.store.nextId("shareSpaces", "id");
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("hyid", hyid);
            s.addProperty("name", c.need("name"));
            s.addProperty("ceilphone", c.need("phonenum"));
            s.addProperty("ckid", ckid);
            s.addProperty("villagename", c.need("villagename"));
            s.addProperty("parkingNumber", number);
            s.addProperty("city", c.str("city", ""));
            s.addProperty("area", c.str("area", ""));
            s.addProperty("street", c.need("street"));
            s.addProperty("note", c.str("note", ""));
            s.addProperty("img", c.need("img"));
            s.addProperty("ckimg", c.need("ckimg"));
            s.addProperty("state", "0");
            s.addProperty("status", "0");
            s.addProperty("tczt", "");
            s.addProperty("shareid", "");
            s.addProperty("parkinglockid", "");
            s.addProperty("accid", "");
            s.addProperty("time", Store.fmt(System.currentTimeMillis()));
            c.store.insert("shareSpaces", s);
            return id;
        });
        form(r, "/mobile/ratecod/queryShareDetails", c -> {
            String hyid = member(c);
            JsonObject share = c.store.find("shareInfos", "shareid", c.need("shareid"));
            if (share == null || !hyid.equals(Model.str(share, "hyid"))) throw new Fail(199, "unknown share");
            JsonObject space = c.store.find("shareSpaces", "id", Model.str(share, "spaceid"));
            JsonObject d = new JsonObject();
            d.addProperty("shareid", Model.str(share, "shareid"));
            d.addProperty("cname", Model.str(share, "cname"));
            d.addProperty("parkingNumber", Model.str(share, "parkingNumber"));
            d.addProperty("img", space == null ? "" : Model.str(space, "img"));
            d.addProperty("price", Model.str(share, "price"));
            d.addProperty("shareStartTime", Model.str(share, "startTime"));
            d.addProperty("shareEndTime", Model.str(share, "endTime"));
            d.addProperty("issueTime", Model.str(share, "issueTime"));
            JsonObject booking = current(c.store, Model.str(share, "shareid"));
            double revenue = 0;
            for (JsonObject b : c.store.where("spaceReservations", "shareid", Model.str(share, "shareid")))
                if ("0".equals(Model.str(b, "status"))) revenue += Store.num(b, "totalprice", 0);
            d.addProperty("revenue", Model.yuan(revenue));
            if (booking != null) {
                JsonObject tenant = Model.user(c.store, Model.str(booking, "hyid"));
                d.addProperty("username", tenant == null ? "" : Model.str(tenant, "nickname"));
                d.addProperty("phonenum", tenant == null ? "" : Model.str(tenant, "phoneNumber"));
                d.addProperty("plateNumber", Model.str(booking, "plate_number"));
                d.addProperty("useStartTime", Model.str(booking, "arrdate"));
                d.addProperty("useEndTime", Model.str(booking, "depdate"));
                d.addProperty("tcsc", hours(Model.str(booking, "arrdate"), Model.str(booking, "depdate")));
            }
            return d;
        });
        // The order centre posts this one unsigned too.
        r.post("/mobile/ratecod/queryShareUseInfo", c -> {
            String hyid = member(c);
            boolean closed = "1".equals(c.need("acczt"));
            long now = System.currentTimeMillis();
            int size = c.num("pageSize", 10), skip = (Math.max(1, c.num("pageNo", 1)) - 1) * size;
            JsonArray out = new JsonArray();
            List<JsonObject> bookings = c.store.table("spaceReservations");
            for (int i = bookings.size() - 1; i >= 0; i--) {
                JsonObject b = bookings.get(i);
                JsonObject share = c.store.find("shareInfos", "shareid", Model.str(b, "shareid"));
                if (share == null || !hyid.equals(Model.str(share, "hyid")) || !"0".equals(Model.str(b, "status"))) continue;
                boolean ended = time(Model.str(b, "depdate")) <= now;
                if (ended != closed || skip-- > 0 || out.size() == size) continue;
                JsonObject space = c.store.find("shareSpaces", "id", Model.str(share, "spaceid"));
                JsonObject tenant = Model.user(c.store, Model.str(b, "hyid"));
                JsonObject d = new JsonObject();
                d.addProperty("shareid", Model.str(share, "shareid"));
                d.addProperty("cname", Model.str(b, "cname"));
                d.addProperty("parkingNumber", Model.str(b, "parkingNumber"));
                d.addProperty("img", space == null ? "" : Model.str(space, "img"));
                d.addProperty("price", Model.str(share, "price"));
                d.addProperty("shareStartTime", Model.str(share, "startTime"));
                d.addProperty("shareEndTime", Model.str(share, "endTime"));
                d.addProperty("issueTime", Model.str(share, "issueTime"));
                d.addProperty("username", tenant == null ? "" : Model.str(tenant, "nickname"));
                d.addProperty("phonenum", tenant == null ? "" : Model.str(tenant, "phoneNumber"));
                d.addProperty("plateNumber", Model.str(b, "plate_number"));
                d.addProperty("useStartTime", Model.str(b, "arrdate"));
                d.addProperty("useEndTime", Model.str(b, "depdate"));
                d.addProperty("tcsc", hours(Model.str(b, "arrdate"), Model.str(b, "depdate")));
                d.addProperty("revenue", Model.str(b, "totalprice"));
                out.add(d);
            }
            return out;
        });
        form(r, "/mobile/ratecod/cancelShare", c -> {
            String hyid = member(c);
            JsonObject share = c.store.find("shareInfos", "shareid", c.need("shareid"));
            if (share == null || !hyid.equals(Model.str(share, "hyid")) || !"0".equals(Model.str(share, "status")))
                throw new Fail(199, "unknown share");
            if (current(c.store, Model.str(share, "shareid")) != null) throw new Fail(0, "车位已被预定，不能取消发布");
            share.addProperty("status", "1");
            JsonObject space = c.store.find("shareSpaces", "id", Model.str(share, "spaceid"));
            if (space != null) {
                space.addProperty("tczt", "");
                space.addProperty("shareid", "");
            }
            return "ok";
        });
        form(r, "/mobile/bind/deleteShareData", c -> {
            String hyid = member(c);
            JsonObject space = c.store.find("shareSpaces", "id", c.need("id"));
            if (space == null || !hyid.equals(Model.str(space, "hyid"))) throw new Fail(199, "unknown space");
            if ("1".equals(Model.str(space, "tczt"))) throw new Fail(0, "车位已被预定，不能删除");
            c.store.delete("shareSpaces", row -> row == space);
            return "ok";
        });
        // The app posts this one unsigned.
        r.post("/mobile/ratecod/addShareInFormations", c -> {
            String hyid = member(c);
            String ckid = c.need("ckid"), number = c.need("parkingNumber");
            JsonObject space = null;
            for (JsonObject s : c.store.where("shareSpaces", "hyid", hyid))
                if (ckid.equals(Model.str(s, "ckid")) && number.equals(Model.str(s, "parkingNumber"))) space = s;
            if (space == null) throw new Fail(199, "unknown space");
            if (!"1".equals(Model.str(space, "state")) || "1".equals(Model.str(space, "tczt"))) return 0;
            long start = time(c.need("startTime")), end = time(c.need("endTime"));
            Double price = c.dbl("price");
            if (start < 0 || end <= start || price == null || price <= 0) return 0;
            JsonObject old = c.store.find("shareInfos", "shareid", Model.str(space, "shareid"));
            if (old != null) old.addProperty("status", "1");
            long shareid = c.store.nextId("shareInfos", "shareid");
            JsonObject s = new JsonObject();
            s.addProperty("shareid", shareid);
            s.addProperty("spaceid", Model.str(space, "id"));
            s.addProperty("hyid", hyid);
            s.addProperty("ckid", ckid);
            s.addProperty("cname", c.str("cname", Model.str(space, "villagename")));
            s.addProperty("parkingNumber", number);
            s.addProperty("site", c.str("site", ""));
            s.addProperty("price", c.need("price"));
            s.addProperty("note", c.str("note", ""));
            s.addProperty("startTime", Store.fmt(start));
            s.addProperty("endTime", Store.fmt(end));
            s.addProperty("issueTime", Store.fmt(System.currentTimeMillis()));
            s.addProperty("status", "0");
            c.store.insert("shareInfos", s);
            space.addProperty("tczt", "0");
            space.addProperty("shareid", String.valueOf(shareid));
            return shareid;
        });
        form(r, "/mobile/member/insertbooking", c -> {
            String hyid = member(c);
            String ckid = c.need("ckid"), number = c.need("parkingNumber"), plate = c.need("plate_number");
            long now = System.currentTimeMillis(), today = dayStart(now);
            int current = 0, cancelled = 0;
            for (JsonObject b : c.store.where("spaceReservations", "hyid", hyid)) {
                if ("0".equals(Model.str(b, "status")) && time(Model.str(b, "depdate")) > now) current++;
                if ("2".equals(Model.str(b, "status")) && time(Model.str(b, "canceltime")) >= today) cancelled++;
            }
            if (current >= 3 || cancelled >= 3) return "1";
            JsonObject share = null;
            for (JsonObject s : c.store.where("shareInfos", "ckid", ckid))
                if (number.equals(Model.str(s, "parkingNumber")) && "0".equals(Model.str(s, "status"))) share = s;
            long start = time(c.need("arrdate")), end = time(c.need("depdate"));
            if (share == null || start < 0 || end <= start
                    || start < time(Model.str(share, "startTime")) || end > time(Model.str(share, "endTime"))) return "-1";
            String shareid = Model.str(share, "shareid");
            for (JsonObject b : c.store.where("spaceReservations", "shareid", shareid))
                if ("0".equals(Model.str(b, "status")) && start < time(Model.str(b, "depdate")) && time(Model.str(b, "arrdate")) < end)
                    return "-1";
            double unit = Store.num(share, "price", 0);
            JsonObject b = new JsonObject();
            b.addProperty("id", c.store.nextId("spaceReservations", "id"));
            b.addProperty("hyid", hyid);
            b.addProperty("shareid", shareid);
            b.addProperty("ckid", ckid);
            b.addProperty("cname", c.str("cname", Model.str(share, "cname")));
            b.addProperty("parkingNumber", number);
            b.addProperty("plate_number", plate);
            b.addProperty("arrdate", Store.fmt(start));
            b.addProperty("depdate", Store.fmt(end));
            b.addProperty("price", Model.yuan(unit));
            b.addProperty("totalprice", Model.yuan(Store.money(unit * hours(start, end))));
            b.addProperty("payStatus", c.str("payStatus", "2"));
            b.addProperty("yylx", "0");
            b.addProperty("status", "0");
            b.addProperty("createtime", Store.fmt(now));
            c.store.insert("spaceReservations", b);
            JsonObject space = c.store.find("shareSpaces", "id", Model.str(share, "spaceid"));
            if (space != null) space.addProperty("tczt", "1");
            return "0";
        });
        form(r, "/mobile/member/guaranteeBooking", c -> {
            JsonObject u = Model.user(c.store, member(c));
            Double amount = c.dbl("price");
            if (amount == null || amount < 0) throw new Fail(199, "price is a number");
            if (Model.park(c.store, c.need("ckid")) == null) throw new Fail(199, "unknown park");
            double money = Store.num(u, "money", 0);
            if (money < amount) throw new Fail(0, "余额不足");
            u.addProperty("money", Store.money(money - amount));
            JsonObject g = new JsonObject();
            g.addProperty("id", c.store.nextId("guarantees", "id"));
            g.addProperty("hyid", Model.str(u, "id"));
            g.addProperty("ckid", c.need("ckid"));
            g.addProperty("cname", c.str("cname", ""));
            g.addProperty("amount", Model.yuan(amount));
            g.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
            c.store.insert("guarantees", g);
            return 0;
        });
    }

    /** The booking of a publication that has not ended yet, or null. */
    private static JsonObject current(Store store, String shareid) {
        long now = System.currentTimeMillis();
        for (JsonObject b : store.where("spaceReservations", "shareid", shareid))
            if ("0".equals(Model.str(b, "status")) && time(Model.str(b, "depdate")) > now) return b;
        return null;
    }

    /** "yyyy-MM-dd HH:mm:ss" or the app's "yyyy-MM-dd HH:mm"; -1 when neither. */
    static long time(String s) {
        if (s == null) return -1;
        long t = Store.time(s);
        if (t >= 0) return t;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Started hours between two times. */
    static long hours(long start, long end) {
        return (end - start + 3600000L - 1) / 3600000L;
    }

    private static String hours(String start, String end) {
        return String.valueOf(hours(time(start), time(end)));
    }

    private static long dayStart(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** The member's users id named by "hyid"; Fail(99) when unknown (signed out). */
    private static String member(Call c) {
        return Model.str(OldEndpoints.member(c), "id");
    }
}
