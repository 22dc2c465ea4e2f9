// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonObject;

/**
 * Calls of the space-booking part (shimin SpaceUrl / SpaceApi). Own table: spaceBookings
 * ({id, userid, parkid, parkname, address, carport, arrdate, depdate, parktimestr, lat, lng, price, carNo, serialno,
 * paystatus, orderstatus, paytype, bookingtype, channelid, devicetype, businesstype, mchid}), the app's
 * ParkingSpaceOrderBean. A booking lasts at least {@link #MIN_MINUTES} minutes, may not start in the past, and a
 * park's space (carport) cannot be booked twice for overlapping times.
 */
public class ShiminEndpoints implements Endpoints {
    public static final int MIN_MINUTES = 30;
    /** Grace for an arrival picked "now" on the phone a little before the request arrives. */
    private static final long PAST_GRACE = 5 * 60_000L;

    @Override
    public void register(Routes r) {
        r.post("/app/mobile/member/preBooking", this::preBooking);
        r.post("/app/mobile/member/preBookingDetails", c -> {
            String user = c.user();
            JsonObject b = c.store.find("spaceBookings", "id", c.need("id"));
            if (b == null || !user.equals(Model.str(b, "userid"))) throw new Fail(199, "订单不存在");
            return b;
        });
    }

    /** ParkingSpaceReq{plate_number, carport, arrdate, depdate, price, ckid, userid}; dates "yyyy-MM-dd HH:mm:ss". */
    private Object preBooking(Call c) {
        String user = c.user();
        String named = c.str("userid");
        if (named != null && !named.isEmpty() && !named.equals(user)) throw new Fail(0, "不能为其他用户预订");
        JsonObject park = Model.needPark(c.store, c.need("ckid"));
        String carNo = Model.plate(c.need("plate_number"));
        if (!ParkManagerEndpoints.validPlate(carNo)) throw new Fail(199, "请输入正确的车牌号");
        String carport = c.need("carport").trim();
        if (carport.isEmpty()) throw new Fail(199, "车位号不能为空");
        long arr = Store.time(c.need("arrdate")), dep = Store.time(c.need("depdate"));
        if (arr < 0 || dep < 0) throw new Fail(199, "时间格式不正确");
        if (dep - arr < MIN_MINUTES * 60_000L) throw new Fail(199, "预订时长不能少于" + MIN_MINUTES + "分钟");
        if (arr < System.currentTimeMillis() - PAST_GRACE) throw new Fail(199, "到达时间不能早于当前时间");
        double price;
        try {
            price = Double.parseDouble(c.need("price"));
        } catch (NumberFormatException e) {
            throw new Fail(199, "价格不正确");
        }
        if (price <= 0) throw new Fail(199, "价格不正确");
        String parkid = Model.str(park, "parkid");
        for (JsonObject b : c.store.where("spaceBookings", "parkid", parkid)) {
            if (!carport.equals(Model.str(b, "carport")) || "2".equals(Model.str(b, "orderstatus"))) continue;
            if (arr < Store.time(Model.str(b, "depdate")) && Store.time(Model.str(b, "arrdate")) < dep)
                throw new Fail(0, "该车位在所选时段已被预订");
        }
        long id = c.store.nextId("spaceBookings", "id");
        long minutes = (dep - arr) / 60_000L;
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("userid", user);
        b.addProperty("parkid", parkid);
        b.addProperty("parkname", Model.str(park, "parkname"));
        b.addProperty("address", Model.str(park, "address"));
        b.addProperty("carport", carport);
        b.addProperty("arrdate", Store.fmt(arr));
        b.addProperty("depdate", Store.fmt(dep));
        b.addProperty("parktimestr", (minutes / 60 > 0 ? minutes / 60 + "小时" : "") + (minutes % 60 > 0 ? minutes % 60 + "分钟" : ""));
        b.addProperty("lat", Model.str(park, "lat"));
        b.addProperty("lng", Model.str(park, "lng"));
        double money = Store.money(price);
        b.addProperty("price", money == Math.rint(money) ? String.valueOf((long) money) : String.valueOf(money));
        b.addProperty("carNo", carNo);
        b.addProperty("serialno", "YY" + Store.fmt(System.currentTimeMillis()).replaceAll("\\D", "") + id);
        b.addProperty("paystatus", "0");
        b.addProperty("orderstatus", "1");
        b.addProperty("paytype", "");
        b.addProperty("bookingtype", 1);
        b.addProperty("channelid", "");
        b.addProperty("devicetype", "1");
        b.addProperty("businesstype", "1");
        b.addProperty("mchid", Model.str(park, "mchid"));
        return c.store.insert("spaceBookings", b);
    }
}
