// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Calls of the park.manager part (ParkManagerConstrantUrl / ParkManagerApi): cars, fees and arrears, parking records,
 * reports, evaluations and complaints. Own tables: reports, evaluations, complaints, hiddenRecords; reads payments.
 */
public class ParkManagerEndpoints implements Endpoints {
    /** Mainland plate: province, letter, then 5 (fuel) or 6 (new energy) letters/digits without I and O. */
    public static final Pattern PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]");

    @Override
    public void register(Routes r) {
        r.post("/app/getUserCarList", this::userCars);
        r.post("/app/getParkingFeeAndNoPayList", this::feeAndNoPay);
        r.post("/app/bindCar", this::bindCar);
        r.post("/app/bindLicense", this::bindLicense);
        r.post("/app/unbindCar", this::unbindCar);
        r.post("/app/getNoPayListByCarNo", this::noPayList);
        r.post("/app/report", this::report);
        r.post("/app/cancelReport", this::cancelReport);
        r.post("/app/getReportListByUser", this::reports);
        r.post("/app/parkingEvaluation", this::evaluate);
        r.post("/app/getMyEvaluationListByPage", this::evaluations);
        r.post("/app/delEvaluation", this::delEvaluation);
        r.post("/app/getParkInfoByMchId", this::complaintParks);
        r.post("/app/getMyParkingRecordListByPage", this::records);
        r.post("/app/delMyParkingRecord", this::delRecord);
        r.post("/app/getMyParkingRecordDetail", this::recordDetail);
        r.post("/app/getUserComplaintList", this::complaints);
        r.post("/app/getUserComplaintInfoById", this::complaint);
        r.post("/app/addUserComplaint", this::addComplaint);
    }

    public static boolean validPlate(String carno) {
        return carno != null && PLATE.matcher(carno).matches();
    }

    /**
     * UserReq{userid}: the token user's bound cars as BindCarBean (also read as CarBean: userid, carno, fee). "fee"
     * holds {parkingFeeInfo: VehicleOrderBean} while the car is parked now, else null.
     */
    private Object userCars(Call c) {
        String user = c.user();
        JsonArray out = new JsonArray();
        for (JsonObject car : c.store.where("cars", "userid", user)) {
            JsonObject b = car.deepCopy();
            b.addProperty("id", (long) Store.num(car, "id", 0));
            if (!b.has("vipCarList")) b.add("vipCarList", new JsonArray());
            JsonObject order = Model.activeOrder(c.store, Model.str(car, "carno"));
            JsonElement fee = JsonNull.INSTANCE;
            if (order != null) {
                JsonObject f = new JsonObject();
                f.add("parkingFeeInfo", Model.orderInfo(c.store, order, user));
                fee = f;
            }
            b.add("fee", fee);
            out.add(b);
        }
        return out;
    }

    /**
     * VehicleDetailReq{carno, serialno}: VehicleOrderEntity{parkingFeeInfo (the serialno's order, else the car's
     * current stay, else null), carno, noPayInfo: ArrearsEntity}. No login needed; carflag is for the token user if any.
     */
    private Object feeAndNoPay(Call c) {
        String carno = Model.plate(c.need("carno"));
        String serialno = c.str("serialno", "");
        String viewer = c.userOrNull();
        JsonObject order;
        if (!serialno.isEmpty()) {
            order = c.store.find("orders", "serialno", serialno);
            if (order == null || !Model.str(order, "carno").equalsIgnoreCase(carno)) throw new Fail(199, "order not found: " + serialno);
        } else order = Model.activeOrder(c.store, carno);
        List<JsonObject> owed = Model.arrears(c.store, carno);
        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonObject o : owed) {
            JsonObject a = Model.arrearsInfo(c.store, o);
            sum += a.get("nonpay").getAsDouble();
            list.add(a);
        }
        JsonObject noPay = new JsonObject();
        noPay.add("unPaymentDtoOutList", list);
        noPay.addProperty("nonpaysum", Store.money(sum));
        noPay.addProperty("nonpaynum", owed.size());
        noPay.addProperty("carno", carno);
        noPay.addProperty("carflag", Model.carflag(c.store, carno, viewer));
        JsonObject e = new JsonObject();
        e.add("parkingFeeInfo", order == null ? JsonNull.INSTANCE : Model.orderInfo(c.store, order, viewer));
        e.addProperty("carno", carno);
        e.add("noPayInfo", noPay);
        return e;
    }

    // ---- cars ----

    /** The token user's car row for carno, or null. */
    private static JsonObject myCar(Call c, String user, String carno) {
        for (JsonObject car : c.store.where("cars", "userid", user))
            if (Model.str(car, "carno").equalsIgnoreCase(carno)) return car;
        return null;
    }

    /** BindCarReq{userid, carno, license}: binds a valid plate not bound yet; with licence images it goes to checking (1). */
    private Object bindCar(Call c) {
        String user = c.user();
        String carno = Model.plate(c.need("carno"));
        if (!validPlate(carno)) throw new Fail(199, "车牌号格式不正确");
        if (myCar(c, user, carno) != null) throw new Fail(0, "该车辆已绑定");
        if (!c.store.filter("cars", car -> Model.str(car, "carno").equalsIgnoreCase(carno)).isEmpty())
            throw new Fail(0, "该车辆已被其他用户绑定");
        String license = c.str("license", "");
        JsonObject car = new JsonObject();
        car.addProperty("id", c.store.nextId("cars", "id"));
        car.addProperty("userid", user);
        car.addProperty("carno", carno);
        car.addProperty("lisence", license);
        car.addProperty("status", license.isEmpty() ? 0 : 1);
        car.addProperty("monthlypackagestatus", 0);
        car.add("starttime", JsonNull.INSTANCE);
        car.add("endtime", JsonNull.INSTANCE);
        car.addProperty("over", false);
        c.store.insert("cars", car);
        return "绑定成功";
    }

    /** BindCarReq: attaches the licence images to a bound car that is not verified; it goes to checking (1). */
    private Object bindLicense(Call c) {
        String user = c.user();
        JsonObject car = myCar(c, user, Model.plate(c.need("carno")));
        if (car == null) throw new Fail(199, "车辆未绑定");
        String license = c.need("license");
        int status = (int) Store.num(car, "status", 0);
        if (status == 3) throw new Fail(0, "车辆已认证");
        if (status == 1) throw new Fail(0, "车辆认证审核中");
        car.addProperty("lisence", license);
        car.addProperty("status", 1);
        return "提交成功";
    }

    /** BindCarReq: unbinds the token user's car. */
    private Object unbindCar(Call c) {
        String user = c.user();
        String carno = Model.plate(c.need("carno"));
        if (c.store.delete("cars", car -> user.equals(Model.str(car, "userid")) && Model.str(car, "carno").equalsIgnoreCase(carno)) == 0)
            throw new Fail(199, "车辆未绑定");
        return "解绑成功";
    }

    /**
     * VehicleDetailReq{carno, serialno}: ArrearsListBean{unPaymentDtoOutList: VehicleOrderBean[], carflag, carno,
     * nonpaynum, nonpaysum (text)}; a serialno keeps only that order. No login needed.
     */
    private Object noPayList(Call c) {
        String carno = Model.plate(c.need("carno"));
        String serialno = c.str("serialno", "");
        String viewer = c.userOrNull();
        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonObject o : Model.arrears(c.store, carno)) {
            if (!serialno.isEmpty() && !serialno.equals(Model.str(o, "serialno"))) continue;
            JsonObject v = Model.orderInfo(c.store, o, viewer);
            sum += v.get("unpaidfee").getAsDouble();
            list.add(v);
        }
        JsonObject a = new JsonObject();
        a.add("unPaymentDtoOutList", list);
        a.addProperty("carflag", Model.carflag(c.store, carno, viewer));
        a.addProperty("carno", carno);
        a.addProperty("nonpaynum", String.valueOf(list.size()));
        a.addProperty("nonpaysum", Model.yuan(Store.money(sum)));
        return a;
    }

    // ---- parking records ----

    /** Orders of the user's bound cars, newest first, less the ones the user deleted. */
    private static List<JsonObject> myOrders(Call c, String user) {
        List<String> plates = new ArrayList<>();
        for (JsonObject car : c.store.where("cars", "userid", user)) plates.add(Model.str(car, "carno").toUpperCase());
        List<JsonObject> l = c.store.filter("orders", o -> plates.contains(Model.str(o, "carno").toUpperCase())
                && c.store.filter("hiddenRecords", h -> user.equals(Model.str(h, "userid")) && Model.str(h, "serialno").equals(Model.str(o, "serialno"))).isEmpty());
        l.sort(Comparator.comparing((JsonObject o) -> Model.str(o, "intime")).reversed());
        return l;
    }

    private static JsonObject myOrder(Call c, String user, String serialno) {
        for (JsonObject o : myOrders(c, user)) if (serialno.equals(Model.str(o, "serialno"))) return o;
        throw new Fail(199, "order not found: " + serialno);
    }

    /** Record status as the app reads it: 0 left unpaid (arrears), 1 parked now, 2 paid. */
    public static int recordStatus(JsonObject order) {
        int s = (int) Store.num(order, "status", 0);
        return s == 0 ? 1 : s == 1 ? 0 : 2;
    }

    private static boolean evaluated(Store s, String serialno) {
        return s.find("evaluations", "serialno", serialno) != null;
    }

    /** FinishOrderReq{flag 0 open (parked or unpaid) / 1 finished (paid), page, limit}: page of ParkingOrderBean. */
    private Object records(Call c) {
        String user = c.user();
        int flag = c.num("flag", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : myOrders(c, user)) {
            boolean paid = Store.num(o, "status", 0) == 2;
            if (paid != (flag == 1)) continue;
            JsonObject park = Model.park(c.store, Model.str(o, "parkid"));
            if (park == null) park = new JsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("parkid", Model.str(o, "parkid"));
            b.addProperty("parkname", Model.str(park, "parkname"));
            b.addProperty("address", Model.str(park, "address"));
            b.addProperty("serialno", Model.str(o, "serialno"));
            b.addProperty("carno", Model.str(o, "carno"));
            b.addProperty("intime", Model.str(o, "intime"));
            b.addProperty("outtime", Model.str(o, "outtime"));
            b.addProperty("status", recordStatus(o));
            b.addProperty("totalfee", Model.yuan(Model.totalFee(c.store, o)));
            b.addProperty("haspay", Model.yuan(Store.num(o, "paidfee", 0)));
            b.addProperty("carflag", Model.carflag(c.store, Model.str(o, "carno"), user));
            b.addProperty("isevaluation", evaluated(c.store, Model.str(o, "serialno")));
            rows.add(b);
        }
        return Store.page(rows, c.num("page", 1), c.num("limit", 10));
    }

    /** ParkOrderReq{serialno}: hides a paid record from the user's lists; open records cannot be deleted. */
    private Object delRecord(Call c) {
        String user = c.user();
        JsonObject o = myOrder(c, user, c.need("serialno"));
        if (Store.num(o, "status", 0) != 2) throw new Fail(0, "订单未完成，不能删除");
        JsonObject h = new JsonObject();
        h.addProperty("userid", user);
        h.addProperty("serialno", Model.str(o, "serialno"));
        c.store.insert("hiddenRecords", h);
        return "删除成功";
    }

    /** ParkOrderReq{serialno}: ParkingRecordDetail with the payments of the order (table payments, by serialno). */
    private Object recordDetail(Call c) {
        String user = c.user();
        JsonObject o = myOrder(c, user, c.need("serialno"));
        JsonObject park = Model.park(c.store, Model.str(o, "parkid"));
        if (park == null) park = new JsonObject();
        String serialno = Model.str(o, "serialno");
        JsonObject d = new JsonObject();
        d.addProperty("parkid", Model.str(o, "parkid"));
        d.addProperty("carflag", Model.carflag(c.store, Model.str(o, "carno"), user));
        d.addProperty("parkname", Model.str(park, "parkname"));
        d.addProperty("address", Model.str(park, "address"));
        d.addProperty("intime", Model.str(o, "intime"));
        d.addProperty("outtime", Model.str(o, "outtime"));
        d.addProperty("totalfee", Model.yuan(Model.totalFee(c.store, o)));
        d.addProperty("discount", Model.yuan(Store.num(o, "discountfee", 0)));
        d.addProperty("parktime", Model.duration(Model.stay(o)));
        d.addProperty("carportcode", Model.str(o, "carport"));
        d.addProperty("carno", Model.str(o, "carno"));
        d.addProperty("isevaluation", evaluated(c.store, serialno));
        d.addProperty("serialno", serialno);
        JsonArray pays = new JsonArray();
        for (JsonObject p : c.store.where("payments", "serialno", serialno)) {
            JsonObject b = new JsonObject();
            b.addProperty("amount", Model.yuan(Store.num(p, "amount", 0)));
            b.addProperty("carno", Model.str(o, "carno"));
            b.addProperty("createtime", Model.str(p, "paytime"));
            b.addProperty("id", Model.str(p, "id"));
            b.addProperty("orderno", Model.str(p, "orderno"));
            b.addProperty("parkid", Model.str(o, "parkid"));
            b.addProperty("paytime", Model.str(p, "paytime"));
            b.addProperty("paytype", (int) Store.num(p, "paytype", 0));
            b.addProperty("importPaytype", Model.str(p, "importPaytype"));
            b.addProperty("serialno", serialno);
            b.addProperty("parkname", Model.str(park, "parkname"));
            pays.add(b);
        }
        d.add("paylist", pays);
        return d;
    }

    // ---- reports (违停举报): status 0 open, 1 handled, 2 cancelled ----

    /** ReportReq{userId, parkCode (plate), imgs, regmsg, plateno (space), source, parkid, parkname, address}. */
    private Object report(Call c) {
        String user = c.user();
        JsonObject park = Model.needPark(c.store, c.need("parkid"));
        String carno = Model.plate(c.need("parkCode"));
        if (!validPlate(carno)) throw new Fail(199, "车牌号格式不正确");
        JsonObject r = new JsonObject();
        r.addProperty("id", c.store.nextId("reports", "id"));
        r.addProperty("userid", user);
        r.addProperty("carno", carno);
        r.addProperty("parkid", Model.str(park, "parkid"));
        r.addProperty("parkname", Model.str(park, "parkname"));
        r.addProperty("address", Model.str(park, "address"));
        r.addProperty("imgs", c.need("imgs"));
        r.addProperty("note", c.need("regmsg"));
        r.addProperty("carportcode", c.str("plateno", ""));
        r.addProperty("reporttype", c.num("source", 1));
        r.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        r.addProperty("status", 0);
        c.store.insert("reports", r);
        return "举报成功";
    }

    /** UnReportReq{reportid}: cancels the user's report while it is open (status 0). */
    private Object cancelReport(Call c) {
        String user = c.user();
        JsonObject r = c.store.find("reports", "id", c.need("reportid"));
        if (r == null || !user.equals(Model.str(r, "userid"))) throw new Fail(199, "举报不存在");
        if (Store.num(r, "status", 0) != 0) throw new Fail(0, "举报已处理或已撤销，不能撤销");
        r.addProperty("status", 2);
        return "撤销成功";
    }

    /** UserListReq{page, limit}: the user's reports not cancelled, newest first, as ParkingReportBean. */
    private Object reports(Call c) {
        String user = c.user();
        List<JsonObject> rows = c.store.filter("reports", r -> user.equals(Model.str(r, "userid")) && Store.num(r, "status", 0) != 2);
        return Store.page(newestFirst(rows), c.num("page", 1), c.num("limit", 10));
    }

    // ---- evaluations ----

    /** ParkEvaluateReq{parkid, parkname, level 1-5, note, pic, serialno}: once per paid order of the user's car. */
    private Object evaluate(Call c) {
        String user = c.user();
        int level = c.num("level", 0);
        if (level < 1 || level > 5) throw new Fail(199, "评价等级为1到5星");
        JsonObject o = myOrder(c, user, c.need("serialno"));
        if (Store.num(o, "status", 0) != 2) throw new Fail(0, "订单未完成，不能评价");
        if (evaluated(c.store, Model.str(o, "serialno"))) throw new Fail(0, "该订单已评价");
        JsonObject park = Model.needPark(c.store, Model.str(o, "parkid"));
        JsonObject e = new JsonObject();
        e.addProperty("id", c.store.nextId("evaluations", "id"));
        e.addProperty("userid", user);
        e.addProperty("parkid", Model.str(park, "parkid"));
        e.addProperty("parkname", Model.str(park, "parkname"));
        e.addProperty("address", Model.str(park, "address"));
        e.addProperty("level", level);
        e.addProperty("note", c.str("note", ""));
        e.addProperty("pic", c.str("pic", ""));
        e.addProperty("serialno", Model.str(o, "serialno"));
        e.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        c.store.insert("evaluations", e);
        return "评价成功";
    }

    /** UserListReq{page, limit}: the user's evaluations, newest first, as ParkingEvaluateBean. */
    private Object evaluations(Call c) {
        String user = c.user();
        return Store.page(newestFirst(c.store.where("evaluations", "userid", user)), c.num("page", 1), c.num("limit", 10));
    }

    /** DeleteByIdReq{id}: deletes the user's evaluation (its order can be evaluated again). */
    private Object delEvaluation(Call c) {
        String user = c.user();
        String id = c.need("id");
        if (c.store.delete("evaluations", e -> id.equals(Model.str(e, "id")) && user.equals(Model.str(e, "userid"))) == 0)
            throw new Fail(199, "评价不存在");
        return "删除成功";
    }

    // ---- complaints: complainttype 1-4, other = 其他; replystatus 0 waiting, 1 replied ----

    /** UserReq (mchid in the body): parks of the merchant open to complaints, as ParkingBean. */
    private Object complaintParks(Call c) {
        c.user();
        String mchid = c.str("mchid", "161");
        JsonArray out = new JsonArray();
        for (JsonObject p : c.store.where("parks", "mchid", mchid)) {
            JsonObject b = new JsonObject();
            b.addProperty("parkid", Model.str(p, "parkid"));
            b.addProperty("parkname", Model.str(p, "parkname"));
            b.addProperty("address", Model.str(p, "address"));
            out.add(b);
        }
        return out;
    }

    /** ComplaintReq{parkid, parkname, complainttype, complaintcontent, img}. */
    private Object addComplaint(Call c) {
        String user = c.user();
        JsonObject park = Model.needPark(c.store, c.need("parkid"));
        int type = c.num("complainttype", 0);
        if (type < 1 || type > 5) throw new Fail(199, "请选择投诉类型");
        JsonObject k = new JsonObject();
        k.addProperty("id", c.store.nextId("complaints", "id"));
        k.addProperty("userid", user);
        k.addProperty("parkid", Model.str(park, "parkid"));
        k.addProperty("parkname", Model.str(park, "parkname"));
        k.addProperty("address", Model.str(park, "address"));
        k.addProperty("complainttype", type);
        k.addProperty("complaintcontent", c.need("complaintcontent"));
        k.addProperty("img", c.str("img", ""));
        k.addProperty("createtime", Store.fmt(System.currentTimeMillis()));
        k.addProperty("status", 0);
        k.addProperty("replystatus", 0);
        k.addProperty("replycontent", "");
        c.store.insert("complaints", k);
        return "提交成功";
    }

    /** UserListReq{page, limit}: the user's complaints, newest first, as ComplaintBean. */
    private Object complaints(Call c) {
        String user = c.user();
        return Store.page(newestFirst(c.store.where("complaints", "userid", user)), c.num("page", 1), c.num("limit", 10));
    }

    /** DeleteByIdReq{id}: one of the user's complaints. */
    private Object complaint(Call c) {
        String user = c.user();
        JsonObject k = c.store.find("complaints", "id", c.need("id"));
        if (k == null || !user.equals(Model.str(k, "userid"))) throw new Fail(199, "投诉不存在");
        return k;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> Model.str(r, "createtime")).thenComparing(r -> Store.num(r, "id", 0)).reversed());
        return rows;
    }
}
