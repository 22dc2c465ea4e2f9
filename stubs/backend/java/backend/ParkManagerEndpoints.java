// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/** Calls of the park.manager part (ParkManagerConstrantUrl / ParkManagerApi) that Home and the QR fee lookup use. */
public class ParkManagerEndpoints implements Endpoints {
    @Override
    public void register(Routes r) {
        r.post("/app/getUserCarList", this::userCars);
        r.post("/app/getParkingFeeAndNoPayList", this::feeAndNoPay);
    }

    /**
     * UserReq{userid}: the token user's bound cars as BindCarBean (also CarBean: userid, carno, free). "fee" and "free"
     * both hold {parkingFeeInfo: VehicleOrderBean} while the car is parked now, else null.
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
            b.add("free", fee.deepCopy());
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
}
